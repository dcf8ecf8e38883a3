/*
 * Drives Google Sign-In for a fragment and reports the outcome to an AccountAccessListener.
 * requestAccountAccess connects the GoogleApiClient if needed, and the sign-in activity opens
 * either at once or from onConnected. The host must forward activity results to onActivityResult,
 * which stores the chosen account in UserSettings and passes an ID token or an error to the
 * listener. Connection failures that have a resolution start Play Services recovery, and a
 * successful recovery result reconnects, which leads back to sign-in. onStop disconnects the
 * client, so the next request connects again.
 */
package com.garlaro.empikfoto.ui.photos.google;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.photos.AccountAccessListener;

import javax.inject.Inject;

public class GoogleAccountProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Only results carrying this code are parsed as sign-in results in onActivityResult.
     */
    private static final int REQUEST_CODE_GOOGLE_SIGN_IN = 101;

    public static final int REQUEST_CODE_GOOGLE_PLAY_SERVICES_RECOVERY = 102;

    /**
     * Source tag passed with a granted token; the fragment also reports it as its photo source for
     * analytics.
     */
    public static final String GOOGLE = "google";
    private final Fragment mFragment;
    private final UserSettings mUserSettings;

    private GoogleApiClient mGoogleApiClient;
    /**
     * True from launching the sign-in activity until its result arrives; showSignInUI checks it so
     * repeated connects or clicks do not stack a second sign-in screen.
     */
    private boolean mWaitingForResult;

    /**
     * Stays null until the first requestAccountAccess, so every callback null-checks it before
     * use.
     */
    private AccountAccessListener mGoogleAccountProviderListener;

    @Inject
    public GoogleAccountProvider(Fragment fragment, UserSettings userSettings) {
        mFragment = fragment;
        mUserSettings = userSettings;

        // Requests the OAuth scope held in UserSettings, an ID token for the configured web client
        // ID, and the email; getContext is dereferenced here, so the fragment must be attached
        // when this runs.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope(mUserSettings.getOAuthScope()))
                .requestIdToken(mFragment.getContext().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // The client is only built here; a connection starts in requestAccountAccess or after a
        // successful recovery.
        mGoogleApiClient = new GoogleApiClient.Builder(mFragment.getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }


    /**
     * When the client is already connected the sign-in screen shows immediately, otherwise
     * connect() is called and onConnected shows it.
     */
    public void requestAccountAccess(AccountAccessListener fbProviderListener) {
        this.mGoogleAccountProviderListener = fbProviderListener;
        if(mGoogleApiClient.isConnected()) {
            showSignInUI();
        } else {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        showSignInUI();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Launching needs an added fragment, because the result is routed through it.
     */
    private void showSignInUI() {
        if(!mWaitingForResult && isFragmentAttached()) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            mFragment.startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN);
            mWaitingForResult = true;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // With a resolution, Play Services handles recovery and its result returns under the
        // recovery code; if sending the intent fails, control falls through and reports a
        // connection error instead.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(mFragment.getActivity(), REQUEST_CODE_GOOGLE_PLAY_SERVICES_RECOVERY);
                return;
            } catch (IntentSender.SendIntentException e) {
            }
        }

        if(mGoogleAccountProviderListener != null) {
            mGoogleAccountProviderListener.onAccountAccessError(new GoogleAccountAccessException(GoogleAccountAccessException.Reason.PlayServicesConnectionFailed));
        }
    }

    /**
     * Handles only the two request codes above and ignores any other.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            // Cleared before parsing so a later request can open sign-in again whatever the
            // outcome.
            mWaitingForResult = false;

            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                // A successful result without an account is reported as AccessDenied.
                if(account != null && account.getAccount() != null) {
                    mUserSettings.setGoogleAccount(account.getAccount());
                    if (mGoogleAccountProviderListener != null) {
                        mGoogleAccountProviderListener.onAccountAccessGranted(account.getIdToken(), GOOGLE);
                    }
                } else {
                    if(mGoogleAccountProviderListener != null) {
                        mGoogleAccountProviderListener.onAccountAccessError(new GoogleAccountAccessException(GoogleAccountAccessException.Reason.AccessDenied));
                    }
                }
            } else {
                if(mGoogleAccountProviderListener != null) {
                    // A failed result is reported as a plain RuntimeException carrying the status
                    // text, not as GoogleAccountAccessException.
                    mGoogleAccountProviderListener.onAccountAccessError(new RuntimeException("result " + result.getStatus().toString()));
                }
            }
        }

        if (requestCode == REQUEST_CODE_GOOGLE_PLAY_SERVICES_RECOVERY) {
            // Reconnects only when the user completed recovery and the client is idle; onConnected
            // then opens sign-in.
            if (resultCode == Activity.RESULT_OK && !mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
                mGoogleApiClient.connect();
            }
        }
    }

    /**
     * Called from the fragment's onStop.
     */
    void onStop() {
        if(mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    private boolean isFragmentAttached() {
        return mFragment != null && mFragment.isAdded();
    }


    /**
     * Carries why access failed: PlayServicesConnectionFailed when a connection failure cannot be
     * resolved, AccessDenied when sign-in succeeds but yields no account.
     */
    public static class GoogleAccountAccessException extends Exception {

        public enum Reason {
            PlayServicesConnectionFailed,
            AccessDenied
        }

        private Reason mReason;

        public GoogleAccountAccessException(Reason reason) {
            mReason = reason;
        }

        public Reason getReason() {
            return mReason;
        }
    }
}
