/*
 * Declares account operations: password login, Facebook and social login, registration, logout,
 * password recovery and change, and social profile names. Login calls emit a single LoginResponse
 * and registration emits a RegisterResponse. Calls with no result are Single<Void>, and the two
 * profile-name lookups are Observables of String.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.data.repository.user_account.LoginResponse;
import com.garlaro.empikfoto.data.repository.user_account.RegisterResponse;

import rx.Observable;
import rx.Single;

public interface UserAccountRepository {

    Single<LoginResponse> login(String login, String password, String resource, boolean existDiscount, String manufacturerId);

    /**
     * Unlike socialLogin, this call takes consent flags, a language and the user's first and last
     * name.
     */
    Single<LoginResponse> facebookLoginRegistration(String token, boolean marketing, boolean rules, String language,
                                                    String firstName, String lastName, boolean isNewsletter);

    Single<LoginResponse> socialLogin(String token, String resource, String newsletterNotification, boolean existDiscount,
                                      String manufacturerId);

    /**
     * newsletterNotification is a String here and in socialLogin, while rulesAccepted and
     * existDiscount are booleans.
     */
    Single<RegisterResponse> register(String email, String password, String resource, String source,
                                      String newsletterNotification, boolean existDiscount, boolean rulesAccepted,
                                      String country, String manufacturerId);

    Single<Void> logOut();

    Observable<String> facebookProfileName();

    Observable<String> instagramUsername();

    Single<Void> passwordRecovery(String email, String language);

    Single<Void> changePassword(String oldPassword, String newPassword);
}
