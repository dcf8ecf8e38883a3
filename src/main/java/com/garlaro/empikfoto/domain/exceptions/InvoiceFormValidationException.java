/*
 * Reports which invoice form fields failed validation. Name, surname, company, street, street
 * number and city emptiness use this class's own flags. NIP and postal code emptiness and format
 * use the inherited flags. Phone and location flags are not used by this form.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class InvoiceFormValidationException extends BaseSummaryValidationException {

    /**
     * These flags are private, so they can be set only through this constructor.
     */
    private boolean mIsNameEmpty;
    private boolean mIsSurnameEmpty;
    private boolean mIsCompanyEmpty;
    private boolean mIsStreetEmpty;
    private boolean mIsStreetNumEmpty;
    private boolean mIsCityEmpty;

    /**
     * The argument order mixes the flags. NIP empty and postal code empty sit among the emptiness
     * flags, while invalid NIP and invalid postal code come last, in that order. The phone and
     * location flags stay false.
     */
    public InvoiceFormValidationException(boolean isNameEmpty, boolean isSurnameEmpty,
                                          boolean isCompanyEmpty, boolean isNipEmpty, boolean isPostalCodeEmpty,
                                          boolean isStreetEmpty, boolean isStreetNumEmpty, boolean isCityEmpty,
                                          boolean isInvalidNipNumber, boolean isPostalCodeInvalid) {
        mIsNameEmpty = isNameEmpty;
        mIsSurnameEmpty = isSurnameEmpty;
        mIsCompanyEmpty = isCompanyEmpty;
        mIsNipEmpty = isNipEmpty;
        mIsPostalCodeEmpty = isPostalCodeEmpty;
        mIsStreetEmpty = isStreetEmpty;
        mIsStreetNumEmpty = isStreetNumEmpty;
        mIsCityEmpty = isCityEmpty;
        mIsInvalidNipNumber = isInvalidNipNumber;
        mIsPostalCodeInvalid = isPostalCodeInvalid;
    }

    public boolean isNameEmpty() {
        return mIsNameEmpty;
    }

    public boolean isSurnameEmpty() {
        return mIsSurnameEmpty;
    }

    public boolean isCompanyEmpty() {
        return mIsCompanyEmpty;
    }

    public boolean isStreetEmpty() {
        return mIsStreetEmpty;
    }

    public boolean isStreetNumEmpty() {
        return mIsStreetNumEmpty;
    }

    public boolean isCityEmpty() {
        return mIsCityEmpty;
    }
}
