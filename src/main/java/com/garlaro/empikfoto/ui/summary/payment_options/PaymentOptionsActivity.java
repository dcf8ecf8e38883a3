/*
 * Screen with two radio buttons that shows the payment option passed in and returns the one
 * tapped. createActivity puts the current option in the intent, and onCreate reads it back after
 * injection. Each tap finishes the screen at once through the Navigator, carrying the new option.
 */
package com.garlaro.empikfoto.ui.summary.payment_options;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.PaymentOptions;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Lets the user pick how a Dotpay payment is made: by credit card or by transfer. The choice goes
 * back as RESULT_OK with the option under PAYMENT_OPTIONS_KEY; going back returns no result.
 */
public class PaymentOptionsActivity extends BaseActivity {

    /**
     * The same key carries the incoming extra and the result extra, so callers read the result
     * with this constant.
     */
    public static final String PAYMENT_OPTIONS_KEY = "paymentOptionsKey";

    @Inject
    Navigator mNavigator;

    @BindView(R.id.payment_options_credit_card)
    RadioButton mCreditCard;
    @BindView(R.id.payment_options_transfer)
    RadioButton mTransfer;

    /**
     * A null option shows nothing chosen.
     */
    public static Intent createActivity(Context context, PaymentOptions paymentOptions) {
        Intent intent = new Intent(context, PaymentOptionsActivity.class);
        // Stored as a Serializable extra; onCreate reads it back with getSerializableExtra and a
        // cast.
        intent.putExtra(PAYMENT_OPTIONS_KEY, paymentOptions);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any tap can reach choose, which uses mNavigator.
        getActivityComponent().inject(this);
        setUpActionBar();

        PaymentOptions current = (PaymentOptions) getIntent().getSerializableExtra(PAYMENT_OPTIONS_KEY);
        // Each button is set from the extra on its own, so a null option leaves both unchecked.
        mCreditCard.setChecked(current == PaymentOptions.CREDIT_CARD);
        mTransfer.setChecked(current == PaymentOptions.TRANSFER);
    }

    @OnClick(R.id.payment_options_credit_card)
    void onCreditCardClick() {
        choose(PaymentOptions.CREDIT_CARD);
    }

    @OnClick(R.id.payment_options_transfer)
    void onTransferClick() {
        choose(PaymentOptions.TRANSFER);
    }

    /**
     * Tapping the option already checked still returns it with RESULT_OK.
     */
    private void choose(PaymentOptions paymentOptions) {
        Intent data = new Intent();
        data.putExtra(PAYMENT_OPTIONS_KEY, paymentOptions);
        mNavigator.finishActivityWithResult(Activity.RESULT_OK, data);
    }

    @Override
    protected boolean isDisplayingBackArrow() {
        return true;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.payment_options_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_options;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }
}
