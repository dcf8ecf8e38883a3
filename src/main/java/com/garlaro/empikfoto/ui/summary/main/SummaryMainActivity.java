/*
 * On the first creation, the presenter's language check picks the fragment, which receives the
 * basket items, promo code and order value from the presenter together with the data held here.
 * The fragments then report their data through the setters and register a SummaryMainDataListener
 * for the order button. That button stays hidden until a fragment shows it. The gathered fields
 * are @State, so Icepick keeps them across recreation.
 */
package com.garlaro.empikfoto.ui.summary.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.summary.model.ClientData;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

/**
 * Hosts the order summary after the photos are uploaded: SummaryPolandFragment for Polish orders,
 * SummaryHomeFragment otherwise. The fragments report the data they gather here, so it survives a
 * switch from home delivery to a pickup point; the toolbar order button is passed to the shown
 * fragment. Leaving asks first, since the summary is lost.
 */
@RequiresPresenter(SummaryMainPresenter.class)
public class SummaryMainActivity extends BaseActivity<SummaryMainPresenter> {

    @Inject
    Navigator mNavigator;

    @BindView(R.id.summary_main_order_button)
    Button mOrderButton;

    @State
    User mUser;
    @State
    ClientData mClientData;
    @State
    InvoiceData mInvoiceData;
    @State
    Address mAddress;
    @State
    boolean mCopyAddressData;
    @State
    EmpikCollectionPointData mCollectionPointData;

    /**
     * Set by the shown fragment; until then the order button does nothing.
     */
    private SummaryMainDataListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setUpActionBar();
        // Hidden from the start, so the button appears only once a fragment asks for it.
        hideOrderButton();
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            if (getPresenter().isPL()) {
                // Passing false shows the Polish summary without opening the point choice;
                // goToSummaryPoint() passes true.
                goToSummaryPoint(false);
            } else {
                mNavigator.navigateToSummaryHome(getPresenter().getBasketItems(), getPresenter().getPromoCode(),
                        mInvoiceData, getPresenter().getOrderValue(), mUser, mAddress, mCopyAddressData);
            }
        }
    }

    /**
     * Shows the pickup point summary with the data gathered so far and opens the point choice.
     */
    public void goToSummaryPoint() {
        goToSummaryPoint(true);
    }

    /**
     * Uses the pickup point fields; mAddress and mCopyAddressData are passed only to the home
     * summary.
     */
    private void goToSummaryPoint(boolean openCollectionPoint) {
        mNavigator.navigateToSummaryPoint(getPresenter().getBasketItems(), getPresenter().getPromoCode(),
                mClientData, mInvoiceData, getPresenter().getOrderValue(), mUser, mCollectionPointData,
                openCollectionPoint);
    }

    public void setListener(SummaryMainDataListener listener) {
        mListener = listener;
    }

    /**
     * These setters only store values and redraw nothing. The values are read when a summary
     * fragment is next opened.
     */
    public void setUser(User user) {
        mUser = user;
    }

    public void setClientData(ClientData clientData) {
        mClientData = clientData;
    }

    public void setInvoiceData(InvoiceData invoiceData) {
        mInvoiceData = invoiceData;
    }

    public void setAddressData(Address address) {
        mAddress = address;
    }

    public void setCopyAddressData(boolean copyAddressData) {
        mCopyAddressData = copyAddressData;
    }

    public void setCollectionPointData(EmpikCollectionPointData collectionPointData) {
        mCollectionPointData = collectionPointData;
    }

    public void showOrderButton() {
        isToolbarButtonVisible(true);
    }

    public void hideOrderButton() {
        isToolbarButtonVisible(false);
    }

    public void isToolbarButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no toolbar space.
        mOrderButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.summary_main_order_button)
    void onOrderButtonClick() {
        // A tap before any fragment has registered is ignored.
        if (mListener != null) {
            mListener.onOrderClick();
        }
    }

    /**
     * Closes the summary once the order is placed, without the leave question.
     */
    public void finishWithoutDialog() {
        // Finishes through Navigator directly, so the back dialog is not involved.
        mNavigator.finishActivity();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only opens this question. The negative
        // button just closes the dialog; only the positive one finishes the activity.
        new AlertDialog.Builder(this, R.style.DialogStyle)
                .setMessage(R.string.summary_main_leave_message)
                .setNegativeButton(R.string.summary_main_leave_no, null)
                .setPositiveButton(R.string.summary_main_leave_yes, (dialog, which) -> finishWithoutDialog())
                .create()
                .show();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.summary_main_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_main;
    }

    @Override
    public int getContentResId() {
        return R.id.summary_main_content;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }
}
