/*
 * Runs the order summary screen for Polish orders, choosing which rows to show and which step the
 * bottom button opens from the selected shipping method: pickup point, delivery point or delivery
 * address. Data comes in through presenter callbacks (summary info, then collection points, then
 * setAdapter) and through onActivityResult. Each path rebuilds or updates the SummaryAdapter and
 * sets the *Filled flags. adjustBottomButtonTextToFragmentState and onFinishSummaryButtonClick
 * read those flags in the same order. For pickup points, a price and product restriction check
 * runs before the order; mCreateOrderButtonClicked marks a check started by the order button, so
 * that only that check goes on to checkAppVersion.
 */
package com.garlaro.empikfoto.ui.summary.collect_poland;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.exceptions.SummaryRestrictionValidationException;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.ShippingMethodType;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.model.order_response.CreateOrderResponse;
import com.garlaro.empikfoto.ui.summary.BaseSummaryFragment;
import com.garlaro.empikfoto.ui.summary.listener.SummaryDataListener;
import com.garlaro.empikfoto.ui.summary.model.ClientData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import static com.garlaro.empikfoto.domain.model.ShippingMethodType.DeliveryPoint;
import static com.garlaro.empikfoto.domain.model.ShippingMethodType.PickupPoint;

@RequiresPresenter(SummaryPolandPresenter.class)
public class SummaryPolandFragment extends BaseSummaryFragment<SummaryPolandPresenter> implements
        SummaryDataListener, SummaryPolandView {

    /**
     * Payment type reported for pickup-point orders; every other shipping type reports "online".
     */
    private static final String CASH_ON_DELIVERY = "offline";

    /**
     * Stays null until onCollectionPointSuccess; while it is null, setAdapter builds no adapter
     * for pickup-point shipping.
     */
    ArrayList<EmpikCollectionPointData> mEmpikPoints;
    /**
     * The chosen pickup point. It can be preset by create, filled from the user's first saved
     * pickup in setLastEmpikPoint, or set from the picker's result.
     */
    EmpikCollectionPointData mCollectionPointData;
    PolishPostCollectionPointData mPolishPostCollectionPointData;
    /**
     * These flags decide the bottom button's label and next step. setAdapter sets them from the
     * data that is present, and OK results from child activities set them too.
     */
    boolean mUserDataFilled;
    boolean mPointDataFilled;

    boolean mInvoiceDataFilled;
    /**
     * When true, every successful collection-point load opens the point picker.
     */
    boolean mOpenCollectionPoint;

    /**
     * Set by createOrder and cleared once a restriction result arrives, so a restriction check
     * started from setAdapter never goes on to create an order.
     */
    boolean mCreateOrderButtonClicked;

    boolean mIsErrorOccurred = false;

    public SummaryPolandFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the state directly on a new instance before it is attached. The basket is copied into a
     * new list, so later changes to the caller's list do not reach the fragment.
     */
    public static SummaryPolandFragment create(List<BasketItem> basketList,
                                               String promoCode,
                                               ClientData clientData,
                                               InvoiceData invoiceData,
                                               BigDecimal orderValue,
                                               User user,
                                               EmpikCollectionPointData collectionPointData,
                                               boolean openCollectionPoint) {
        SummaryPolandFragment fragment = new SummaryPolandFragment();
        fragment.mBasketItems = new ArrayList<>(basketList);
        fragment.mPromoCode = promoCode;
        fragment.mClientData = clientData;
        fragment.mInvoiceData = invoiceData;
        fragment.mOrderValue = orderValue;
        fragment.mUser = user;

        fragment.mCollectionPointData = collectionPointData;
        fragment.mOpenCollectionPoint = openCollectionPoint;
        return fragment;
    }

    // region LIFECYCLE -------------------------------------------------------------
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary, container, false);
        // Injection happens here, before onViewCreated calls setAdapter and the presenter.
        getFragmentComponent().inject(this);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A vertical list with a custom divider drawable between the summary rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecor = new DividerItemDecoration(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_vertical_divider_white_four_strong));
        mRecyclerView.addItemDecoration(itemDecor);

        setAdapter();
    }

    @Override public void onResume() {
        super.onResume();
        setAnalyticsScreenName("CartPickupOrder");
        // Rebuilding on each resume lets the rows and button text pick up a shipping method chosen
        // on another screen, because getSelectedShippingMethod reads user settings on every call.
        setAdapter();
    }
    // endregion ----------------------------------------------------------------------

    @Override public void onSummaryRestrictionSuccess() {
        // Proceeds only when createOrder started the check. Clearing the flag first stops a later
        // success, such as one from setAdapter, from running the version check again.
        if (mCreateOrderButtonClicked) {
            mCreateOrderButtonClicked = false;
            getPresenter().checkAppVersion();
        }
    }

    @Override public void onSummaryRestrictionError(Throwable t) {
        // Progress is hidden for every error, but only validation exceptions show a message.
        setProgressVisible(false);

        if (t instanceof SummaryRestrictionValidationException) {
            SummaryRestrictionValidationException summaryException = (SummaryRestrictionValidationException) t;
            mIsErrorOccurred = true;

            // msg stays null when neither the price nor the product flag is set, so the dialog or
            // view then has no text.
            String msg = null;
            if (summaryException.isInvalidPrice()) {
                msg = getString(R.string.summary_point_price_exception);
            } else if (summaryException.isInvalidProduct()) {
                msg = getString(R.string.summary_point_product_exception);
            }

            // An order-button attempt gets a modal dialog and resets the flag; a check started
            // while building the list shows a toolbar error view instead.
            if (mCreateOrderButtonClicked) {
                showErrorDialog(msg);
                mCreateOrderButtonClicked = false;
            } else {
                showErrorView(getMainActivity().getToolbar(), msg);
            }
        }
    }

    private void showErrorDialog(final String message) {
        new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                .setMessage(message)
                .setPositiveButton(getString(R.string.summary_dialog_ok), null)
                .create()
                .show();
    }

    // region USER DATA
    @Override public void onUserDataSuccess(User user) {
        super.onUserDataSuccess(user);
        // Once the user has loaded, preselects their first saved pickup point if the point list is
        // already there.
        setLastEmpikPoint();
    }

    @Override protected String getPhone() {
        // Joins prefix and number with no separator: "+48" and "600100200" give "+48600100200".
        // Returns null when there is no client data.
        if (mClientData != null) {
            return mClientData.phonePrefix() + mClientData.phone();
        }
        return null;
    }

    @Override public void onCreateOrderCollectionPointChangedError() {
        // Clears both kinds of point before the rebuild, so setPointDataFilled resets
        // mPointDataFilled to false and the button asks for a point again.
        showErrorDialog(getString(R.string.summary_point_not_available));
        mCollectionPointData = null;
        mPolishPostCollectionPointData = null;
        setAdapter();
    }

    private void setLastEmpikPoint() {
        // Runs only when no point is chosen yet, the points are loaded and the user has at least
        // one saved pickup. Each point's id is compared with that first saved pickup; if several
        // match, the last one wins, and the main activity is told each time.
        if (mCollectionPointData == null && mEmpikPoints != null && mUser != null && mUser.pickups() != null && !mUser.pickups().isEmpty()) {
            for (EmpikCollectionPointData item : mEmpikPoints) {
                if (item.id().equals(mUser.pickups().get(0))) {
                    mCollectionPointData = item;
                    getMainActivity().setCollectionPointData(mCollectionPointData);
                }
            }
        }
    }
    // endregion

    // region SECTIONS EDITING -----------------------------------------------------------------------------------------------
    @Override public void goToAnotherSection(Integer id) {
        // Ignores taps that canClick rejects. Layout ids that are not listed fall through with no
        // action.
        if (!canClick()) { return; }
        switch (id) {
            case R.layout.item_summary_client:
                mNavigator.startSummaryClientDataActivity(this, REQUEST_CLIENT_LIST, mClientData);
                break;
            case R.layout.item_summary_collect_point:
                // The collect-point row opens the Empik history picker or the Polish Post map,
                // depending on the shipping type. Any other type throws.
                if (getSelectedShippingMethod().shippingMethodType() == PickupPoint) {
                    mNavigator.startSummaryHistoryActivity(this, REQUEST_POINT_LIST, mCollectionPointData, mUser, 0);
                } else if (getSelectedShippingMethod().shippingMethodType() == DeliveryPoint) {
                    mNavigator.startPolishPostSummaryMapActivity(this, REQUEST_POST_POINT_LIST, mPolishPostCollectionPointData);
                } else {
                    throw new RuntimeException("Unsupported Shipping Method Type");
                }
                break;
            case R.layout.item_summary_delivery_address:
                mNavigator.startSummaryHistoryActivity(this, REQUEST_DELIVERY_LIST, mAddress, mUser, 1, shouldShowCopyAddressDataButton());
                break;
            case R.layout.item_summary_delivery_type:
                mNavigator.startDeliveryTypeActivity(this, REQUEST_DELIVERY_TYPE_LIST);
                break;
            case R.layout.item_summary_invoice:
                mNavigator.startInvoiceActivity(this, REQUEST_INVOICE_LIST, mAddress, shouldShowCopyAddressDataButton(), mInvoiceData);
                break;
        }
    }

    private boolean shouldShowCopyAddressDataButton() {
        ShippingMethod shippingMethod = getSelectedShippingMethod();
        // Pickup-point orders never offer copying address data. Every other case, including no
        // shipping method, uses mCopyAddressData.
        if (shippingMethod != null && shippingMethod.shippingMethodType() == PickupPoint) {
            return false;
        } else {
            return mCopyAddressData;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the screen name, since the returning child activity had its own screen name.
        setAnalyticsScreenName("CartPickupOrder");

        switch (requestCode) {
            case REQUEST_POST_POINT_LIST:
            case REQUEST_POST_POINT_BUTTON:
                // Cancelled results leave all state unchanged. If there is no adapter yet,
                // setAdapter tries to build one, which also recomputes the flags; otherwise only
                // the affected row is updated in place.
                if (resultCode == Activity.RESULT_OK) {
                    mPolishPostCollectionPointData = data.getParcelableExtra("pointData");
                    if (mAdapter == null) {
                        setAdapter();
                    } else {
                        mAdapter.updatePolishCollectionPoint(mPolishPostCollectionPointData);
                    }
                    mPointDataFilled = true;
                    // The analytics source is "button" or "list", depending on which request code
                    // started the picker.
                    logPickup(requestCode == REQUEST_POST_POINT_BUTTON ? "button" : "list", mPolishPostCollectionPointData);
                }
                break;
            case REQUEST_CLIENT_LIST:
            case REQUEST_CLIENT_BUTTON:
                if (resultCode == Activity.RESULT_OK) {
                    mClientData = data.getParcelableExtra("pointUserData");
                    if (mAdapter == null) {
                        setAdapter();
                    } else {
                        mAdapter.updateClientData(mClientData);
                    }
                    getMainActivity().setClientData(mClientData);
                    mUserDataFilled = true;
                    logAddCustomerInfo(false, requestCode == REQUEST_CLIENT_LIST ? "list" : "button");
                }
                break;
            case REQUEST_POINT_LIST:
            case REQUEST_POINT_BUTTON:
                if (resultCode == Activity.RESULT_OK) {
                    mCollectionPointData = data.getParcelableExtra("pointData");
                    if (mAdapter == null) {
                        setAdapter();
                    } else {
                        mAdapter.updateCollectionPoint(mCollectionPointData);
                    }
                    // The main activity also keeps the chosen point, as it does in
                    // setLastEmpikPoint.
                    getMainActivity().setCollectionPointData(mCollectionPointData); // update model
                    mPointDataFilled = true;
                    logPickup(requestCode == REQUEST_POINT_LIST ? "list" : "button", mCollectionPointData);
                }
                break;
            case REQUEST_INVOICE_LIST:
            case REQUEST_INVOICE_BUTTON:
                if (resultCode == Activity.RESULT_OK) {
                    // Only analytics happens here; this method does not touch the invoice fields
                    // or mInvoiceDataFilled.
                    logAddInvoiceInfo(false, requestCode == REQUEST_INVOICE_LIST ? "list" : "button");
                }
                break;
        }
    }
    // endregion ----------------------------------------------------------------------------------------------

    // region DELIVERY TEXT ------------------------------------------------------------------------------------
    @Override protected void adjustBottomButtonTextToFragmentState() {
        // The toolbar button is hidden first and shown again only in the branches where every
        // required step is done.
        hideToolbarButton();

        ShippingMethod shippingMethod = getSelectedShippingMethod();

        // Each shipping type checks its steps in the same order as the matching continue method,
        // so the label always names the step a click will open.
        if (shippingMethod == null) {
            mSave.setText(getString(R.string.summary_select_delivery_type));
        } else if (shippingMethod.shippingMethodType() == ShippingMethodType.DeliveryAddress) {
            adjustBottomButtonTextDeliveryAddress();
        } else if (shippingMethod.shippingMethodType() == ShippingMethodType.DeliveryPoint) {
            adjustBottomButtonTextDeliveryPoint();
        } else if (shippingMethod.shippingMethodType() == ShippingMethodType.PickupPoint) {
            adjustBottomButtonTextPickupPoint();
        }
    }

    @Override protected void onFinishSummaryButtonClick(boolean fromToolbarButton) {
        // A disabled button or a click that canClick rejects does nothing.
        if (!mSave.isEnabled()) { return; }
        if (!canClick()) { return; }

        ShippingMethod shippingMethod = getSelectedShippingMethod();

        if (shippingMethod == null) {
            // Without a shipping method, the click opens the delivery-type chooser.
            mNavigator.startDeliveryTypeActivity(this, REQUEST_DELIVERY_TYPE_BUTTON);
        } else if (shippingMethod.shippingMethodType() == ShippingMethodType.DeliveryAddress) {
            continueDeliveryAddress(fromToolbarButton);
        } else if (shippingMethod.shippingMethodType() == ShippingMethodType.DeliveryPoint) {
            continueDeliveryPoint(fromToolbarButton);
        } else if (shippingMethod.shippingMethodType() == ShippingMethodType.PickupPoint) {
            continuePickupPoint(fromToolbarButton);
        }
    }

    private void adjustBottomButtonTextDeliveryAddress() {
        if (!mDeliveryDataFilled) {
            mSave.setText(getString(R.string.summary_complete_delivery_data));
        } else if (getPresenter().isInvoiceRequired() && !mInvoiceDataFilled) {
            mSave.setText(getString(R.string.summary_complete_invoice));
        } else {
            mSave.setText(getString(R.string.summary_order_and_pay));
            showToolbarButton();
        }
    }

    private void continueDeliveryAddress(boolean fromToolbarButton) {
        if (!mDeliveryDataFilled) {
            mNavigator.startSummaryHistoryActivity(this, REQUEST_DELIVERY_BUTTON, mAddress, mUser, 1, shouldShowCopyAddressDataButton());
        } else if (getPresenter().isInvoiceRequired() && !mInvoiceDataFilled) {
            mNavigator.startInvoiceActivity(this, REQUEST_INVOICE_BUTTON, mAddress, shouldShowCopyAddressDataButton(), mInvoiceData);
        } else {
            // The first argument only picks the analytics event: it is true for address and pickup
            // orders and false for delivery-point orders.
            createOrder(true, fromToolbarButton);
        }
    }

    private void adjustBottomButtonTextDeliveryPoint() {
        if (!mPointDataFilled) {
            mSave.setText(getString(R.string.summary_complete_collect_point_data));
        } else if (!mUserDataFilled) {
            mSave.setText(getString(R.string.summary_complete_user_data));
        } else if (getPresenter().isInvoiceRequired() && !mInvoiceDataFilled) {
            mSave.setText(getString(R.string.summary_complete_invoice));
        } else {
            mSave.setText(getString(R.string.summary_order_and_pay));
            showToolbarButton();
        }
    }

    private void continueDeliveryPoint(boolean fromToolbarButton) {
        if (!mPointDataFilled) {
            mNavigator.startPolishPostSummaryMapActivity(this, REQUEST_POST_POINT_BUTTON, mPolishPostCollectionPointData);
        } else if (!mUserDataFilled) {
            mNavigator.startSummaryClientDataActivity(this, REQUEST_CLIENT_BUTTON, mClientData);
        } else if (getPresenter().isInvoiceRequired() && !mInvoiceDataFilled) {
            mNavigator.startInvoiceActivity(this, REQUEST_INVOICE_BUTTON, mAddress, shouldShowCopyAddressDataButton(), mInvoiceData);
        } else {
            createOrder(false, fromToolbarButton);
        }
    }

    private void adjustBottomButtonTextPickupPoint() {
        if (!mPointDataFilled) {
            mSave.setText(getString(R.string.summary_complete_collect_point_data));
        } else if (!mUserDataFilled) {
            mSave.setText(getString(R.string.summary_complete_user_data));
        } else if (getPresenter().isInvoiceRequired() && !mInvoiceDataFilled) {
            mSave.setText(getString(R.string.summary_complete_invoice));
        } else {
            mSave.setText(getString(R.string.summary_order_and_pay_collect));
            showToolbarButton();
        }
    }

    private void continuePickupPoint(boolean fromToolbarButton) {
        if (!mPointDataFilled) {
            mNavigator.startSummaryHistoryActivity(this, REQUEST_POINT_BUTTON, mCollectionPointData, mUser, 0);
        } else if (!mUserDataFilled) {
            mNavigator.startSummaryClientDataActivity(this, REQUEST_CLIENT_BUTTON, mClientData);
        } else if (getPresenter().isInvoiceRequired() && !mInvoiceDataFilled) {
            mNavigator.startInvoiceActivity(this, REQUEST_INVOICE_BUTTON, mAddress, shouldShowCopyAddressDataButton(), mInvoiceData);
        } else {
            createOrder(true, fromToolbarButton);
        }
    }
    // endregion ----------------------------------------------------------------------------------------------------------------------------


    // region ORDER ------------------------------------------------------
    private void createOrder(boolean logAsPickup, boolean fromToolbarButton) {
        // Set before the check, so that onSummaryRestrictionSuccess goes on to checkAppVersion.
        mCreateOrderButtonClicked = true;

        setProgressVisible(true);
        logPurchaseToFirebase(logAsPickup, fromToolbarButton);

        ShippingMethod shippingMethod = getSelectedShippingMethod();

        // Pickup orders with discount data are validated at total minus discount; for example,
        // 50.00 − 5.00 checks 45.00. Every other order skips straight to the success path.
        if (shippingMethod != null && mDiscountRequest != null && shippingMethod.shippingMethodType() == PickupPoint) {
            BigDecimal priceToRestrict = mDiscountRequest.total().subtract(mDiscountRequest.discount());
            getPresenter().restrictionUseCase(mBasketItems, priceToRestrict);
        } else {
            onSummaryRestrictionSuccess();
        }
    }

    @Override public void onCreateOrderSuccess(CreateOrderResponse order) {
        // Orders not picked up at a point run payment first. Pickup-point orders, which are paid
        // "offline", go straight to the end screen.
        mOrder = order.order();

        if (mAdapter == null) {
            // Builds the adapter if it is missing, because navigateToSummaryEnd reads the courier
            // fee from it.
            setAdapter();
        }

        if (getSelectedShippingMethod().shippingMethodType() != PickupPoint) {
            runPayment();
        } else {
            navigateToSummaryEnd();
        }
    }

    @Override protected void navigateToSummaryEnd() {
        // mOrder, mDiscountRequest and mAdapter are used without null checks, so all three must be
        // set when this runs.
        mNavigator.startSummaryEndActivity(mOrder.realizationDate(), mOrder.number(), getPresenter().getUserSettings().getCurrency(), false, mDiscountRequest.totalAmount(), mAdapter.getCourierFee(), mDiscountRequest, mOrder.id());
    }

    // region ANALYTICS --------------------------------------------------------------------------
    private void logPurchaseToFirebase(boolean logAsPickup, boolean fromToolbarButton) {
        Bundle data = new Bundle();
        // Records whether the order came from the toolbar button or the bottom button.
        data.putString("from", fromToolbarButton ? "toolbar" : "button");
        logAnalyticsEvent(logAsPickup ? "pickup_send_purchase_request" : "delivery_send_purchase_request", data);
    }
    // endregion -----------------------------------------------------------------------------------------------


    @Override protected void setAdapter() {
        // The adapter is built only when the user is loaded and, whenever a shipping method is
        // chosen, discount data exists. Pickup-point shipping also needs the point list. For
        // example, a pickup order with the user loaded but no points yet builds nothing and only
        // updates the button text.
        boolean createAdapter = mUser != null; // show adapter when user is loaded

        ShippingMethod shippingMethod = getSelectedShippingMethod();
        if (shippingMethod != null) {
            if (shippingMethod.shippingMethodType() == ShippingMethodType.DeliveryAddress) {
                // Address delivery marks its data as filled as soon as an address exists.
                setDeliveryDataFilled();
            } else if (shippingMethod.shippingMethodType() == ShippingMethodType.DeliveryPoint) {
                // delivery points need no extra data before the adapter is built
            } else if (shippingMethod.shippingMethodType() == PickupPoint) {
                // Pickup rows need the Empik point list, which onCollectionPointSuccess supplies.
                createAdapter = createAdapter && mEmpikPoints != null;
            }

            if (mDiscountRequest == null) {
                // Without discount data, the base handler is called and the adapter is held back.
                // With no shipping method, discount data is not checked at all.
                onGetShippingMethodSuccess();
                createAdapter = false;
            }
        }

        if (createAdapter) {
            mAdapter = new SummaryAdapter(getActivity(),
                    mBasketItems,
                    mClientData,
                    mInvoiceData,
                    mCollectionPointData,
                    mPolishPostCollectionPointData,
                    this,
                    getPresenter().isInvoiceRequired(),
                    mDiscountRequest,
                    "pickup",
                    shippingMethod,
                    mAddress);

            mRecyclerView.setAdapter(mAdapter);

            // After building, the progress is hidden, the save button is shown and the flags are
            // recomputed from the current data.
            hideProgressBar();
            setProgressVisible(false);
            setSaveButtonVisible(true);
            setUserDataFilled();
            setPointDataFilled();
            setInvoiceDataFilled();

            // The pickup restriction check runs again on every rebuild; mCreateOrderButtonClicked
            // decides whether its result leads to an order.
            if (shippingMethod != null && mDiscountRequest != null && shippingMethod.shippingMethodType() == PickupPoint) {
                BigDecimal priceToRestrict = mDiscountRequest.total().subtract(mDiscountRequest.discount());
                getPresenter().restrictionUseCase(mBasketItems, priceToRestrict);
            }
        }

        // Runs on every call, even when no adapter was built, so the label always matches the
        // current flags.
        adjustBottomButtonTextToFragmentState();
    }

    @Override protected Integer getCollectionPointId() {
        // Assumes a shipping method is selected and, for pickup, that a point has been chosen.
        return getSelectedShippingMethod().shippingMethodType() == PickupPoint ? mCollectionPointData.id() : null;
    }

    @Override protected Integer getDeliveryPointId() {
        return getSelectedShippingMethod().shippingMethodType() == DeliveryPoint ? mPolishPostCollectionPointData.id() : null;
    }

    @Override protected String getPaymentType() {
        // Pickup points report "offline"; every other shipping type reports "online".
        return getSelectedShippingMethod().shippingMethodType() == PickupPoint ? CASH_ON_DELIVERY : "online";
    }

    @Override protected Integer getShippingId() {
        // Unlike the other getters, this one returns null when no shipping method is selected.
        return getSelectedShippingMethod() == null ? null : getSelectedShippingMethod().id();
    }

    private ShippingMethod getSelectedShippingMethod() {
        // Read fresh from user settings on every call, so a selection made elsewhere is seen
        // immediately.
        return getPresenter().getUserSettings().getSelectedPLShipping();
    }

    @Override protected Address getAddress() {
        if (getSelectedShippingMethod().shippingMethodType() == ShippingMethodType.DeliveryAddress) {
            return mAddress;
        } else {
            // Point-based shipping sends an address built only from the client's name and phone
            // plus the presenter's country code, with the street and city fields left null. This
            // needs mClientData to be non-null.
            return Address.builder()
                    .name(mClientData.name())
                    .surname(mClientData.surname())
                    .street(null)
                    .streetNum(null)
                    .flatNum(null)
                    .phoneNumber(mClientData.phone())
                    .phoneZoneNumber(mClientData.phonePrefix())
                    .postalCode(null)
                    .city(null)
                    .country(null)
                    .countryCode(getPresenter().getCountryCode())
                    .build();
        }
    }

    private void setDeliveryDataFilled() {
        if (mAddress != null) {
            // Logs only on the first change to filled; later calls only keep the flag true.
            if (!mDeliveryDataFilled) {
                logDelivery("filled", mAddress.city());
            }
            mDeliveryDataFilled = true;
        }
    }

    @Override public void onSummaryInfoSuccess(DiscountRequest discount) {
        super.onSummaryInfoSuccess(discount);

        ShippingMethod shippingMethod = getSelectedShippingMethod();

        // Only pickup shipping goes on to load collection points once summary info arrives.
        if (shippingMethod != null && shippingMethod.shippingMethodType() == PickupPoint) {
            getPresenter().getCollectionPoint();
        }
    }

    private void setUserDataFilled() {
        if (mClientData != null) {
            // Logs customer info only the first time the flag turns true.
            if (!mUserDataFilled) {
                logAddCustomerInfo(false, "filled");
            }
            mUserDataFilled = true;
        }
    }

    private void setPointDataFilled() {
        // Pickup needs an Empik point and delivery point needs a Polish Post point. Otherwise the
        // flag goes back to false; for example, switching from pickup to delivery point with no
        // post point chosen clears it.
        if (getSelectedShippingMethod() != null && mCollectionPointData != null && getSelectedShippingMethod().shippingMethodType() == PickupPoint) {
            if (!mPointDataFilled) {
                logPickup("filled", mCollectionPointData);
            }
            mPointDataFilled = true;
        } else if (getSelectedShippingMethod() != null && mPolishPostCollectionPointData != null && getSelectedShippingMethod().shippingMethodType() == DeliveryPoint) {
            if (!mPointDataFilled) {
                logPickup("filled", mPolishPostCollectionPointData);
            }
            mPointDataFilled = true;
        } else {
            mPointDataFilled = false;
        }
    }

    private void setInvoiceDataFilled() {
        if (mInvoiceData != null) {
            // Logs invoice info only the first time the flag turns true.
            if (!mInvoiceDataFilled) {
                logAddInvoiceInfo(true, "filled");
            }
            mInvoiceDataFilled = true;
        }
    }

    @Override public void onCollectionPointSuccess(ArrayList<EmpikCollectionPointData> points) {
        mEmpikPoints = points;
        // Preselects the saved pickup before building, so the new adapter shows it.
        setLastEmpikPoint();
        setAdapter();

        // Opens the picker after every successful load while the flag is set.
        if (mOpenCollectionPoint) {
            goToAnotherSection(R.layout.item_summary_collect_point);
        }
    }

    @Override public void onCollectionPointError(Throwable t) {
        // Every failure shows the same connection message, and mEmpikPoints keeps its previous
        // value.
        showErrorView(getMainActivity().getToolbar(), getString(R.string.common_connection_error));
    }

    @Override public boolean isItemPrint(Product item) {
        return getPresenter().isItemPrint(item);
    }

    @NonNull
    @Override
    protected String getLoggingScreenName() {
        // The same name that onResume and onActivityResult set.
        return "CartPickupOrder";
    }
    // endregion
}
