/*
 * Shares logout handling for profile presenters: local unlinking of the linked social accounts and
 * an account logout whose server call runs as a restartable registered in onCreate. The view
 * learns the result through onLogoutSuccess or onLogoutError.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.garlaro.empikfoto.domain.repository.UserAccountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter;
import com.garlaro.empikfoto.ui.profile.settings.connection.BaseProfileView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseProfilePresenter<ViewType extends BaseProfileView> extends BaseGoogleApiPresenter<ViewType> {

    @Inject
    UserAccountRepository mUserAccountRepository;

    @Inject
    protected UserSession mUserSession;
    @Inject
    protected UserSettings mUserSettings;
    @Inject
    protected Context mContext;

    private final int LOG_OUT_RESTARTABLE_ID = 1;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The logout request runs on the io scheduler and its result is delivered on the main
        // thread to the view's success or error callback.
        restartableFirst(LOG_OUT_RESTARTABLE_ID, () -> mUserAccountRepository.logOut()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), (view, result) -> view.onLogoutSuccess(), (view, error) -> view.onLogoutError());
    }

    public void logOutFromEmpik() {
        // Starts the request registered under this id in onCreate, then clears the local session
        // without waiting for the server's answer.
        start(LOG_OUT_RESTARTABLE_ID);
        mUserSession.logOut();
    }

    public void logOutFromFacebook() {
        mUserSettings.unlinkFacebookAccount();
    }

    public void logOutFromGoogle() {
        // Signs out of the Google client only while it is connected; the stored link is removed
        // either way.
        if (isGoogleApiClientConnected()) {
           Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }

        mUserSettings.unlinkGoogleAccount();
    }

    public void logOutFromInstagram() {
        mUserSettings.unlinkInstagramAccount();
    }

    public UserSession getUserSession() {
        return mUserSession;
    }

    boolean isLoggedIn() {
        return mUserSession.isLoggedIn();
    }

    public String getEmail() {
        return mUserSession.getEmail();
    }
}
