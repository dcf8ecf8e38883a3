/*
 * Validates a basic client-data form of name, surname and phone number, reusing
 * BaseSummaryUseCase's phone flags and adding name and surname flags. checkBasicForm resets the
 * flags and checks all three fields. It then fails with a ClientDataValidationException naming
 * each field that failed, or emits null.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.exceptions.ClientDataValidationException;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;

public class ClientDataUseCase extends BaseSummaryUseCase {

    /**
     * Set during checkBasicForm and cleared by resetValues.
     */
    private boolean mIsSurnameEmpty;
    private boolean mIsNameEmpty;
    @Inject
    public ClientDataUseCase(ValidationUtils utils) {
        super(utils);
    }

    public Single<String> checkBasicForm(String name,
                                         String surname,
                                         String phoneNumber,
                                         String countryCode) {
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

        if (mIsNameEmpty || mIsSurnameEmpty || mIsPhoneNumberEmpty || mIsPhoneNumberValid) {
            // All four flags are reported together; an empty surname plus a malformed number gives
            // (false, true, false, true).
            return Single.error(new ClientDataValidationException(mIsNameEmpty, mIsSurnameEmpty, mIsPhoneNumberEmpty, mIsPhoneNumberValid));
        } else {
            return Single.just(null);
        }
    }

    /**
     * Calls super first to clear every base flag, then clears the name and surname flags.
     */
    @Override
    protected void resetValues() {
        super.resetValues();
        mIsPhoneNumberEmpty = false;
        mIsPhoneNumberValid = false;
        mIsNameEmpty = false;
        mIsSurnameEmpty = false;
    }
}
