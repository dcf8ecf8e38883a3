/*
 * Validates the old and new passwords locally and, only when both pass, asks UserAccountRepository
 * to change the password.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.exceptions.ChangePasswordValidationException;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;

public class ChangePasswordUseCase {

    private final ValidationUtils mValidationUtils;
    private final UserAccountRepository mUserAccountRepository;

    @Inject
    public ChangePasswordUseCase(ValidationUtils validationUtils, UserAccountRepository userAccountRepository) {
        mValidationUtils = validationUtils;
        mUserAccountRepository = userAccountRepository;
    }

    /**
     * The old password is checked first, and if it fails the new one is not checked, so the
     * exception flags at most one of the two; with both invalid the result is
     * ChangePasswordValidationException(true, false).
     */
    public Single<Void> execute(String oldPassword, String newPassword) {
        if (!mValidationUtils.isPasswordValid(oldPassword)) {
            return Single.error(new ChangePasswordValidationException(true, false));
        }

        if (!mValidationUtils.isPasswordValid(newPassword)) {
            return Single.error(new ChangePasswordValidationException(false, true));
        }

        // Reached only when both passwords pass isPasswordValid.
        return mUserAccountRepository.changePassword(oldPassword, newPassword);
    }
}
