/*
 * A checked exception that reports which fields of a summary form failed validation. Each field
 * has its own boolean flag, so a caller can mark every bad field at once instead of stopping at
 * the first. Subclasses add flags for their own form and assign the shared protected flags
 * directly. The getters only read the flags.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class BaseSummaryValidationException extends Exception {

    /**
     * These flags are protected so subclass constructors can assign the shared ones they check.
     * Any flag a subclass does not assign stays false.
     */
    protected boolean mIsPhoneNumberEmpty;
    protected boolean mIsPhoneNumberInvalid;
    protected boolean mIsPostalCodeInvalid;
    protected boolean mIsPostalCodeEmpty;
    protected boolean mIsNipEmpty;
    protected boolean mIsInvalidNipNumber;
    protected boolean mIsNoLocationProvided;

    /**
     * Leaves every flag false. Subclass constructors call this implicitly and then set only the
     * flags that belong to their form.
     */
    public BaseSummaryValidationException() {
    }

    /**
     * The arguments are positional booleans, so callers must keep this exact order. Swapping two
     * of them, for example postal code invalid and postal code empty, still compiles and silently
     * reports the wrong field.
     */
    public BaseSummaryValidationException(boolean isPhoneNumberEmpty, boolean isPhoneNumberInvalid,
                                          boolean isPostalCodeInvalid, boolean isPostalCodeEmpty,
                                          boolean isNipEmpty, boolean isInvalidNipNumber,
                                          boolean isNoLocationProvided) {
        mIsPhoneNumberEmpty = isPhoneNumberEmpty;
        mIsPhoneNumberInvalid = isPhoneNumberInvalid;
        mIsPostalCodeInvalid = isPostalCodeInvalid;
        mIsPostalCodeEmpty = isPostalCodeEmpty;
        mIsNipEmpty = isNipEmpty;
        mIsInvalidNipNumber = isInvalidNipNumber;
        mIsNoLocationProvided = isNoLocationProvided;
    }

    public boolean isPhoneNumberEmpty() {
        return mIsPhoneNumberEmpty;
    }

    public boolean isPhoneNumberInvalid() {
        return mIsPhoneNumberInvalid;
    }

    public boolean isPostalCodeInvalid() {
        return mIsPostalCodeInvalid;
    }

    public boolean isPostalCodeEmpty() {
        return mIsPostalCodeEmpty;
    }

    public boolean isNipEmpty() {
        return mIsNipEmpty;
    }

    public boolean isInvalidNipNumber() {
        return mIsInvalidNipNumber;
    }
}
