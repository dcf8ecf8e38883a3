/*
 * Builds and drives the checkout summary for home delivery, created through create() with the
 * basket, invoice, address and user data held in fields. onCreate starts the shipping download,
 * and onViewCreated sets up the list and calls setAdapter. setAdapter builds the SummaryAdapter
 * only once a discount request and a user exist, marks delivery and invoice data as filled, and
 * then refreshes the bottom button. The bottom button and the list rows open editor activities in
 * a fixed order: delivery, then payment options when the presenter requires them, then invoice
 * when required. Their results come back through onActivityResult. After an order is created, the
 * order is kept in mOrder for payment and for the end screen.
 */
package com.garlaro.empikfoto.ui.summary.collect_home;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.PaymentOptions;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.model.order_response.CreateOrderResponse;
import com.garlaro.empikfoto.ui.summary.BaseSummaryFragment;
import com.garlaro.empikfoto.ui.summary.collect_poland.SummaryAdapter;
import com.garlaro.empikfoto.ui.summary.listener.SummaryDataListener;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SummaryHomePresenter.class)
public class SummaryHomeFragment extends BaseSummaryFragment<SummaryHomePresenter> implements SummaryDataListener {
    /**
     * Returned by getPaymentType, so every order from this screen uses this payment type.
     */
    public static final String PAYMENT_NOW = "online";

