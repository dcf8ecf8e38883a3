/*
 * Reports which delivery address fields failed validation. Name, surname, street, street number
 * and city emptiness use this class's own flags. Phone and postal code emptiness and format use
 * the flags inherited from the summary base class.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class DeliveryAddressValidationException extends BaseSummaryValidationException{

    /**
     * These flags are private, unlike the inherited ones, so only this constructor can set them.
     */
    private boolean mIsNameEmpty;
    private boolean mIsSurnameEmpty;
    private boolean mIsStreetEmpty;
    private boolean mIsStreetNumEmpty;
    private boolean mIsCityEmpty;

    /**
     * The argument order differs from the base class: name and surname come first, then phone,
     * then postal code (invalid before empty), then street, street number and city. The NIP and
     * location flags are not set and stay false.
     */
    public DeliveryAddressValidationException(boolean isNameEmpty, boolean isSurnameEmpty,
                                              boolean isPhoneNumberEmpty, boolean isPhoneNumberInvalid,
                                              boolean isPostalCodeInvalid, boolean isPostalCodeEmpty,
                                              boolean isStreetEmpty, boolean isStreetNumEmpty,
                                              boolean isCityEmpty) {
        mIsNameEmpty = isNameEmpty;
        mIsSurnameEmpty = isSurnameEmpty;
        mIsPhoneNumberEmpty = isPhoneNumberEmpty;
        mIsPhoneNumberInvalid = isPhoneNumberInvalid;
        mIsPostalCodeInvalid = isPostalCodeInvalid;
        mIsPostalCodeEmpty = isPostalCodeEmpty;
        mIsStreetEmpty = isStreetEmpty;
        mIsStreetNumEmpty = isStreetNumEmpty;
        mIsCityEmpty = isCityEmpty;
    }

    public boolean isNameEmpty() {
        return mIsNameEmpty;
    }

    public boolean isSurnameEmpty() {
        return mIsSurnameEmpty;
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
