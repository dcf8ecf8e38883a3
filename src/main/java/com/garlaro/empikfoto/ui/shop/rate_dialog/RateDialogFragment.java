/*
 * Dialog asking the user to rate the app. onCreate injects the navigator and user settings through
 * a component built on the host BaseActivity's component. onCreateDialog then inflates the layout,
 * binds its views and wraps it in an AlertDialog. The first answer swaps the rate panel for either
 * the awesome or the help panel. The final buttons record the form id and open the store page or
 * an email, or simply dismiss. Views are unbound in onDestroyView.
 */
package com.garlaro.empikfoto.ui.shop.rate_dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.config.DaggerFragmentComponent;
import com.garlaro.empikfoto.config.FragmentModule;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import javax.inject.Inject;

public class RateDialogFragment extends DialogFragment {

    @Inject protected Navigator mNavigator;
    @Inject protected UserSettings mUserSettings;

    @BindView(R.id.message1) TextView mMessage1;
    @BindView(R.id.message2) TextView mMessage2;
    @BindView(R.id.message3) TextView mMessage3;
    @BindView(R.id.rate) View mRate;
    @BindView(R.id.awesome) View mAwesome;
    @BindView(R.id.help) View mHelp;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must be a BaseActivity or the cast throws; injecting here sets
        // mNavigator and mUserSettings before any click can reach them.
        DaggerFragmentComponent.builder()
                .activityComponent(((BaseActivity) getActivity()).getActivityComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_rate, null);
        // The unbinder is kept so that onDestroyView can release the bound views; binding happens
        // here because the view belongs to the dialog.
        mUnbinder = ButterKnife.bind(this, view);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setCancelable(false);

        // Each message text is styled in full with the bold brownish-gray span type and then set
        // on its text view.
        new SpanHelper(getContext(), mMessage1)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.rate_message1)
                .setToTextView();
        new SpanHelper(getContext(), mMessage2)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.rate_message2)
                .setToTextView();
        new SpanHelper(getContext(), mMessage3)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.rate_message3)
                .setToTextView();

        return builder.create();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bYes)
    void onYesClick() {
        // Yes and Help both record the form id before leaving the app, while Not now and No only
        // dismiss and record nothing.
        mUserSettings.setMedalliaFormShown(BaseActivity.MEDALLIA_FORM_ID);
        mNavigator.goToStorePage();
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.bNotNow, R.id.bNo})
    void onNotNowClick() {
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.bItsSuper})
    void onSuperClick() {
        // Only the visible panel changes here; the dialog stays open for the next choice.
        mRate.setVisibility(View.GONE);
        mAwesome.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bCouldBeBetter)
    void onCouldBeBetterClick() {
        mRate.setVisibility(View.GONE);
        mHelp.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bHelp)
    void onHelpClick() {
        mUserSettings.setMedalliaFormShown(BaseActivity.MEDALLIA_FORM_ID);
        mNavigator.openEmail(getDeviceName());
        dismiss();
    }

    /**
     * When the model already begins with the manufacturer, the model alone is returned with no
     * Android release. For example, manufacturer "Foo" with model "Foo 1" gives "Foo 1", while
     * model "Bar 2" gives "Foo Bar 2, Android " followed by the release string.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model + ", Android " + Build.VERSION.RELEASE;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is still null if onCreateDialog never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