    /**
     * The basket list is copied into a new ArrayList, so later changes to the caller's list do not
     * reach the fragment; the other arguments are stored as given.
     */
    public static SummaryHomeFragment create(List<BasketItem> basketItems, String promoCode, InvoiceData invoiceData,
            BigDecimal orderValue, User user, Address address, boolean invoiceAndAddressDataIsTheSame) {
        SummaryHomeFragment fragment = new SummaryHomeFragment();
        fragment.mBasketItems = new ArrayList<>(basketItems);
        fragment.mPromoCode = promoCode;
        fragment.mInvoiceData = invoiceData;
        fragment.mOrderValue = orderValue;
        fragment.mAddress = address;
        fragment.mCopyAddressData = invoiceAndAddressDataIsTheSame;
        fragment.mUser = user;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shipping download starts once per fragment creation, before any view exists.
        downloadShippings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary, container, false);
        // Injection runs after inflation and before onViewCreated, so mNavigator is set before any
        // row or button click can use it.
        getFragmentComponent().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        final DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_vertical_divider_white_four_strong));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        // Called even when the adapter cannot be built yet, because setAdapter always ends by
        // setting the bottom button text.
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("CartDeliverOrder");
    }

    @Override
    public void goToAnotherSection(Integer viewId) {
        if (!canClick())
            return;
        // viewId is the layout id of the clicked row; each row opens its editor with a *_LIST
        // request code so onActivityResult can tell row edits from button-driven ones.
        switch (viewId) {
        case R.layout.item_summary_delivery_address:
            mNavigator.startSummaryHistoryActivity(this, REQUEST_DELIVERY_LIST, mAddress, mUser, 1, mCopyAddressData);
            break;
        case R.layout.item_summary_invoice:
            mNavigator.startInvoiceActivity(this, REQUEST_INVOICE_LIST, mAddress, mCopyAddressData, mInvoiceData);
            break;
        case R.layout.item_summary_payment:
            mNavigator.startPaymentOptionsActivity(this, REQUEST_PAYMENT_OPTIONS_LIST, mPaymentOptions);
            break;
        default:
            break;
        }
    }

    @Override
    public boolean isItemPrint(Product product) {
        return getPresenter().isItemPrint(product);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_PAY_PAL_PAYMENT:
            onPayPal(resultCode);
            break;
        case REQUEST_INVOICE_LIST:
        case REQUEST_INVOICE_BUTTON:
            // Invoice results are only logged here; the label is "list" or "button" depending on
            // which request code came back.
            if (resultCode != RESULT_OK)
                break;
            logAddInvoiceInfo(true, requestCode == REQUEST_INVOICE_LIST ? "list" : "button");
            break;
        case REQUEST_PAYMENT_OPTIONS_LIST:
        case REQUEST_PAYMENT_OPTIONS_BUTTON:
            // Both the row and the button request codes share one handler.
            onPaymentOptions(resultCode, data);
            break;
        default:
            break;
        }
    }

    /**
     * On any result other than OK the previous mPaymentOptions is kept; on OK the new choice is
     * read and the adapter is rebuilt so the payment row and button text update.
     */
    private void onPaymentOptions(int resultCode, Intent intent) {
        if (resultCode != RESULT_OK)
            return;
        mPaymentOptions = (PaymentOptions) intent.getSerializableExtra("paymentOptionsKey");
        setAdapter();
    }

    private void onPayPal(int resultCode) {
        // Any result other than OK, including a cancelled PayPal flow, counts as a failure.
        if (resultCode == RESULT_OK) {
            onPaymentSuccess(null);
        } else {
            onPaymentFailure(null);
        }
    }

    @Override
    protected void adjustBottomButtonTextToFragmentState() {

        // The first missing step wins. For example, with delivery filled, a language that needs
        // payment options, no options chosen and no invoice, the button says "complete payment".
        // The toolbar button appears only when every required step is done.
        if (!mDeliveryDataFilled) {
            this.mSave.setText(getString(R.string.summary_complete_delivery_data));
            hideToolbarButton();
        } else if (getPresenter().isPaymentOptionsRequired() && mPaymentOptions == null) {
            this.mSave.setText(getString(R.string.summary_complete_payment));
            hideToolbarButton();
        } else if (getPresenter().isInvoiceRequired() && !mInvoiceDataFilled) {
            this.mSave.setText(getString(R.string.summary_complete_invoice));
            hideToolbarButton();
        } else {
            this.mSave.setText(getString(R.string.summary_order_and_pay));
            showToolbarButton();
        }
    }

    @Override
    public void onCreateOrderCollectionPointChangedError() {
    }

    @Override
    public void onCreateOrderSuccess(CreateOrderResponse orderResponse) {
        // The order must be stored before runPayment, because navigateToSummaryEnd later reads it.
        mOrder = orderResponse.order();
        runPayment();
    }

      /*
      Method called when summary button on bottom is click, it can do next steps depends on
      the missing information.
     */

    @Override
    protected void onFinishSummaryButtonClick(boolean fromToolbar) {

        if (!mSave.isEnabled()) {
            return;
        }

        if (!canClick())
            return;

        // Uses the same step order as adjustBottomButtonTextToFragmentState, so the button opens
        // the step its text names; payment options get null because none are chosen in that
        // branch.
        if (!mDeliveryDataFilled) {
            mNavigator.startSummaryHistoryActivity(this, REQUEST_DELIVERY_BUTTON, mAddress, mUser, 1, mCopyAddressData);
        } else if (getPresenter().isPaymentOptionsRequired() && mPaymentOptions == null) {
            mNavigator.startPaymentOptionsActivity(this, REQUEST_PAYMENT_OPTIONS_BUTTON, null);
        } else if (getPresenter().isInvoiceRequired() && !mInvoiceDataFilled) {
            mNavigator.startInvoiceActivity(this, REQUEST_INVOICE_BUTTON, mAddress, mCopyAddressData, mInvoiceData);
        } else {
            // All steps are complete, so the presenter checks the app version, progress is shown,
            // and the event records whether the toolbar or the bottom button was used.
            getPresenter().checkAppVersion();
            setProgressVisible(true);
            Bundle bundle = new Bundle();
            bundle.putString("from", fromToolbar ? "toolbar" : "button");
            logAnalyticsEvent("delivery_send_purchase_request", bundle);
        }
    }

    @Override
    protected void setAdapter() {
        // Until both the discount request and the user are present, only the button text is
        // refreshed.
        if (mDiscountRequest != null && mUser != null) {
            mAdapter = new SummaryAdapter(getActivity(), mBasketItems, mInvoiceData, mAddress, this, mDiscountRequest, "delivery",
                    getPresenter().isInvoiceRequired(), getPresenter().isPaymentOptionsRequired(), mPaymentOptions,
                    getPresenter().getUserSettings().getCurrentCountryName(), getPresenter().getUserSettings().getDeliveryShipping()
            );
            mRecyclerView.setAdapter(mAdapter);
            hideProgressBar();
            setProgressVisible(false);
            setSaveButtonVisible(true);
            // Fill flags are set after the adapter exists, so the button check that follows sees
            // the current address and invoice state.
            setDeliveryDataFilled();
            setInvoiceDataFilled();
        }

        adjustBottomButtonTextToFragmentState();
    }

    private void setDeliveryDataFilled() {
        if (mAddress != null) {
            // "filled" is logged only on the first change from unfilled to filled; nothing here
            // resets the flag.
            if (!mDeliveryDataFilled)
                logDelivery("filled", mAddress.city());
            mDeliveryDataFilled = true;
        }
    }

    private void setInvoiceDataFilled() {
        if (mInvoiceData != null) {
            if (!mInvoiceDataFilled)
                logAddInvoiceInfo(true, "filled");
            mInvoiceDataFilled = true;
        }
    }

    @Override
    protected void navigateToSummaryEnd() {
        // Depends on onCreateOrderSuccess having set mOrder and on setAdapter having built
        // mAdapter for the courier fee. The host activity is then finished without a dialog.
        mNavigator.startSummaryEndActivity(mOrder.realizationDate(), mOrder.number(),
                getPresenter().getUserSettings().getCurrency(), true, mOrder.priceToPay(),
                mAdapter.getCourierFee(), mDiscountRequest, mOrder.id());
        ((SummaryMainActivity) getActivity()).finishWithoutDialog();
    }

    @Override
    protected Address getAddress() {
        return mAddress;
    }

    /**
     * Home delivery has no collection point, and getDeliveryPointId below likewise returns null.
     */
    @Override
    protected Integer getCollectionPointId() {
        return null;
    }

    @Override
    protected Integer getDeliveryPointId() {
        return null;
    }

    @Override
    protected Integer getShippingId() {
        // Returns null when no delivery shipping is stored in the user settings; otherwise returns
        // that shipping's id.
        return getPresenter().getUserSettings().getDeliveryShipping() == null ? null
                : getPresenter().getUserSettings().getDeliveryShipping().id();
    }

    @Override
    protected String getLoggingScreenName() {
        return "CartDeliverOrder";
    }

    @Override
    protected String getPaymentType() {
        return PAYMENT_NOW;
    }

    @Override
    protected String getPhone() {
        return null;
    }
}
