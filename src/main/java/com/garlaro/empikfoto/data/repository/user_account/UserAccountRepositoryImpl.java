/*
 * Implements the account operations (password and social login, registration, password change and
 * recovery, logout, Facebook-based registration) on top of one main REST service, plus lookups of
 * the linked Instagram username and Facebook profile name. Each remote call adds the device name,
 * OS name and API version fixed at construction. Session calls also read the current token and API
 * language. Failures are mapped to domain exceptions by onErrorReturn handlers that always throw
 * instead of returning, so the returned Single ends with that exception as its error.
 */
package com.garlaro.empikfoto.data.repository.user_account;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.data.Platform;
import com.garlaro.empikfoto.data.repository.instagram.InstagramAPIService;
import com.garlaro.empikfoto.domain.exceptions.EmailNotConnectedException;
import com.garlaro.empikfoto.domain.exceptions.NoEmailException;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.exceptions.WrongCredentialsException;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.auth.login.LoginError;

import java.io.IOException;
import java.net.ConnectException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Single;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

import timber.log.Timber;

public class UserAccountRepositoryImpl implements UserAccountRepository {

    /**
     * Compared for exact equality against the msg field of a 412 error body; any other text leaves
     * the original HTTP error in place.
     */
    private static final String EMAIL_NOT_CONNECTED_ERROR = "E-mail not connected";
    private static final String NO_EMAIL_ERROR = "E-mail unavailable";


    private final EmpikMainAPIService mEmpikAPIService;
    /**
     * Several endpoints receive this value twice, in two different argument positions, so both
     * slots always carry the same version string.
     */
    private final String mApiVersion;
    private final String mOsName;
    private final Platform mPlatform;
    private final UserSession mUserSession;
    /**
     * Decodes HTTP error bodies into LoginError or RegisterResponse when 412 failures are mapped.
     */
    private final ObjectMapper mObjectMapper;
    private final UserSettings mUserSettings;
    private final InstagramAPIService instagramAPIService;

    @Inject
    public UserAccountRepositoryImpl(EmpikMainAPIService empikAPIService, @Named("apiVersion") String apiVersion,
                                     @Named("operatingSystemName") String osName, Platform platform, UserSession userSession,
                                     UserSettings userSettings, @Named("json") ObjectMapper objectMapper, InstagramAPIService instagramAPIService) {
        mEmpikAPIService = empikAPIService;
        mApiVersion = apiVersion;
        mOsName = osName;
        mPlatform = platform;
        mUserSession = userSession;
        mObjectMapper = objectMapper;
        mUserSettings = userSettings;
        this.instagramAPIService = instagramAPIService;
    }

