/*
 * Validates a full delivery-address form on top of BaseSummaryUseCase, reusing its injected
 * ValidationUtils and its phone and postal-code flags. checkFullForm first clears every flag
 * through resetValues, then sets one flag for each field that fails, and finally turns the flags
 * into either a Single error carrying a DeliveryAddressValidationException or a Single that emits
 * null. The flags live on the instance, so each call relies on the reset at its start.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.exceptions.DeliveryAddressValidationException;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;

public class AddressUseCase extends BaseSummaryUseCase {

    /**
     * Address-only flags, each true when the matching field was empty in the latest checkFullForm
     * call, and cleared by resetValues.
     */
    private boolean mIsSurnameEmpty;
    private boolean mIsNameEmpty;
    private boolean mIsStreetEmpty;
    private boolean mIsStreetNumEmpty;
    private boolean mIsCityEmpty;

    @Inject
    public AddressUseCase(ValidationUtils utils) {
        super(utils);
    }

    /**
     * Checks every field instead of stopping at the first failure, so one error reports all
     * problems together; for example an empty name and a malformed postal code set mIsNameEmpty
     * and mIsPostalCodeInvalid in the same call.
     */
    public Single<String> checkFullForm(String name,
                                       String surname,
                                       String phoneNumber,
                                       String postalCode,
                                       String street,
                                       String streetNum,
                                       String city,
                                       String countryCode) {
        // Clears flags left over from an earlier call on this instance; without it a field
        // corrected since then would still be reported.
        resetValues();

        if (mValidationUtils.isEmptyField(name)) {
            mIsNameEmpty = true;
        }

        if (mValidationUtils.isEmptyField(surname)) {
            mIsSurnameEmpty = true;
        }

        if (mValidationUtils.isEmptyField(phoneNumber)) {
            mIsPhoneNumberEmpty = true;
        } else if (!mValidationUtils.isPhoneNumberFormatValid(phoneNumber, countryCode)) {
            mIsPhoneNumberValid = true;
        }

        if (mValidationUtils.isEmptyField(street)) {
            mIsStreetEmpty = true;
        }

        if (mValidationUtils.isEmptyField(streetNum)) {
            mIsStreetNumEmpty = true;
        }

        if (mValidationUtils.isEmptyField(city)) {
            mIsCityEmpty = true;
        }

        if (mValidationUtils.isEmptyField(postalCode)) {
            mIsPostalCodeEmpty = true;
        } else if (!mValidationUtils.isZipCodeFormatValid(postalCode, countryCode)) {
            mIsPostalCodeInvalid = true;
        }

        if (mIsNameEmpty || mIsSurnameEmpty || mIsPhoneNumberEmpty || mIsPhoneNumberValid || mIsStreetEmpty || mIsStreetNumEmpty || mIsCityEmpty || mIsPostalCodeEmpty || mIsPostalCodeInvalid) {
            // The exception takes the postal-code flags as invalid first, then empty, which is not
            // the order they are set above; keep that order when changing the arguments.
            return Single.error(new DeliveryAddressValidationException(mIsNameEmpty,
                    mIsSurnameEmpty,
                    mIsPhoneNumberEmpty,
                    mIsPhoneNumberValid,
                    mIsPostalCodeInvalid,
                    mIsPostalCodeEmpty,
                    mIsStreetEmpty,
                    mIsStreetNumEmpty,
                    mIsCityEmpty));
        } else {
            // Success is signalled by emitting null rather than a value.
            return Single.just(null);
        }
    }

    /**
     * Clears the inherited flags through super and then the address flags, so every flag
     * checkFullForm reads starts false.
     */
    @Override
    protected void resetValues() {
        super.resetValues();
        mIsPhoneNumberEmpty = false;
        mIsPhoneNumberValid = false;
        mIsPostalCodeEmpty = false;
        mIsPostalCodeInvalid = false;
        mIsNameEmpty = false;
        mIsSurnameEmpty = false;
        mIsStreetEmpty = false;
        mIsStreetNumEmpty = false;
        mIsCityEmpty = false;
    }
}
