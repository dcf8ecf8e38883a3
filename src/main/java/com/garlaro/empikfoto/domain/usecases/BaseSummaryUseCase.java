/*
 * Holds single-field validation for phone number, NIP and postal code, plus the flag fields and
 * resetValues hook that subclasses extend. Each check method clears all flags, runs an empty check
 * and then, only for non-empty input, a country-specific format check through ValidationUtils. It
 * returns a Single that either fails with a BaseSummaryValidationException or emits null.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.exceptions.BaseSummaryValidationException;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;

public class BaseSummaryUseCase {

    protected ValidationUtils mValidationUtils;

    @Inject
    public BaseSummaryUseCase(ValidationUtils validationUtils) {
        mValidationUtils = validationUtils;
    }

    /**
     * Package-visible flags shared with subclasses; mIsPhoneNumberValid is set when a non-empty
     * number fails the format check.
     */
    boolean mIsPhoneNumberEmpty;
    boolean mIsPhoneNumberValid;
    boolean mIsNipEmpty;
    boolean mIsNipInvalid;
    boolean mIsPostalCodeEmpty;
    boolean mIsPostalCodeInvalid;

    public Single<String> checkPhoneNumber(String phoneNumber, String countryCode) {
        // Resetting first keeps flags from an earlier check on the same instance from leaking into
        // this result.
        resetValues();

        if (mValidationUtils.isEmptyField(phoneNumber)) {
            mIsPhoneNumberEmpty = true;
        } else if (!mValidationUtils.isPhoneNumberFormatValid(phoneNumber, countryCode)) {
            mIsPhoneNumberValid = true;
        }

        if (mIsPhoneNumberEmpty || mIsPhoneNumberValid) {
            // Only the first two exception arguments carry phone flags; every other position is
            // passed false.
            return Single.error(new BaseSummaryValidationException(mIsPhoneNumberEmpty, mIsPhoneNumberValid, false, false, false, false, false));
        } else {
            return Single.just(null);
        }
    }

    public Single<String> checkNipNumber(String nip, String countryCode) {
        resetValues();

        if (mValidationUtils.isEmptyField(nip)) {
            mIsNipEmpty = true;
        } else if (!mValidationUtils.isValidNip(nip, countryCode)) {
            mIsNipInvalid = true;
        }

        if (mIsNipEmpty || mIsNipInvalid) {
            // The NIP flags take the fifth and sixth exception arguments.
            return Single.error(new BaseSummaryValidationException(false, false, false, false, mIsNipEmpty, mIsNipInvalid, false));
        } else {
            return Single.just(null);
        }
    }

    public Single<String> checkPostalCode(String postalCode, String countryCode) {
        resetValues();

        if (mValidationUtils.isEmptyField(postalCode)) {
            mIsPostalCodeEmpty = true;
        } else if (!mValidationUtils.isZipCodeFormatValid(postalCode, countryCode)) {
            mIsPostalCodeInvalid = true;
        }

        if (mIsPostalCodeEmpty || mIsPostalCodeInvalid) {
            // The postal-code flags take the third and fourth places, with invalid before empty.
            return Single.error(new BaseSummaryValidationException(false, false, mIsPostalCodeInvalid, mIsPostalCodeEmpty, false, false, false));
        } else {
            return Single.just(null);
        }
    }

    /**
     * Subclasses override this and call super first, so the shared flags are cleared before their
     * own.
     */
    protected void resetValues() {
        mIsNipEmpty = false;
        mIsNipInvalid = false;
        mIsPostalCodeEmpty = false;
        mIsPostalCodeInvalid = false;
        mIsPhoneNumberEmpty = false;
        mIsPhoneNumberValid = false;
    }
}
