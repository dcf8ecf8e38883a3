/*
 * Validates the invoice form for either a private person or a company and reports every failing
 * field at once. Each entry point first clears the flag fields with resetValues, then sets a flag
 * for each empty or malformed field. If any flag is set, it returns an
 * InvoiceFormValidationException carrying them all; otherwise it emits null. The NIP and postal
 * code flags and mValidationUtils are inherited rather than declared here.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.exceptions.InvoiceFormValidationException;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;

public class InvoiceUseCase extends BaseSummaryUseCase {

    /**
     * These flags live on the instance and keep their values between calls until resetValues
     * clears them.
     */
    private boolean mIsNameEmpty;
    private boolean mIsSurnameEmpty;
    private boolean mIsCompanyEmpty;
    private boolean mIsStreetEmpty;
    private boolean mIsStreetNumEmpty;
    private boolean mIsCityEmpty;

    @Inject
    public InvoiceUseCase(ValidationUtils validationUtils) {
        super(validationUtils);
    }

    /**
     * Country is used only for the postal code format check. The company name and NIP are not
     * checked here and are reported as false.
     */
    public Single<String> privatePersonExecute(String name, String surname,
                                               String street, String streetNumber,
                                               String city, String postalCode, String country) {
        // Without this reset, a flag set by an earlier call, including one from companyExecute,
        // would still be true and would fail a form that is now valid.
        resetValues();

        if(mValidationUtils.isEmptyField(name)) {
            mIsNameEmpty = true;
        }

        if(mValidationUtils.isEmptyField(surname)) {
            mIsSurnameEmpty = true;
        }

        if(mValidationUtils.isEmptyField(street)) {
            mIsStreetEmpty = true;
        }

        if(mValidationUtils.isEmptyField(streetNumber)) {
            mIsStreetNumEmpty = true;
        }

        if(mValidationUtils.isEmptyField(city)) {
            mIsCityEmpty = true;
        }

        // Emptiness is checked before format, so at most one of the two postal code flags is set.
        // For example, "" sets only the empty flag, and a non-empty code that fails
        // isZipCodeFormatValid for the country sets only the invalid flag.
        if(mValidationUtils.isEmptyField(postalCode)) {
            mIsPostalCodeEmpty = true;
        } else if(!mValidationUtils.isZipCodeFormatValid(postalCode, country)) {
            mIsPostalCodeInvalid = true;
        }

        if(mIsNameEmpty || mIsSurnameEmpty || mIsStreetEmpty || mIsStreetNumEmpty || mIsPostalCodeEmpty || mIsPostalCodeInvalid || mIsCityEmpty) {
            // The arguments are positional. The third, fourth and ninth slots are the company,
            // NIP-empty and NIP-invalid positions that companyExecute fills, so they are false
            // here.
            return Single.error(new InvoiceFormValidationException(
                    mIsNameEmpty,
                    mIsSurnameEmpty,
                    false,
                    false,
                    mIsPostalCodeEmpty,
                    mIsStreetEmpty,
                    mIsStreetNumEmpty,
                    mIsCityEmpty,
                    false,
                    mIsPostalCodeInvalid));
        }

        // A valid form completes with a null value rather than an error.
        return Single.just(null);
    }

    /**
     * The name argument is validated as the company name, and country drives both the NIP and
     * postal code checks. There is no surname check, so the first two exception slots stay false.
     */
    public Single<String> companyExecute(String name, String street, String streetNum, String city, String postalCode, String nip, String country) {
        resetValues();

        if(mValidationUtils.isEmptyField(name)) {
            mIsCompanyEmpty = true;
        }

        if(mValidationUtils.isEmptyField(street)) {
            mIsStreetEmpty = true;
        }

        if(mValidationUtils.isEmptyField(streetNum)) {
            mIsStreetNumEmpty = true;
        }

        if(mValidationUtils.isEmptyField(city)) {
            mIsCityEmpty = true;
        }

        // This follows the postal code pattern: an empty NIP sets only mIsNipEmpty, and isValidNip
        // runs only on non-empty input.
        if(mValidationUtils.isEmptyField(nip)) {
            mIsNipEmpty = true;
        } else if(!mValidationUtils.isValidNip(nip, country)) {
            mIsNipInvalid = true;
        }

        if(mValidationUtils.isEmptyField(postalCode)) {
            mIsPostalCodeEmpty = true;
        } else if(!mValidationUtils.isZipCodeFormatValid(postalCode, country)) {
            mIsPostalCodeInvalid = true;
        }

        if(mIsCompanyEmpty || mIsNipEmpty || mIsNipInvalid || mIsStreetEmpty || mIsStreetNumEmpty || mIsPostalCodeEmpty || mIsPostalCodeInvalid || mIsCityEmpty) {
            return Single.error(new InvoiceFormValidationException(
                    false,
                    false,
                    mIsCompanyEmpty,
                    mIsNipEmpty,
                    mIsPostalCodeEmpty,
                    mIsStreetEmpty,
                    mIsStreetNumEmpty,
                    mIsCityEmpty,
                    mIsNipInvalid,
                    mIsPostalCodeInvalid));
        }

        return Single.just(null);
    }

    @Override
    protected void resetValues() {
        mIsNipEmpty = false;
        mIsNipInvalid = false;
        mIsPostalCodeEmpty = false;
        mIsPostalCodeInvalid = false;
        mIsNameEmpty = false;
        mIsSurnameEmpty = false;
        mIsCompanyEmpty = false;
        mIsStreetEmpty = false;
        mIsStreetNumEmpty = false;
        mIsCityEmpty = false;
    }
}
