/*
 * Runs user registration for the register screen through two restartable requests: one for email
 * and password, one for a Facebook or Google token. register and registerViaSocial first copy
 * their arguments into @State fields and then start the matching restartable by id. The request
 * factory reads those fields only when it runs, so the form values reach the use case even if the
 * presenter was rebuilt from saved state in between. Both requests end the same way: the
 * restartable is stopped and the view is told about success or the error.
 */
package com.garlaro.empikfoto.ui.auth.register;

import android.os.Bundle;

import com.garlaro.empikfoto.data.repository.user_account.RegisterResponse;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.domain.usecases.RegisterUseCase;
import com.garlaro.empikfoto.ui.profile.main.BaseProfilePresenter;

import javax.inject.Inject;

import icepick.State;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BaseProfilePresenter<RegisterView> {
    @Inject
    RegisterUseCase mRegisterAccountUseCase;
    @Inject
    UserSettings mUserSettings;
    @Inject
    UserSession mUserSession;

    /**
     * Ids under which the two requests are registered in onCreate and later started and stopped;
     * they must differ so each request has its own slot.
     */
    private static final int REGISTER_RESTARTABLE_ID = 1;
    private static final int REGISTER_VIA_SOCIAL_RESTARTABLE = 2;

    @State
    String mEmail;
    @State
    String mPassword;
    @State
    String mType;
    @State
    boolean mRules;
    @State
    boolean mPersonalDataProcessing;
    @State
    boolean mNewsletter;
    @State
    String mFacebookToken;
    @State
    String mPhone;
    @State
    String mGoogleToken;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Both requests are registered here, before any call to register or registerViaSocial, so
        // start can find them by id.
        registerRestartableId(REGISTER_RESTARTABLE_ID);
        registerViaSocialRestartableId(REGISTER_VIA_SOCIAL_RESTARTABLE);
    }

    private void registerRestartableId(final int restartableId) {
        restartableLatestCache(
                restartableId,
                new Func0<Observable<RegisterResponse>>() {
                    @Override
                    public Observable<RegisterResponse> call() {
                        // The fields are read at the moment the factory runs, not when register
                        // was called, and the language is taken fresh from user settings on each
                        // run.
                        return mRegisterAccountUseCase.execute(mEmail,
                                mPassword,
                                mType,
                                mRules,
                                mPersonalDataProcessing,
                                mNewsletter,
                                mPhone,
                                mUserSettings.getLanguage())
                                .toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<RegisterView, RegisterResponse>() {
                    @Override
                    public void call(RegisterView view, RegisterResponse user) {
                        // The request is stopped before the view is notified, so a finished
                        // attempt is not left active under this id.
                        stop(restartableId);
                        view.onRegisterSuccess();
                    }
                },
                new Action2<RegisterView, Throwable>() {
                    @Override
                    public void call(RegisterView view, Throwable error) {
                        // Errors end the request in the same way as success, and the Throwable is
                        // handed to the view unchanged.
                        stop(restartableId);
                        view.onRegisterError(error);
                    }
                });
    }

    private void registerViaSocialRestartableId(final int restartableId) {
        restartableLatestCache(
                restartableId,
                new Func0<Observable<RegisterResponse>>() {
                    @Override
                    public Observable<RegisterResponse> call() {
                        // The social path sends only the two tokens, the account type and the
                        // three consent flags; email, password, phone and language are not part of
                        // it.
                        return mRegisterAccountUseCase.executeViaSocial(mFacebookToken, mGoogleToken,
                                mType,
                                mRules,
                                mPersonalDataProcessing,
                                mNewsletter)
                                .toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<RegisterView, RegisterResponse>() {
                    @Override
                    public void call(RegisterView view, RegisterResponse user) {
                        stop(restartableId);
                        view.onRegisterSuccess();
                    }
                },
                new Action2<RegisterView, Throwable>() {
                    @Override
                    public void call(RegisterView view, Throwable error) {
                        stop(restartableId);
                        view.onRegisterError(error);
                    }
                });
    }

    void register(final String email, final String password, final String type, final boolean rules,
                  final boolean personalDataProcessing, final boolean newsletter, final String phone) {

        // All inputs are stored before start, since the request factory reads them from these
        // fields and not from the arguments.
        mEmail = email;
        mPassword = password;
        mType = type;
        mRules = rules;
        mPersonalDataProcessing = personalDataProcessing;
        mNewsletter = newsletter;
        mPhone = phone;
        start(REGISTER_RESTARTABLE_ID);
    }

    void registerViaSocial(final String facebookToken, final String googleToken, final String type, final boolean rules,
                                 final boolean personalDataProcessing, final boolean newsletter) {

        // Both tokens are stored as given, and the use case receives both of them.
        mFacebookToken = facebookToken;
        mGoogleToken = googleToken;
        mType = type;
        mRules = rules;
        mPersonalDataProcessing = personalDataProcessing;
        mNewsletter = newsletter;
        start(REGISTER_VIA_SOCIAL_RESTARTABLE);
    }
}
