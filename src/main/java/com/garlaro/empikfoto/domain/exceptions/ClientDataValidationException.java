/*
 * Reports failed client data fields. Name and surname emptiness use this class's own flags, and
 * phone emptiness and format use the inherited ones.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class ClientDataValidationException extends BaseSummaryValidationException {

    private boolean mIsNameEmpty;
    private boolean mIsSurnameEmpty;

    /**
     * Postal code, NIP and location flags are never assigned here. They keep their default of
     * false, so their inherited getters always return false for this exception.
     */
    public ClientDataValidationException(boolean isNameEmpty, boolean isSurnameEmpty,
                                         boolean isPhoneNumberEmpty, boolean isPhoneNumberInvalid) {
        mIsNameEmpty = isNameEmpty;
        mIsSurnameEmpty = isSurnameEmpty;
        mIsPhoneNumberEmpty = isPhoneNumberEmpty;
        mIsPhoneNumberInvalid = isPhoneNumberInvalid;
    }

    public boolean isNameEmpty() {
        return mIsNameEmpty;
    }

    public boolean isSurnameEmpty() {
        return mIsSurnameEmpty;
    }
}
