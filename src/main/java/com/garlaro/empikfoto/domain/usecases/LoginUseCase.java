/*
 * Logs a user in with an email and password or with a social token, and records the resulting
 * session. Form checks run before any repository call and turn the first failure into a
 * LoginFormValidationException. On success the token and email go into UserSession, and email
 * login also saves that email as the last one used in UserSettings. The API language is read from
 * UserSettings and sent with each request.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.data.repository.user_account.LoginResponse;
import com.garlaro.empikfoto.domain.exceptions.LoginFormValidationException;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Action1;

public class LoginUseCase {

    private final UserAccountRepository mUserAccountRepository;
    private final ValidationUtils mValidationUtils;
    private final UserSession mUserSession;
    private final UserSettings mUserSettings;

    @Inject
    public LoginUseCase(
            UserAccountRepository userAccountRepository,
            ValidationUtils mailUtils,
            UserSession userSession,
            UserSettings userPreferences) {
        mUserAccountRepository = userAccountRepository;
        mValidationUtils = mailUtils;
        mUserSession = userSession;
        mUserSettings = userPreferences;
    }

    /**
     * Checks run in the order email, password, terms, and only the first failing one is reported,
     * so the exception carries exactly one true flag. For example, a bad email with terms not
     * accepted yields (true, false, false). The captcha is not validated here.
     */
    public Single<LoginResponse> execute(String email, String password, String captchaValue, boolean termsAccepted) {
        if (!mValidationUtils.isEmailValid(email)) {
            return Single.error(new LoginFormValidationException(true, false, false));
        } else if (!mValidationUtils.isPasswordValid(password)) {
            return Single.error(new LoginFormValidationException(false, true, false));
        } else if (!termsAccepted) {
            return Single.error(new LoginFormValidationException(false, false, true));
        }

        return mUserAccountRepository
                .login(email, password, captchaValue, termsAccepted, mUserSettings.getApiLanguage())
                .doOnSuccess(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        mUserSession.setToken(loginResponse.token());
                        mUserSession.setEmail(loginResponse.user().email());
                        mUserSettings.setLastEmail(loginResponse.user().email());
                    }
                });
    }

    /**
     * Only terms acceptance is checked; the token, type and captcha go to the repository as given.
     * Unlike execute, success here does not update the last email in UserSettings.
     */
    public Single<LoginResponse> socialExecute(String token, String socialType, String captcha, boolean termsAccepted) {
        if (!termsAccepted) {
            return Single.error(new LoginFormValidationException(false, false, true));
        }

        return mUserAccountRepository
                .socialLogin(token, socialType, captcha, termsAccepted, mUserSettings.getApiLanguage())
                .doOnSuccess(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        mUserSession.setToken(loginResponse.token());
                        mUserSession.setEmail(loginResponse.user().email());
                    }
                });
    }

}