    /**
     * Signs in with email and password. A 401 reply becomes WrongCredentialsException; every other
     * failure, including other HTTP codes, goes through Exceptions.propagate, which rethrows
     * unchecked exceptions as they are and wraps checked ones in a RuntimeException.
     */
    @Override
    public Single<LoginResponse> login(String email, String password, String captcha,
                                       boolean keepLoggedIn, String pushToken) {

        return mEmpikAPIService.login(email, password, captcha, mPlatform.getDeviceName(),
                mOsName, keepLoggedIn, mApiVersion, pushToken, mApiVersion)
                .onErrorReturn(new Func1<Throwable, LoginResponse>() {
                    @Override
                    public LoginResponse call(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            int code = ((HttpException) throwable).code();

                            if (code == 401) {
                                throw new WrongCredentialsException();
                            }
                        }

                        throw Exceptions.propagate(throwable);
                    }
                })
                .map(new Func1<LoginResponse, LoginResponse>() {
                    @Override
                    public LoginResponse call(LoginResponse loginResponse) {
                        return loginResponse;
                    }
                });
    }

    /**
     * Signs in with a social provider id and token. A 401 gives WrongCredentialsException. A 412
     * body is read as a LoginError and its message picks the exception: a msg of exactly E-mail
     * unavailable gives NoEmailException, and E-mail not connected gives
     * EmailNotConnectedException. A 412 with any other message, or a body that cannot be read or
     * parsed, falls through and the original HttpException is rethrown.
     */
    @Override
    public Single<LoginResponse> socialLogin(String socialId, String token, String email, boolean keepLoggedIn,
                                             String pushToken) {

        return mEmpikAPIService.socialLogin(socialId, token, email, mPlatform.getDeviceName(), mOsName, mApiVersion,
                keepLoggedIn, pushToken, mApiVersion)
                .onErrorReturn(new Func1<Throwable, LoginResponse>() {
                    @Override
                    public LoginResponse call(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            HttpException e = (HttpException) throwable;
                            if (e.code() == 401) {
                                throw new WrongCredentialsException();
                            } else if (e.code() == 412) {
                                // The domain exceptions thrown inside this try are unchecked,
                                // since call declares no checked exceptions, so the IOException
                                // catch does not swallow them; it only covers reading and parsing
                                // the body.
                                try {
                                    LoginError loginError = mObjectMapper.readValue(e.response().errorBody().string(), LoginError.class);
                                    if (loginError.msg().equals(NO_EMAIL_ERROR)) {
                                        throw new NoEmailException();
                                    } else if (loginError.msg().equals(EMAIL_NOT_CONNECTED_ERROR)) {
                                        throw new EmailNotConnectedException();
                                    }

                                } catch (IOException e1) {
                                    // After a read or parse failure the method continues to the
                                    // final rethrow of the original error.
                                    e1.printStackTrace();
                                }
                            }
                        }

                        throw Exceptions.propagate(throwable);
                    }
                })
                .map(new Func1<LoginResponse, LoginResponse>() {
                    @Override
                    public LoginResponse call(LoginResponse loginResponse) {
                        return loginResponse;
                    }
                });
    }

    /**
     * Creates an account; the same password is sent in two argument positions of the request. The
     * body of a 412 reply is parsed into a RegisterResponse and carried inside
     * WrongCredentialsException. A ConnectException becomes NoInternetConnectionException.
     */
    @Override
    public Single<RegisterResponse> register(String login, String password, String firstName, String lastName,
                                             String telephone, boolean marketingAgreement, boolean regulationsAgreement,
                                             String referralCode, String pushToken) {

        return mEmpikAPIService.register(login, password, password, firstName, lastName, telephone,
                marketingAgreement, regulationsAgreement, mOsName, referralCode, mApiVersion, pushToken)
                .onErrorReturn(new Func1<Throwable, RegisterResponse>() {
                    @Override
                    public RegisterResponse call(Throwable throwable) {
                        if (throwable instanceof HttpException
                                && ((HttpException) throwable).code() == 412) {

                            try {
                                RegisterResponse response =
                                        mObjectMapper.readValue(((HttpException) throwable).response().errorBody().string(),
                                                RegisterResponse.class);

                                throw new WrongCredentialsException(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Checked after the 412 branch; an HttpException is never a
                        // ConnectException, so the two cases do not overlap. A 412 whose body
                        // cannot be read matches neither case and is rethrown as is.
                        if (throwable instanceof ConnectException) {
                            throw new NoInternetConnectionException();
                        }

                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * No error mapping here: every failure reaches the caller unchanged.
     */
    @Override
    public Single<Void> passwordRecovery(String email, String captcha) {
        return mEmpikAPIService.passwordRecovery(email, mOsName, mApiVersion, captcha, mApiVersion);
    }

    /**
     * The session token and API language are read once, when logOut is called, because they are
     * evaluated as arguments before the Single exists.
     */
    @Override
    public Single<Void> logOut() {
        return mEmpikAPIService.logOut(
                mUserSettings.getApiLanguage(),
                mApiVersion,
                mUserSession.getToken(),
                mOsName, mApiVersion);
    }

    /**
     * Sends the email stored in the current session with both passwords. A 401 reply becomes
     * WrongCredentialsException and anything else is rethrown.
     */
    @Override
    public Single<Void> changePassword(String currentPassword, String newPassword) {
        return mEmpikAPIService.passwordChange(
                mUserSession.getEmail(), currentPassword, newPassword,
                mUserSettings.getApiLanguage(), mApiVersion, mApiVersion, mUserSession.getToken(), mOsName)
                .onErrorReturn(new Func1<Throwable, Void>() {
                    @Override
                    public Void call(Throwable throwable) {
                        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                            throw new WrongCredentialsException();
                        }

                        throw Exceptions.propagate(throwable);
                    }
                });
    }

    /**
     * Registers through the second registration endpoint with the provider fixed to facebook and
     * the Facebook id as identifier. The 412 message mapping is the same as in socialLogin but
     * there is no 401 case. A ConnectException becomes NoInternetConnectionException.
     */
    @Override
    public Single<LoginResponse> facebookLoginRegistration(String email, boolean marketingAgreement, boolean regulationsAgreement,
                                                           String referralCode, String pushToken, String facebookId, boolean newsletter) {
        return mEmpikAPIService.register2(email, "facebook", facebookId, mPlatform.getDeviceName(),
                mOsName, mApiVersion, marketingAgreement,
                regulationsAgreement, pushToken, newsletter, referralCode)
                .onErrorReturn(new Func1<Throwable, LoginResponse>() {
                    @Override
                    public LoginResponse call(Throwable throwable) {
                        if (throwable instanceof HttpException) {
                            HttpException e = (HttpException) throwable;

                            if (e.code() == 412) {
                                try {
                                    LoginError loginError = mObjectMapper.readValue(e.response().errorBody().string(),
                                            LoginError.class);

                                    if (loginError.msg().equals(NO_EMAIL_ERROR)) {
                                        throw new NoEmailException();
                                    } else if (loginError.msg().equals(EMAIL_NOT_CONNECTED_ERROR)) {
                                        throw new EmailNotConnectedException();
                                    }
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                        if (throwable instanceof ConnectException) {
                            throw new NoInternetConnectionException();
                        }

                        throw Exceptions.propagate(throwable);
                    }
                });
    }


    /**
     * Emits one null when no Instagram account is stored or the user-info reply has no data, and
     * otherwise emits the username from the reply. In RxJava 1 just(null) emits a null item rather
     * than completing empty, so subscribers receive null.
     */
    @Override
    public Observable<String> instagramUsername() {
        String account = mUserSettings.getInstagramAccount();
        if (account == null) {
            return Observable.just(null);
        }
        return instagramAPIService.getUserInfo(account).flatMap(instagramUserResponse -> {
            if (instagramUserResponse.data == null) {
                return Observable.just(null);
            }
            return Observable.just(instagramUserResponse.data.username);
        });
    }

    @Override
    public Observable<String> facebookProfileName() {
        // fromCallable defers the blocking Graph request until subscription and runs it on
        // whichever thread subscribes.
        return Observable.fromCallable( () -> facebookProfileNameSynchronously());
    }

    /**
     * Blocks on a Graph me request for the current access token that asks only for the name field.
     * Any failure while reading the reply, such as a missing JSON object or no name key, is logged
     * and yields null, so the Observable emits null instead of an error.
     */
    private String facebookProfileNameSynchronously() {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), null);

        Bundle parameters = new Bundle();
        parameters.putString("fields", "name");
        request.setParameters(parameters);

        GraphResponse response = request.executeAndWait();
        try {
            return response.getJSONObject().getString("name");
        } catch (Exception e) {
            Timber.e("FB Exception: " + response.toString());
            e.printStackTrace();
        }
        return null;
    }
}
