/*
 * Runs a registration request for the finish-registration screen through a Nucleus restartable and
 * reports the outcome to FinishRegistrationView. registerViaSocial stores its inputs in @State
 * fields and then starts restartable 2. The factory set up in onCreate reads those fields when it
 * runs, so onCreate must come before registerViaSocial. A result goes to onRegisterSuccess and an
 * error to onRegisterError; getEmail reads the address from the injected UserSession.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.garlaro.empikfoto.data.repository.user_account.LoginResponse;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.usecases.RegisterUseCase;
import com.garlaro.empikfoto.ui.base.BasePresenter;

import javax.inject.Inject;

import icepick.State;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FinishRegistrationPresenter extends BasePresenter<FinishRegistrationView>
{

    @Inject
    RegisterUseCase mRegisterAccountUseCase;
    @Inject
    UserSession mUserSession;
    @State
    boolean mRules;
    @State
    boolean mPersonalDataProcessing;
    @State
    boolean mNewsletter;
    @State
    String mPhone;
    @State
    String mGcm;
    @State
    String mFacebookToken;

    /**
     * The same id is used for restartableLatestCache, start and stop, so all three must agree.
     */
    private static final int REGISTER_VIA_SOCIAL_RESTARTABLE = 2;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);

        // restartableLatestCache keeps the latest result and delivers it once a view is attached,
        // so a result that arrives while no view is attached is held until one is.
        restartableLatestCache(REGISTER_VIA_SOCIAL_RESTARTABLE,
                new Func0<Observable<LoginResponse>>()
                {
                    @Override
                    public Observable<LoginResponse> call()
                    {
                        // The request runs on the io scheduler and its result is observed on the
                        // main thread, so both view callbacks run on the UI thread.
                        return mRegisterAccountUseCase
                                .executeViaSocial2(mFacebookToken, mPhone, mRules, mPersonalDataProcessing, mNewsletter, mGcm)
                                .toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                    }
                },
                new Action2<FinishRegistrationView, LoginResponse>()
                {
                    @Override
                    public void call(FinishRegistrationView view, LoginResponse loginResponse)
                    {
                        // Stopping on each outcome ends the restartable, so the finished request
                        // is neither delivered again nor restarted later.
                        stop(REGISTER_VIA_SOCIAL_RESTARTABLE);
                        view.onRegisterSuccess();
                    }
                },
                new Action2<FinishRegistrationView, Throwable>()
                {
                    @Override
                    public void call(FinishRegistrationView view, Throwable tr)
                    {
                        // The throwable is passed to the view unchanged; this presenter does not
                        // retry.
                        stop(REGISTER_VIA_SOCIAL_RESTARTABLE);
                        view.onRegisterError(tr);
                    }
                }
        );
    }

    void registerViaSocial(String token, boolean rules, boolean pdp, boolean newsletter, String phone)
    {
        mFacebookToken = token;
        mRules = rules;
        mPersonalDataProcessing = pdp;
        mNewsletter = newsletter;
        mPhone = phone;
        // The caller does not pass mGcm; it is read from Firebase at call time.
        mGcm = getFirebaseToken();
        start(REGISTER_VIA_SOCIAL_RESTARTABLE);
    }

    public String getEmail()
    {
        return mUserSession.getEmail();
    }

    private String getFirebaseToken(){
        // getInstance and getToken are called again to produce the return value.
        if (FirebaseInstanceId.getInstance() != null && FirebaseInstanceId.getInstance().getToken() != null) {
            String token = FirebaseInstanceId.getInstance().getToken();
            Timber.d("getFirebaseToken(): " + token);
            return token;
        } else {
            // When getInstance or getToken yields null, mGcm receives this fixed message string.
            return "FirebaseInstanceId token is null";
        }
    }
}
