/*
 * Wraps the Facebook SDK login for a fragment and reports the outcome to an AccountAccessListener
 * as a token plus the source tag "facebook". onCreate must run first, because it builds the
 * CallbackManager and registers the login callback. onActivityResult forwards into that manager,
 * which is null until onCreate has run. requestAccess stores the listener and either answers at
 * once from a cached access token or starts a login. That login's result comes back through the
 * host's onActivityResult into the callback.
 */
package com.garlaro.empikfoto.ui.photos.facebook;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.garlaro.empikfoto.ui.photos.AccountAccessListener;

import java.util.Arrays;

import javax.inject.Inject;

public class FacebookAccountProvider {

    public static final String FACEBOOK_PHOTOS_PERMISSION = "user_photos";
    public static final String FACEBOOK_EMAIL_PERMISSION = "email";
    public static final String FACEBOOK = "facebook";

    private CallbackManager mCallbackManager;
    private Fragment mFragment;
    private AccountAccessListener mListener;

    @Inject
    public FacebookAccountProvider(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        mCallbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    public void requestAccess(AccountAccessListener listener) {
        mListener = listener;

        // A cached token counts only if both its token string and its user id are present;
        // otherwise a fresh login with the photos and email permissions is started.
        if (AccessToken.getCurrentAccessToken() != null
                && AccessToken.getCurrentAccessToken().getToken() != null
                && AccessToken.getCurrentAccessToken().getUserId() != null) {
            // The listener is answered synchronously here, before requestAccess returns.
            mListener.onAccountAccessGranted(AccessToken.getCurrentAccessToken().getToken(), FACEBOOK);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(mFragment,
                    Arrays.asList(FACEBOOK_PHOTOS_PERMISSION, FACEBOOK_EMAIL_PERMISSION));
        }
    }

    public void onCreate() {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, mFacebookLoginCallback);
    }

    /**
     * This is a field initializer, so the callback already exists when onCreate registers it. A
     * cancel and a denied photos permission both reach the listener as an error with a null
     * exception.
     */
    private FacebookCallback<LoginResult> mFacebookLoginCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // Access without the photos permission is treated as a failure
            if (loginResult.getRecentlyDeniedPermissions().contains(FACEBOOK_PHOTOS_PERMISSION)) {
                onError(null);
                return;
            }
            if (mListener != null) {
                mListener.onAccountAccessGranted(loginResult.getAccessToken().getToken(), FACEBOOK);
            }
        }

        @Override
        public void onCancel() {
            onError(null);
        }

        @Override
        public void onError(FacebookException exception) {
            if (mListener != null) {
                mListener.onAccountAccessError(exception);
            }
        }
    };
}
