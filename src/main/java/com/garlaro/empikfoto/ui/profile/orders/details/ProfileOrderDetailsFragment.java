/*
 * Shows one order's details and lets the user pay when the order is unpaid and its payment type is
 * not offline. The order is fetched through the presenter by mOrderId unless saved state already
 * holds it; the OrderDetailsView callbacks then build an OrderDetailsAdapter and set pay-button
 * visibility. Paying branches on the presenter's active method: PayPal fetches and caches a link
 * and then opens a PayPal screen, while DotPay starts at once or after a payment-options screen.
 * DotPay results return through PaymentManagerCallback, and any result that is not rejected
 * reloads the order.
 */
package com.garlaro.empikfoto.ui.profile.orders.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.PaymentOptions;
import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.profile.orders.models.OrderSingle;
import com.garlaro.empikfoto.ui.profile.orders.models.Suborder;

import javax.inject.Inject;

import icepick.State;

import nucleus.factory.RequiresPresenter;

import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentManagerCallback;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation;

/**
 * Ties this fragment to ProfileOrderDetailsPresenter, the type that getPresenter() returns.
 */
@RequiresPresenter(ProfileOrderDetailsPresenter.class)
public class ProfileOrderDetailsFragment extends BaseFragment<ProfileOrderDetailsPresenter> implements OrderDetailsView
        , PaymentManagerCallback {

    @State
    String mPayPalLink;

    @BindView(R.id.profile_order_detail_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.order_pay)
    Button mPayButton;

    @BindView(R.id.order_pay2)
    Button mPayButton2;

    @BindView(R.id.shadow)
    View shadow;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;

    /**
     * Order id used for every fetch and reload; set by create and kept as state.
     */
    @State
    Integer mOrderId;

    @Inject
    UserSettings mUserSettings;

    @Inject
    Navigator mNavigator;

    @State
    String mRealisationDate;

    /**
     * Null until the first fetch succeeds, unless it was restored from saved state, which lets
     * onCreate skip the fetch.
     */
    @State
    protected OrderSingle mOrder;

    /**
     * Distinct request codes let onActivityResult tell the payment-options result (123) apart from
     * the return from PayPal (124).
     */
    private static final int DOT_PAY_PAYMENT_METHOD_REQUEST = 123;
    /**
     * Payment type for which managePayButtonsState hides the pay controls.
     */
    private static final String PAYMENT_OFFLINE = "offline";
    private final int PAY_PAL_PAYMENT_METHOD_REQUEST = 124;

    public static ProfileOrderDetailsFragment create(Integer orderId, String date) {
        ProfileOrderDetailsFragment profileOrderHistoryFragment = new ProfileOrderDetailsFragment();
        profileOrderHistoryFragment.mOrderId = orderId;
        profileOrderHistoryFragment.mRealisationDate = date;
        return profileOrderHistoryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mNavigator and mUserSettings, which the payment steps use later.
        getFragmentComponent().inject(this);

        // Skips the fetch when mOrder came back from saved state; onViewCreated then builds the
        // adapter from it.
        if (mOrder == null) {
            getPresenter().getOrder(mOrderId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_order_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DividerItemDecoration divider = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_vertical_divider_white_four_strong));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        mRecyclerView.addItemDecoration(divider);

        // When the order is not loaded yet, the adapter is set later in onOrderSuccess.
        if (mOrder != null) {
            setUpAdapter();
        }

        setUpActionBar();
    }

    /**
     * English users go straight to payment with the first merchant id. Everyone else first picks a
     * method on the payment options screen, and onActivityResult maps that choice to a merchant
     * id.
     */
    private void runDotPayPayment() {
        String suborderNumber = "";

        for (Suborder suborder : mOrder.suborders()) {

            if (suborderNumber.length() == 0) {
                suborderNumber += suborder.number();
            } else {
                suborderNumber += ", " + suborder.number();
            }
        }

        if ("en".compareTo(mUserSettings.getPlLanguageShortcut()) == 0) {
            runPaymentIntent(R.string.DOTPAY_MERCHANT_ID);
        } else {
            mNavigator.startPaymentOptionsActivity(this, DOT_PAY_PAYMENT_METHOD_REQUEST, null);
        }
    }


    /**
     * Handles both pay buttons; the analytics "from" value is "toolbar" for order_pay and "button"
     * for order_pay2. If neither PayPal nor DotPay is the active method, a tap only logs the
     * event.
     */
    @OnClick({R.id.order_pay, R.id.order_pay2})
    void runPayment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("from", (view.getId() == R.id.order_pay) ? "toolbar" : "button");
        logAnalyticsEvent("send_payment_request", bundle);

        if (getPresenter().isPalPayUsedAsPayment()) {
            // With no cached link, this requests one, shows progress and hides the first button
            // until onGetPayPalLinkSuccess or onGetPayPalLinkError shows it again.
            if (mPayPalLink == null) {
                getPresenter().getOrderPayPalLink(mOrderId);
                showProgressBar();
                mPayButton.setVisibility(View.GONE);
            } else {
                runPayPalPayment(mPayPalLink);
            }
        } else if (getPresenter().isDotPayUsedAsPayment()) {
            runDotPayPayment();
        }
    }

    private void runPayPalPayment(String link) {
        mNavigator.navigateToPayPalActivity(
                this,
                link,
                PAY_PAL_PAYMENT_METHOD_REQUEST
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case DOT_PAY_PAYMENT_METHOD_REQUEST:
                // -1 is Activity.RESULT_OK, so a cancelled choice does nothing. A credit card uses
                // the first merchant id, and any other option uses the second.
                if (resultCode == -1) {
                    PaymentOptions option = (PaymentOptions) data.getSerializableExtra("paymentOptionsKey");
                    if (option == PaymentOptions.CREDIT_CARD) {
                        runPaymentIntent(R.string.DOTPAY_MERCHANT_ID);
                    } else {
                        runPaymentIntent(R.string.DOTPAY_MERCHANT_ID2);
                    }
                }
                break;
            case PAY_PAL_PAYMENT_METHOD_REQUEST:
                // The order is reloaded whatever PayPal returned, so the list and pay buttons
                // reflect the refreshed order.
                showProgressBar();
                getPresenter().getOrder(mOrderId);
                break;
        }
    }

    /**
     * Resolves the merchant id string and joins the suborder numbers with ", "; for example "A1"
     * and "A2" give "A1, A2". These go with the order's address, invoice and price and the user's
     * details to the presenter, which builds the payment.
     */
    private void runPaymentIntent(int merchant) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Suborder suborder : mOrder.suborders()) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(suborder.number());
            } else {
                stringBuilder.append(", ").append(suborder.number());
            }
        }

        PaymentInformation payment = getPresenter().createPayment(
                getString(merchant), mOrder.shipping().address(), mOrder.invoice(),
                getPresenter().getEmail(), mOrder.priceToPay(),
                stringBuilder.toString(),
                mUserSettings.getCurrency(),
                getString(R.string.payment_title),
                getPhone()
        );

        runPaymentIntent(payment);
    }

    /**
     * Returns null when the shipping has no client data, and that null goes into the payment
     * unchanged.
     */
    private String getPhone() {
        if (mOrder.shipping().clientData() != null) {
            return mOrder.shipping().clientData().phoneNumber();
        }
        return null;
    }

    /**
     * Sets up the shared PaymentManager singleton (toolbar colours, version, language and this
     * fragment as callback) before initialize, so all of it is in place when the payment starts.
     */
    private void runPaymentIntent(PaymentInformation payment) {
        Configuration.setToolBarBackgroundColor(R.color.bloodOrange);
        Configuration.setToolBarTitleTextColor(R.color.white);

        PaymentManager.getInstance().setApplicationVersion("Release version");
        PaymentManager.getInstance().setApplicationLanguage(mUserSettings.getPaymentLanguage());
        PaymentManager.getInstance().setPaymentManagerCallback(this);
        PaymentManager.getInstance().initialize(getActivity(), payment);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.profile_order_detail_title);
    }

    /**
     * Called for the first load and for every reload after a payment; each call builds a fresh
     * adapter for the new order.
     */
    @Override
    public void onOrderSuccess(OrderSingle order) {
        mOrder = order;
        setUpAdapter();
    }

    /**
     * Buttons are recomputed from any previously loaded order, so a failed reload keeps the
     * earlier button state.
     */
    @Override
    public void onOrderFailed(Throwable throwable) {
        hideProgressBar();
        managePayButtonsState();
        showErrorView(mToolbar, getString(R.string.profile_order_error));
    }

    private void managePayButtonsState() {
        // Both buttons and the shadow show only for a loaded, unpaid order whose payment type is
        // not "offline"; otherwise all three are hidden.
        if (mOrder != null
                && !mOrder.paid()
                && !mOrder.payment().type().equals(PAYMENT_OFFLINE)) {
            mPayButton.setVisibility(View.VISIBLE);
            mPayButton2.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.VISIBLE);
        } else {
            mPayButton.setVisibility(View.GONE);
            mPayButton2.setVisibility(View.GONE);
            shadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPaymentSuccess(PaymentEndedEventArgs args) {
        if (args == null || args.getPaymentResult() == null || args.getPaymentResult().getStatus() == null
                || args.getPaymentResult().getStatus().compareTo("rejected") != 0) {
            mRecyclerView.setAdapter(null);
            showProgressBar();
            getPresenter().getOrder(mOrderId);
        } else {
            onPaymentFailure(null);
        }
    }

    @Override
    public void onPaymentFailure(PaymentEndedEventArgs args) {
        showErrorView(mToolbar, getString(R.string.profile_order_payment_error_message));
    }

    /**
     * A null link means the payment is already pending; otherwise the link is cached and PayPal is
     * opened.
     */
    @Override
    public void onGetPayPalLinkSuccess(String message, String link) {
        hideProgressBar();
        mPayButton.setVisibility(View.VISIBLE);

        if (link != null) {
            mPayPalLink = link;
            runPayPalPayment(link);
        } else {
            showErrorView(mToolbar, getString(R.string.profile_payment_is_pending));
        }
    }

    @Override
    public void onGetPayPalLinkError(Throwable e) {
        hideProgressBar();
        mPayButton.setVisibility(View.VISIBLE);
        showErrorView(mToolbar, getString(R.string.profile_paypal_link_error));
    }

    /**
     * Hides both pay buttons and the shadow after showing the pending message.
     */
    @Override
    public void onPaymentPending() {
        hideProgressBar();
        showErrorView(mToolbar, getString(R.string.profile_payment_is_pending));
        mPayButton.setVisibility(View.GONE);
        mPayButton2.setVisibility(View.GONE);
        shadow.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).hideNavigationBottomBar();
        ((MainActivity) getActivity()).setLanguage();
        setAnalyticsScreenName("UserMobileOrderDetails");
    }

    private void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces the list's adapter with a new one for the current mOrder, then updates
     * the pay buttons and hides the progress bar.
     */
    private void setUpAdapter() {
        OrderDetailsAdapter adapter = new OrderDetailsAdapter(getActivity(), mOrder, mRealisationDate);
        mRecyclerView.setAdapter(adapter);
        managePayButtonsState();
        hideProgressBar();
    }

}
