/*
 * Registration form with email, password and phone fields, consent checkboxes, and Google and
 * Facebook sign-up buttons. A click disables the form and either sends the typed data to
 * RegisterPresenter or asks an account provider for access. A granted provider token goes to the
 * presenter through onAccountAccessGranted. The presenter answers through onRegisterSuccess, which
 * logs analytics and finishes the activity, or through onRegisterError, which re-enables the form
 * and turns the exception into a field error or a toolbar message. mType records the sign-up
 * method in flight; it and the expanded-privacy flag survive recreation through Icepick.
 */
package com.garlaro.empikfoto.ui.auth.register;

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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.exceptions.RegisterFormValidationException;
import com.garlaro.empikfoto.domain.exceptions.WrongCredentialsException;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.photos.AccountAccessListener;
import com.garlaro.empikfoto.ui.photos.facebook.FacebookAccountProvider;
import com.garlaro.empikfoto.ui.photos.google.GoogleAccountProvider;
import com.garlaro.empikfoto.ui.utils.MobileServicesUtil;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;
import com.garlaro.empikfoto.ui.widget.LinkCheckBox;

import java.io.IOException;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(RegisterPresenter.class)
public class RegisterFragment extends BaseFragment<RegisterPresenter>
        implements RegisterView, AccountAccessListener {
    /**
     * Both stored in mType and passed to the presenter as the registration type.
     */
    private static final String TYPE_EMAIL = "email";

    /**
     * These three fields are null until getFragmentComponent().inject runs in onCreateView.
     */
    @Inject Navigator mNavigator;
    @Inject GoogleAccountProvider mGoogleAccountProvider;
    @Inject FacebookAccountProvider mFacebookAccountProvider;

    @BindView(R.id.email) CustomTextInputLayout mEmail;
    @BindView(R.id.password) CustomTextInputLayout mPassword;
    @BindView(R.id.phone) CustomTextInputLayout mPhone;
    @BindView(R.id.facebook) Button mFacebook;
    @BindView(R.id.google) Button mGoogle;
    @BindView(R.id.register) Button mRegister;
    @BindView(R.id.progress) ProgressBar mProgress;
    @BindView(R.id.accept_personal_data) LinkCheckBox mAcceptPersonalData;
    @BindView(R.id.accept_newsletter) LinkCheckBox mAcceptNewsletter;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.accept_terms) TextView mAcceptTerms;
    @BindView(R.id.scroll_view) ScrollView mScrollView;
    @BindView(R.id.google_layout) ViewGroup mGoogleLayout;
    @BindView(R.id.social_left_spacer) View mSocialLeftSpacer;
    @BindView(R.id.social_right_spacer) View mSocialRightSpacer;

    /**
     * Starts as ""; becomes "email" or the type string given by an account provider, and goes back
     * to "" after a WrongCredentialsException.
     */
    @State String mType = "";

    /**
     * Once set true it is never reset here, and it is restored after recreation so the long
     * privacy text is rebuilt.
     */
    @State Boolean extendedPrivacyText = false;
    /**
     * Not saved with state; it is true only while the personal-data checkbox shows the error tint.
     */
    private Boolean errorCheckBox = false;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);

        // Injecting before the view is returned means onViewCreated can already use the navigator
        // and the Facebook provider.
        getFragmentComponent().inject(this);

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPassword.setTypePassword();
        mEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mPhone.setTextWatcher(getString(R.string.register_phone_hint));
        mPhone.setTypePhone();

        // A restored flag rebuilds the long text with clickable false, whereas the read-more link
        // below passes true.
        if (extendedPrivacyText) {
            showExtendedPrivacyText(false);
        } else {
            // Short privacy text whose orange "read more" span replaces itself with the extended
            // text when clicked.
            new SpanHelper(getActivity(), mAcceptPersonalData)
                    .add(SpanType.TXT_ORANGE, "* ")
                    .add(SpanType.TXT_BROWNISH_GRAY, com.garlaro.empikfoto.R.string.register_privacy_policy_less)
                    .add(SpanType.TXT_WARM_GRAY, com.garlaro.empikfoto.R.string.common_non_breaking_space)
                    .add(SpanType.CLICKABLE_ORANGE, com.garlaro.empikfoto.R.string.register_privacy_policy_read_more)
                    .setOnClickListener(view1 -> showExtendedPrivacyText(true))
                    .setToTextView();
        }

        new SpanHelper(getActivity(), mAcceptNewsletter)
                .add(SpanType.TXT_BROWNISH_GRAY, com.garlaro.empikfoto.R.string.register_accept_newsletter_short)
                .add(SpanType.TXT_WARM_GRAY, com.garlaro.empikfoto.R.string.common_non_breaking_space)
                .add(SpanType.CLICKABLE_ORANGE, com.garlaro.empikfoto.R.string.common_more)
                .setOnClickListener(view1 -> showAcceptNewsletter())
                .setToTextView();

        new SpanHelper(getActivity(), mAcceptTerms)
                .add(SpanType.TXT_BROWNISH_GRAY, com.garlaro.empikfoto.R.string.common_accept_register)
                .add(SpanType.TXT_BROWNISH_GRAY, com.garlaro.empikfoto.R.string.common_non_breaking_space)
                .add(SpanType.CLICKABLE_ORANGE, com.garlaro.empikfoto.R.string.common_terms_of_use)
                .add(SpanType.TXT_BROWNISH_GRAY, com.garlaro.empikfoto.R.string.common_non_breaking_space)
                .add(SpanType.TXT_BROWNISH_GRAY, com.garlaro.empikfoto.R.string.common_empikfoto)
                .setOnClickListener(view1 -> mNavigator.navigateToStaticPageFragment("regulamin"))
                .setToTextView();

        // Called every time the view is created, before either social button can be clicked.
        mFacebookAccountProvider.onCreate();

        setUpActionBar();

        // On devices whose mobile services are not Google, the Google sign-in block is removed
        // from the layout and the two spacer views are shown instead.
        if(MobileServicesUtil.getCurrentMobileServices(requireContext()) != MobileServicesUtil.MobileServices.GOOGLE) {
            mGoogleLayout.setVisibility(View.GONE);
            mSocialLeftSpacer.setVisibility(View.VISIBLE);
            mSocialRightSpacer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is set before rendering so that a later save stores it; the link in the extended
     * text opens the "polityka_prywatnosci" static page.
     */
    private void showExtendedPrivacyText(boolean clickable) {
        extendedPrivacyText = true;
        new SpanHelper(getActivity(), mAcceptPersonalData)
                .add(SpanType.TXT_ORANGE, "* ")
                .add(SpanType.TXT_BROWNISH_GRAY, com.garlaro.empikfoto.R.string.register_privacy_policy_more)
                .add(SpanType.TXT_WARM_GRAY, com.garlaro.empikfoto.R.string.common_non_breaking_space)
                .add(SpanType.CLICKABLE_ORANGE, com.garlaro.empikfoto.R.string.register_privacy_new)
                .setOnClickListener(view -> mNavigator.navigateToStaticPageFragment("polityka_prywatnosci"))
                .setToTextView(clickable);
    }

    /**
     * Shows the full newsletter consent text; the close button has a null listener, so it only
     * dismisses the dialog.
     */
    private void showAcceptNewsletter() {
        new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                .setMessage(com.garlaro.empikfoto.R.string.register_accept_newsletter)
                .setPositiveButton(com.garlaro.empikfoto.R.string.register_close, null)
                .create()
                .show();
    }

    @Override protected String getScreenTitle() {
        return getString(R.string.register_title);
    }

    /**
     * Analytics are logged before the activity finishes with RESULT_OK and an empty Intent,
     * because the events need mType and the presenter's email.
     */
    @Override public void onRegisterSuccess() {
        logEvents();

        Intent resultData = new Intent();
        getActivity().setResult(Activity.RESULT_OK, resultData);
        getActivity().finish();
    }

    /**
     * The normal tint comes back only when the box becomes checked while the error flag is set;
     * unchecking never changes the tint.
     */
    @OnCheckedChanged(R.id.accept_personal_data)
    void onPersonalDataCheckChanged(boolean checked) {
        if (checked && errorCheckBox) {
            errorCheckBox = false;
            mAcceptPersonalData.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.checkbox_normal));
        }
    }

    /**
     * The form is re-enabled first, so every branch, including a null throwable, leaves it usable
     * again.
     */
    @Override public void onRegisterError(Throwable throwable) {
        setGuiEnabled(true);

        if (throwable != null) {
            // Only the first matching flag is shown, in the order email, password, personal data,
            // rules, phone; with both email and password invalid, only the email error appears.
            if (throwable instanceof RegisterFormValidationException) {
                RegisterFormValidationException exception = (RegisterFormValidationException) throwable;
                if (exception.isInvalidEmail()) {
                    mEmail.setErrorVisible(true, getString(R.string.common_error_email));
                    mScrollView.smoothScrollTo(0, (int) mEmail.getY());
                } else if (exception.isInvalidPassword()) {
                    mPassword.setErrorVisible(true, getString(R.string.common_error_password));
                    mScrollView.smoothScrollTo(0, (int) mPassword.getY());
                } else if (exception.isNoPersonalDataProcessingChecked()) {
                    showErrorView(mToolbar, getString(R.string.field_validation_error));
                    mAcceptPersonalData.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.checkbox_error));
                    // The flag lets onPersonalDataCheckChanged restore the normal tint once the
                    // user checks the box.
                    errorCheckBox = true;
                } else if (exception.isNoRulesChecked()) {
                    showErrorView(mToolbar, getString(R.string.common_error_rules));
                } else if(exception.isInvalidPhone()) {
                    mPhone.setErrorVisible(true);
                    mScrollView.smoothScrollTo(0, (int) mPhone.getY());
                }
                // Validation errors return here, so they log no analytics event.
                return;
            } else if (throwable instanceof WrongCredentialsException) {
                if(mType.equals("google"))
                    getPresenter().logOutFromGoogle();
                else if(mType.equals("facebook"))
                    getPresenter().logOutFromFacebook();

                showErrorView(mToolbar, getString(R.string.register_email_error));
                mType = "";
                return;
            } else if (throwable instanceof IOException
                    || (throwable.getCause() != null && throwable.getCause() instanceof IOException)
                    || throwable instanceof NoInternetConnectionException) {
                logConnectionError();
                showErrorView(mToolbar, getString(R.string.common_connection_error));
                return;
            } else { // Unknown exception
                Crashlytics.log("Register");
                Crashlytics.logException(throwable);
            }
        }

        logServerError();

        showErrorView(mToolbar, getString(R.string.common_connection_error));
    }


    /**
     * Differs from logServerError only in error_type; both send a "business_error" event tagged
     * with the "UserSignup" screen.
     */
    private void logConnectionError() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", getFirebaseLoggingScreenName());
        bundle.putString("event_type", "sign_up_request");
        bundle.putString("error_type", "connection_error");
        logAnalyticsEvent("business_error", bundle);
    }

    private void logServerError() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", getFirebaseLoggingScreenName());
        bundle.putString("event_type", "sign_up_request");
        bundle.putString("error_type", "server_error");
        logAnalyticsEvent("business_error", bundle);
    }

    /**
     * Both analytics clients get the presenter's email as the user ID.
     */
    private void logEvents() {
        ((BaseActivity)getActivity()).getFirebaseAnalytics().setUserId(getPresenter().getEmail());
        ((BaseActivity)getActivity()).getHiAnalytics().setUserId(getPresenter().getEmail());

        // Anything other than google or facebook counts as "password"; for example, mType "email"
        // gives "password".
        String loginMethod = mType.equals("google") ? "google" :
                mType.equals("facebook") ? "facebook" : "password";

        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", loginMethod);
        // The same bundle is sent twice, once as "sign_up" and once as "login".
        logAnalyticsEvent("sign_up", bundle);
        logAnalyticsEvent("login", bundle);

        setAnalyticsUserProperty("user_logged", "true");
    }

    /**
     * Every activity result goes to both account providers after the base handling.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mFacebookAccountProvider.onActivityResult(requestCode, resultCode, data);
        mGoogleAccountProvider.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.register)
    void onRegisterClick() {
        setGuiEnabled(false);
        ((BaseActivity)getActivity()).hideKeyboard();
        // mType is set before the request so that onRegisterError and logEvents know the method;
        // true is always passed as the fourth argument.
        mType = TYPE_EMAIL;

        getPresenter().register(
                mEmail.getText().toString(),
                mPassword.getText().toString(),
                TYPE_EMAIL,
                true,
                mAcceptPersonalData.isChecked(),
                mAcceptNewsletter.isChecked(),
                mPhone.getText().toString());
    }

    /**
     * While a request runs, the register button is hidden and the progress bar shown in its place,
     * instead of the button being disabled.
     */
    private void setGuiEnabled(boolean enabled) {
        mEmail.setEnabled(enabled);
        mPassword.setEnabled(enabled);
        mFacebook.setEnabled(enabled);
        mGoogle.setEnabled(enabled);
        mAcceptPersonalData.setEnabled(enabled);
        mAcceptNewsletter.setEnabled(enabled);

        mRegister.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mProgress.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Logout callbacks do nothing; onRegisterError starts a logout but does not wait for its
     * outcome.
     */
    @Override public void onLogoutSuccess() {

    }

    @Override public void onLogoutError() {

    }

    @OnClick(R.id.google)
    void onGoogleButtonClick() {
        setGuiEnabled(false);
        ((BaseActivity)getActivity()).hideKeyboard();
        // The provider answers through onAccountAccessGranted or onAccountAccessError, and the
        // form stays disabled until one of them or the presenter responds.
        mGoogleAccountProvider.requestAccountAccess(this);
    }

    @OnClick(R.id.facebook)
    void onFacebookButtonClick() {
        setGuiEnabled(false);
        ((BaseActivity)getActivity()).hideKeyboard();
        mFacebookAccountProvider.requestAccess(this);
    }

    @Override
    public void onAccountAccessGranted(String token, String type) {
        // Stored first, so that a later WrongCredentialsException logs out of the matching
        // provider.
        mType = type;

        // For Facebook on Android N and above, the activity's language is set again before
        // registering.
        if(mType.equals("facebook") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        ((BaseActivity)getActivity()).setLanguage();
        }

        String facebookToken = null;
        String googleToken = null;

        // Only the token matching the type is filled and the other stays null; an unknown type
        // leaves both null.
        switch (type) {
            case "facebook":
                facebookToken = token;
                break;
            case "google":
                googleToken = token;
                break;
        }

        getPresenter().registerViaSocial(facebookToken, googleToken, type, true,
                mAcceptPersonalData.isChecked(), mAcceptNewsletter.isChecked());
    }

    @Override
    public void onAccountAccessError(Throwable throwable) {
        // Access failures show the connection message and re-enable the form without changing
        // mType.
        showErrorView(mToolbar, getString(R.string.common_connection_error));
        setGuiEnabled(true);
    }

    @Override public void onResume() {
        super.onResume();
        // The same "UserSignup" name is used as the screen_name in the error events.
        setAnalyticsScreenName(getFirebaseLoggingScreenName());
    }

    private String getFirebaseLoggingScreenName() {
        return "UserSignup";
    }
}
