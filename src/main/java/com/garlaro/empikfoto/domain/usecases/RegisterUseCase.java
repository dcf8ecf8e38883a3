/*
 * Registers an account in one of three ways: by email and password, by a social token, or through
 * a Facebook login-registration. It records the session on success. Each path checks its form
 * first and turns the first failure into a RegisterFormValidationException with a single true
 * flag, so an invalid form never reaches the repository. On success the token and email are
 * written to UserSession; only the email path also stores the last email in UserSettings. The two
 * social paths also fail the Single when the response lacks a token or an email.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.data.repository.user_account.LoginResponse;
import com.garlaro.empikfoto.data.repository.user_account.RegisterResponse;
import com.garlaro.empikfoto.domain.exceptions.RegisterFormValidationException;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Single;
import rx.exceptions.Exceptions;
import rx.functions.Action1;

public class RegisterUseCase {

    private final UserAccountRepository mUserAccountRepository;
    private final ValidationUtils mValidationUtils;
    private final UserSession mUserSession;
    private final UserSettings mUserSettings;

    @Inject
    public RegisterUseCase(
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
     * phoneNumber must not be null, because spaces are stripped from it before any check. Checks
     * run in the order email, password, phone, SMS consent, mail consent, and only the first
     * failure is reported.
     */
    public Single<RegisterResponse> execute(String email, String password, String acceptedPrivacy, boolean isSms, boolean isMail,
                                            boolean isPush, String phoneNumber, String countryCode) {

        // Removing spaces first lets a number typed as "600 123 456" be checked and sent as
        // "600123456". A field made only of spaces becomes empty and skips the format check.
        phoneNumber = phoneNumber.replace(" ", "");

        if (!mValidationUtils.isEmailValid(email)) {
            return Single.error(new RegisterFormValidationException(
                    true,
                    false,
                    false,
                    false,
                    false));
        } else if (!mValidationUtils.isPasswordValid(password)) {
            return Single.error(new RegisterFormValidationException(
                    false,
                    true,
                    false,
                    false,
                    false));
        } else if (phoneNumber.length() > 0 && !mValidationUtils.isPhoneNumberFormatValid(phoneNumber, countryCode)) {
            // This branch is reached only for a non-empty number that fails the format check for
            // countryCode; an empty number is optional and passes. The phone flag is the fifth
            // slot, while the SMS and mail consent flags are the third and fourth.
            return Single.error(new RegisterFormValidationException(
                    false,
                    false,
                    false,
                    false,
                    true));
        } else if (!isSms) {
            return Single.error(new RegisterFormValidationException(
                    false,
                    false,
                    true,
                    false,
                    false));
        } else if (!isMail) {
            return Single.error(new RegisterFormValidationException(
                    false,
                    false,
                    false,
                    true,
                    false));
        }

        // The email path sends null in the two positions where executeViaSocial sends the social
        // token and source. It sends the phone number with its spaces removed.
        return mUserAccountRepository
                .register(email, password, null, null, acceptedPrivacy, isSms && isMail, isPush, mUserSettings.getApiLanguage(), phoneNumber)
                .doOnSuccess(new Action1<RegisterResponse>() {
                    @Override
                    public void call(RegisterResponse registerResponse) {
                        mUserSession.setToken(registerResponse.token());
                        mUserSession.setEmail(registerResponse.email());
                        mUserSettings.setLastEmail(registerResponse.email());
                    }
                });
    }

    /**
     * Only SMS and mail consent are checked; the token, source and referral code reach the
     * repository as given.
     */
    public Single<RegisterResponse> executeViaSocial(String token, String source, String referralCode, boolean isSms, boolean isMail, boolean isPush) {
        if (!isSms) {
            return Single.error(new RegisterFormValidationException(
                    false,
                    false,
                    true,
                    false,
                    false));
        } else if (!isMail) {
            return Single.error(new RegisterFormValidationException(
                    false,
                    false,
                    false,
                    true,
                    false));
        }

        // Email, password and phone number are sent as null on this path.
        return mUserAccountRepository.register(null, null, token, source, referralCode, isSms && isMail, isPush,
                mUserSettings.getApiLanguage(), null).doOnSuccess(new Action1<RegisterResponse>() {
            @Override
            public void call(RegisterResponse registerResponse) {
                // A response with no token or email is treated as a failure. Exceptions.propagate
                // wraps the checked Exception so it can be thrown from the callback, and RxJava
                // then delivers it to the subscriber as an error carrying the response's msg().
                // The session is left unchanged.
                if (registerResponse.token() == null || registerResponse.email() == null) {
                    throw Exceptions.propagate(new Exception(registerResponse.msg()));
                }
                mUserSession.setToken(registerResponse.token());
                mUserSession.setEmail(registerResponse.email());
            }
        });
    }

    /**
     * This path returns a LoginResponse rather than a RegisterResponse, so the email is read from
     * its user(). The same two consent checks as in executeViaSocial run first.
     */
    public Single<LoginResponse> executeViaSocial2(String accessToken, String facebookId, boolean isSms, boolean isMail, boolean isPush, String referralCode) {
        if (!isSms) {
            return Single.error(new RegisterFormValidationException(
                    false,
                    false,
                    true,
                    false,
                    false));
        } else if (!isMail) {
            return Single.error(new RegisterFormValidationException(
                    false,
                    false,
                    false,
                    true,
                    false));
        }

        return mUserAccountRepository.facebookLoginRegistration(accessToken, isSms && isMail,
                isPush,
                mUserSettings.getApiLanguage(), facebookId, referralCode, isPush)
                .doOnSuccess(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse registerResponse) {
                        // This is the same guard as in executeViaSocial: a missing token or user
                        // email fails the Single with the response's msg() and leaves UserSession
                        // untouched. Neither social path updates the last email in UserSettings.
                        if (registerResponse.token() == null || registerResponse.user().email() == null) {
                            throw Exceptions.propagate(new Exception(registerResponse.msg()));
                        }
                        mUserSession.setToken(registerResponse.token());
                        mUserSession.setEmail(registerResponse.user().email());
                    }
                });
    }

}
