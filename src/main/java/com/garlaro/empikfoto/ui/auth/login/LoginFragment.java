/*
 * Drives the login screen: the e-mail button and both social buttons lock the form and start a
 * request, and the presenter answers through onLoginSuccess or onLoginError. mType records which
 * path is running. It is set just before the e-mail request, or when a provider grants access. It
 * decides the analytics label, which social account is logged out after a failure, and whether an
 * unknown social e-mail leads to finishing or starting a registration. Registration screens are
 * opened for a result, and a RESULT_OK from either ends this screen as logged in, while every
 * error handler unlocks the form again.
 */
package com.garlaro.empikfoto.ui.auth.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.EmailNotConnectedException;
import com.garlaro.empikfoto.domain.exceptions.LoginFormValidationException;
import com.garlaro.empikfoto.domain.exceptions.NoEmailException;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.exceptions.WrongCredentialsException;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.photos.AccountAccessListener;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookAccountProvider;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;
import com.garlaro.empikfoto.ui.utils.MobileServicesUtil;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import java.io.IOException;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

/**
 * Log-in by e-mail or by a Facebook or Google account. The hosting activity finishes with
 * RESULT_OK once the user is logged in, also after registering from here.
 */
@RequiresPresenter(LoginPresenter.class)
public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginView, AccountAccessListener {
    /**
     * Matches neither social type, so logOutFromSocial does nothing for it except clear mType, and
     * logEvents reports it as a password login.
     */
    private static final String TYPE_EMAIL = "email";

    /**
     * Only a RESULT_OK from one of these two requests finishes this screen; any other result
     * leaves the form open.
     */
    private static final int REGISTER_REQUEST_CODE = 2000;
    private static final int FINISH_REGISTRATION_REQUEST_CODE = 2001;

    /**
     * Field injection needs these non-private, non-final fields; they stay null until onCreateView
     * runs the injection.
     */
    @Inject Navigator mNavigator;
    @Inject GoogleAccountProvider mGoogleAccountProvider;
    @Inject FacebookAccountProvider mFacebookAccountProvider;

    @BindView(R.id.email) CustomTextInputLayout mEmail;
    @BindView(R.id.password) CustomTextInputLayout mPassword;
    @BindView(R.id.login) Button mLogin;
    @BindView(R.id.progress) ProgressBar mProgress;
    @BindView(R.id.facebook) Button mFacebook;
    @BindView(R.id.google) Button mGoogle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.google_layout) ViewGroup mGoogleLayout;
    @BindView(R.id.social_left_spacer) View mSocialLeftSpacer;
    @BindView(R.id.social_right_spacer) View mSocialRightSpacer;

    /**
     * The sign-in path in flight: "email", "google" or "facebook".
     */
    private String mType = "";

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // The account providers need the attached fragment, so injection happens here.
        getFragmentComponent().inject(this);

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPassword.setTypePassword();
        mEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // A remembered e-mail is prefilled; when there is none the field keeps its layout default.
        String lastEmail = getPresenter().getLastEmail();
        if (lastEmail != null) {
            mEmail.setText(lastEmail);
        }

        // Prepared each time the view is created, before the Facebook button can be tapped.
        mFacebookAccountProvider.onCreate();

        setUpActionBar();

        // Without Google mobile services the Google button's layout is removed and the two spacers
        // are made visible instead.
        if (MobileServicesUtil.getCurrentMobileServices(requireContext()) != MobileServicesUtil.MobileServices.GOOGLE) {
            mGoogleLayout.setVisibility(View.GONE);
            mSocialLeftSpacer.setVisibility(View.VISIBLE);
            mSocialRightSpacer.setVisibility(View.VISIBLE);
        }
    }

    @Override protected String getScreenTitle() {
        return getString(R.string.account_login_title);
    }

    @OnClick(R.id.login)
    void onLoginClick() {
        // Locked before the request so it cannot be sent twice; success ends in finishLoggedIn and
        // every error in setGuiEnabled(true).
        setGuiEnabled(false);
        ((BaseActivity) getActivity()).hideKeyboard();
        // Set before the request so onLoginError and logEvents treat the reply as an e-mail login
        // even if a social attempt ran earlier.
        mType = TYPE_EMAIL;

        // Fields go out as typed, even when empty; form problems come back as a
        // LoginFormValidationException in onLoginError.
        getPresenter().login(
                mEmail.getText().toString(),
                mPassword.getText().toString(),
                getFirebaseToken(),
                true);
    }

    @OnClick(R.id.google)
    void onGoogleButtonClick() {
        setGuiEnabled(false);
        ((BaseActivity) getActivity()).hideKeyboard();
        // mType is not set here; only onAccountAccessGranted sets it, with the type the provider
        // reports.
        mGoogleAccountProvider.requestAccountAccess(this);
    }

    @OnClick(R.id.facebook)
    void onFacebookButtonClick() {
        setGuiEnabled(false);
        ((BaseActivity) getActivity()).hideKeyboard();
        mFacebookAccountProvider.requestAccess(this);
    }

    @OnClick(R.id.password_recovery)
    void onPasswordRecoveryClick() {
        mNavigator.openPasswordRecoveryScreen();
    }

    @OnClick(R.id.register)
    void onRegisterClick() {
        // Opened for a result so that a successful registration also closes this screen, through
        // onActivityResult.
        mNavigator.startRegisterScreenForResult(this, REGISTER_REQUEST_CODE);
    }

    @Override
    public void onAccountAccessGranted(String token, String type) {
        // Stored before the request so a later failure can be traced to this provider in
        // onLoginError and logOutFromSocial.
        mType = type;

        // The Facebook flow can change the app language on API 24 and above, so it is set again.
        if (FacebookAccountProvider.FACEBOOK.equals(type) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((BaseActivity) getActivity()).setLanguage();
        }

        getPresenter().socialLogin(token, type, getFirebaseToken(), true);
    }

    @Override
    public void onAccountAccessError(Throwable throwable) {
        // Every access failure shows as a connection error, whatever its cause, and the form is
        // unlocked so another method can be tried.
        showErrorView(mToolbar, getString(R.string.common_connection_error));
        setGuiEnabled(true);
    }

    @Override
    public void onLoginSuccess() {
        // Analytics are logged first, while the activity and mType are still usable, and the
        // activity is finished after that.
        logEvents();
        finishLoggedIn();
    }

    /**
     * source is the social token for a social log-in and null for the e-mail one.
     */
    @Override
    public void onLoginError(Throwable throwable, String source) {
        // Unlocked first for every error, including before a registration screen opens, so the
        // form is usable if that screen returns without RESULT_OK.
        setGuiEnabled(true);

        // An EmailNotConnectedException with a null source, as after an e-mail login, is not
        // routed to registration; unless caused by an IOException it reaches the last branch and
        // is reported to Crashlytics.
        if (throwable instanceof LoginFormValidationException) {
            LoginFormValidationException exception = (LoginFormValidationException) throwable;
            // Only the first failing rule is shown: an invalid e-mail hides a password or rules
            // error carried by the same exception.
            if (exception.isInvalidEmail()) {
                mEmail.setErrorVisible(true, getString(R.string.common_error_email));
            } else if (exception.isInvalidPassword()) {
                mPassword.setErrorVisible(true, getString(R.string.common_error_password));
            } else if (exception.isRulesNotChecked()) {
                showErrorView(mToolbar, getString(R.string.common_error_rules));
            }
        } else if (throwable instanceof EmailNotConnectedException && source != null) {
            // No account uses the social e-mail yet: a Facebook user finishes the registration
            // with that token, a Google user registers on the register screen.
            if (FacebookAccountProvider.FACEBOOK.equals(mType)) {
                mNavigator.navigateToFinishRegistration(this, source, FINISH_REGISTRATION_REQUEST_CODE);
            } else {
                mNavigator.startRegisterScreenForResult(this, REGISTER_REQUEST_CODE);
            }
        } else if (throwable instanceof NoEmailException) {
            // The social session is dropped so the next Google or Facebook attempt starts fresh;
            // after an e-mail login this only clears mType.
            logOutFromSocial();
            showErrorView(mToolbar, getString(R.string.account_login_no_email));
        } else if (throwable instanceof WrongCredentialsException) {
            logOutFromSocial();
            showErrorView(mToolbar, getString(R.string.account_login_wrong_credentials));
        } else if (throwable instanceof IOException
                || (throwable.getCause() != null && throwable.getCause() instanceof IOException)
                || throwable instanceof NoInternetConnectionException) {
            // Network failures, direct or wrapped one level deep as the cause, get the generic
            // message without a Crashlytics report.
            showErrorView(mToolbar, getString(R.string.common_connection_error));
        } else {
            // Any error not matched above is logged to Crashlytics before the generic message is
            // shown.
            Crashlytics.log("Login");
            Crashlytics.logException(throwable);
            showErrorView(mToolbar, getString(R.string.common_connection_error));
        }
    }

    /**
     * Unlinks the social account that failed, so the next attempt can pick another one.
     */
    private void logOutFromSocial() {
        if (GoogleAccountProvider.GOOGLE.equals(mType)) {
            getPresenter().logOutFromGoogle();
        } else if (FacebookAccountProvider.FACEBOOK.equals(mType)) {
            getPresenter().logOutFromFacebook();
        }
        // Cleared so a later logEvents or error does not act on the provider that just failed.
        mType = "";
    }

    @Override public void onLogoutSuccess() {

    }

    @Override public void onLogoutError() {

    }

    /**
     * Both providers get every result and ignore request codes that are not their own. Registering
     * or finishing the registration also logs the user in.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The providers see every result first, whatever its request code, before the registration
        // check below.
        mFacebookAccountProvider.onActivityResult(requestCode, resultCode, data);
        mGoogleAccountProvider.onActivityResult(requestCode, resultCode, data);

        // Example: the register screen returns RESULT_OK, so this activity also ends with
        // RESULT_OK; RESULT_CANCELED leaves the form open and unlocked.
        if ((requestCode == REGISTER_REQUEST_CODE || requestCode == FINISH_REGISTRATION_REQUEST_CODE)
                && resultCode == Activity.RESULT_OK) {
            finishLoggedIn();
        }
    }

    private void finishLoggedIn() {
        // The returned Intent carries no extras, only the RESULT_OK code.
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }

    private void logEvents() {
        ((BaseActivity) getActivity()).getFirebaseAnalytics().setUserId(getPresenter().getEmail());
        ((BaseActivity) getActivity()).getHiAnalytics().setUserId(getPresenter().getEmail());

        // Example: mType "google" gives "google", "facebook" gives "facebook", and "email" or ""
        // gives "password". Logins finished through a registration result never reach this method.
        String loginMethod = mType.equals("google") ? "google" :
                mType.equals("facebook") ? "facebook" : "password";

        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", loginMethod);
        logAnalyticsEvent("login", bundle);

        setAnalyticsUserProperty("user_logged", "true");
    }

    /**
     * The login button is swapped for the progress bar while a request runs.
     */
    private void setGuiEnabled(boolean enabled) {
        mEmail.setEnabled(enabled);
        mPassword.setEnabled(enabled);
        mFacebook.setEnabled(enabled);
        mGoogle.setEnabled(enabled);

        // The login button and progress bar always get opposite visibilities, so exactly one of
        // them shows after each call.
        mLogin.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mProgress.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Null when no push token is known yet; the request then goes without one.
     */
    private String getFirebaseToken() {
        return FirebaseInstanceId.getInstance() != null ? FirebaseInstanceId.getInstance().getToken() : null;
    }

    @Override public void onResume() {
        super.onResume();
        setAnalyticsScreenName("UserLogin");
    }
}
