/*
 * Requests password recovery for an email address after checking its format, and sends the API
 * language from UserSettings with the request.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.exceptions.PasswordRecoveryFormValidationException;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;

public class PasswordRecoveryUseCase {

    private final UserAccountRepository mUserAccountRepository;
    private final ValidationUtils mValidationUtils;
    private final UserSettings mUserSettings;

    @Inject
    public PasswordRecoveryUseCase(
            UserAccountRepository userAccountRepository,
            ValidationUtils mailUtils,
            UserSettings userPreferences) {
        mUserAccountRepository = userAccountRepository;
        mValidationUtils = mailUtils;
        mUserSettings = userPreferences;
    }

    /**
     * An email rejected by isEmailValid ends in a PasswordRecoveryFormValidationException before
     * the repository is called. Otherwise the repository's Single<Void> is returned as is, so a
     * successful result carries no value.
     */
    public Single<Void> execute(String email) {
        if (!mValidationUtils.isEmailValid(email)) {
            return Single.error(new PasswordRecoveryFormValidationException());
        }

        return mUserAccountRepository.passwordRecovery(email, mUserSettings.getApiLanguage());
    }

}
