/*
 * Drives the social sign-up form. It injects the navigator, styles the consent texts with
 * clickable links, and on the register tap locks the form and hands the token, consents and phone
 * to the presenter. The presenter answers through onRegisterSuccess, which records analytics and
 * closes the activity with RESULT_OK, or through onRegisterError, which unlocks the form and shows
 * one message chosen by error type. errorCheckBox links the error path with the checkbox listener,
 * so the error tint stays until the user ticks the box.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.NoEmailException;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.exceptions.RegisterFormValidationException;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;
import com.garlaro.empikfoto.ui.widget.LinkCheckBox;

import java.io.IOException;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

/**
 * Creates the account for a Facebook log-in whose e-mail no account uses yet: the user accepts
 * the consents and may give a phone number. The activity finishes with RESULT_OK once the user is
 * registered and logged in.
 */
@RequiresPresenter(FinishRegistrationPresenter.class)
public class FinishRegistrationFragment extends BaseFragment<FinishRegistrationPresenter>
        implements FinishRegistrationView {

    @Inject Navigator mNavigator;

    @BindView(R.id.phone) CustomTextInputLayout mPhone;
    @BindView(R.id.accept_personal_data) LinkCheckBox mAcceptPersonalData;
    @BindView(R.id.accept_newsletter) LinkCheckBox mAcceptNewsletter;
    @BindView(R.id.accept_terms) TextView mAcceptTerms;
    @BindView(R.id.register) Button mRegister;
    @BindView(R.id.progress) ProgressBar mProgress;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * True only while the personal-data checkbox shows the error tint set in onRegisterError; it
     * is reset when the box is checked.
     */
    private boolean errorCheckBox = false;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_registration, container, false);

        // Injection happens here, before onViewCreated, because the link listeners set up there
        // call mNavigator.
        getFragmentComponent().inject(this);

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPhone.setTextWatcher(getString(R.string.register_phone_hint));
        mPhone.setTypePhone();

        // Parts are joined in the order added, and the listener opens the "polityka_prywatnosci"
        // static page through the navigator.
        new SpanHelper(getActivity(), mAcceptPersonalData)
                .add(SpanType.TXT_ORANGE, "* ")
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.register_privacy_policy_more)
                .add(SpanType.TXT_WARM_GRAY, R.string.common_non_breaking_space)
                .add(SpanType.CLICKABLE_ORANGE, R.string.register_privacy_new)
                .setOnClickListener(view1 -> mNavigator.navigateToStaticPageFragment("polityka_prywatnosci"))
                .setToTextView();

        new SpanHelper(getActivity(), mAcceptNewsletter)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.register_accept_newsletter_short)
                .setToTextView();

        new SpanHelper(getActivity(), mAcceptTerms)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.common_accept_register)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.common_non_breaking_space)
                .add(SpanType.CLICKABLE_ORANGE, R.string.common_terms_of_use)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.common_non_breaking_space)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.common_empikfoto)
                .setOnClickListener(view1 -> mNavigator.navigateToStaticPageFragment("regulamin"))
                .setToTextView();

        setUpActionBar();
    }

    @Override protected String getScreenTitle() {
        return getString(R.string.account_finish_registration_title);
    }

    @OnClick(R.id.register)
    void onRegisterClick() {
        // Locking the form first swaps the register button for the progress bar, so the button
        // cannot be pressed again while the request runs. Only onRegisterError unlocks it, since
        // success finishes the activity. The phone goes to the presenter as typed, possibly empty.
        setGuiEnabled(false);
        ((BaseActivity) getActivity()).hideKeyboard();

        // Accepting the terms is part of pressing the button, as on the register screen.
        getPresenter().registerViaSocial(
                ((FinishRegistrationActivity) getActivity()).getToken(),
                true,
                mAcceptPersonalData.isChecked(),
                mAcceptNewsletter.isChecked(),
                mPhone.getText().toString());
    }

    @OnCheckedChanged(R.id.accept_personal_data)
    void onPersonalDataCheckChanged(boolean checked) {
        // Only a check clears the error state. Unchecking afterwards does not bring the error tint
        // back; only a new failed register attempt does.
        if (checked && errorCheckBox) {
            errorCheckBox = false;
            mAcceptPersonalData.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.checkbox_normal));
        }
    }

    /**
     * Both analytics services get the presenter's e-mail as user id. The same bundle with
     * sign_up_method "facebook" is logged as both a "sign_up" and a "login" event, because this
     * one step creates the account and signs in.
     */
    @Override
    public void onRegisterSuccess() {
        ((BaseActivity) getActivity()).getFirebaseAnalytics().setUserId(getPresenter().getEmail());
        ((BaseActivity) getActivity()).getHiAnalytics().setUserId(getPresenter().getEmail());

        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", "facebook");
        logAnalyticsEvent("sign_up", bundle);
        logAnalyticsEvent("login", bundle);
        setAnalyticsUserProperty("user_logged", "true");

        // The empty intent carries no data, so the caller learns only of success, from RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }

    @Override
    public void onRegisterError(Throwable throwable) {
        // The form is unlocked before the message is chosen, so every error branch leaves it
        // usable.
        setGuiEnabled(true);

        // Branches are tried in this order. A validation error with both flags set shows only the
        // personal-data message and tint, and one with neither flag shows nothing.
        if (throwable instanceof RegisterFormValidationException) {
            RegisterFormValidationException exception = (RegisterFormValidationException) throwable;
            if (exception.isNoPersonalDataProcessingChecked()) {
                showErrorView(mToolbar, getString(R.string.field_validation_error));
                mAcceptPersonalData.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.checkbox_error));
                errorCheckBox = true;
            } else if (exception.isNoRulesChecked()) {
                showErrorView(mToolbar, getString(R.string.common_error_rules));
            }
        } else if (throwable instanceof NoEmailException) {
            showErrorView(mToolbar, getString(R.string.account_login_no_email));
        } else if (throwable instanceof IOException
                || (throwable.getCause() != null && throwable.getCause() instanceof IOException)
                || throwable instanceof NoInternetConnectionException) {
            // Matches a connection failure given directly or wrapped one level deep as the cause;
            // a deeper IOException falls through to the message branch.
            showErrorView(mToolbar, getString(R.string.common_connection_error));
        } else if (throwable.getMessage() != null) {
            // The server's message, e.g. when the reply carried no token.
            showErrorView(mToolbar, throwable.getMessage());
        } else {
            // Reached only for an exception without a message that matched no earlier case.
            showErrorView(mToolbar, getString(R.string.common_connection_error));
        }
    }

    private void setGuiEnabled(boolean enabled) {
        mPhone.setEnabled(enabled);
        mAcceptPersonalData.setEnabled(enabled);
        mAcceptNewsletter.setEnabled(enabled);

        // Exactly one of the register button and the progress bar is visible at a time.
        mRegister.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mProgress.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override public void onResume() {
        super.onResume();
        // Sent on every resume, so returning from a static page logs the screen again.
        setAnalyticsScreenName("UserFinishRegistration");
    }
}
