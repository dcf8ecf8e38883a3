/*
 * Drives a checkout summary screen: it loads the user's client, address and invoice data, asks the
 * presenter for a priced summary of the basket, builds and submits an order, then starts a PayPal
 * or Dotpay payment and reacts to its outcome. Subclasses supply the shipping, collection point,
 * phone and payment type through abstract getters and draw the list in setAdapter, which is called
 * again after every data change. Results come back through the listener and view callbacks
 * (onUserData*, onSummaryInfo*, onCheckUpdate*, onCreateOrder*, onPayment*), each of which updates
 * the fields and the hosting SummaryMainActivity, which must be the activity. Most fields survive
 * recreation through Icepick, while the basket items go through the presenter.
 */
package com.garlaro.empikfoto.ui.summary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.PaymentOptions;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.CreateOrder;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.Payment;
import com.garlaro.empikfoto.domain.model.order.ProductOrder;
import com.garlaro.empikfoto.domain.model.order.Shipping;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.model.order_response.Order;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.summary.collect_poland.SummaryAdapter;
import com.garlaro.empikfoto.ui.summary.listener.SummaryDataListener;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainActivity;
import com.garlaro.empikfoto.ui.summary.main.SummaryMainDataListener;
import com.garlaro.empikfoto.ui.summary.model.ClientData;
import com.garlaro.empikfoto.ui.utils.FilterUtil;
import com.garlaro.empikfoto.ui.utils.Utils;

import icepick.State;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentManagerCallback;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation;

public abstract class BaseSummaryFragment<P extends BaseSummaryPresenter> extends BaseFragment<P> implements
        SummaryDataListener, SummaryMainDataListener, BaseCreateOrderView, PaymentManagerCallback {

  /**
   * The request codes tell onActivityResult which screen returned; this class's onActivityResult
   * handles only the delivery and invoice pairs, and the list and button variants of each pair
   * share one handling path.
   */
  protected static final int REQUEST_CLIENT_LIST = 1000;
  protected static final int REQUEST_CLIENT_BUTTON = 1001;
  protected static final int REQUEST_DELIVERY_LIST = 1002;
  protected static final int REQUEST_DELIVERY_BUTTON = 1003;
  protected static final int REQUEST_INVOICE_LIST = 1004;
  protected static final int REQUEST_INVOICE_BUTTON = 1005;
  protected static final int REQUEST_PAYMENT_OPTIONS_LIST = 1006;
  protected static final int REQUEST_PAYMENT_OPTIONS_BUTTON = 1007;
  protected static final int REQUEST_POINT_LIST = 1008;
  protected static final int REQUEST_POINT_BUTTON = 1009;
  protected static final int REQUEST_PAY_PAL_PAYMENT = 1010;
  protected static final int REQUEST_DELIVERY_TYPE_LIST = 1011;
  protected static final int REQUEST_DELIVERY_TYPE_BUTTON = 1012;
  protected static final int REQUEST_POST_POINT_LIST = 1013;
  protected static final int REQUEST_POST_POINT_BUTTON = 1014;
  //Icepick
  @State protected String mPromoCode;
  /**
   * The order UUID survives recreation, and onCheckUpdateSuccess creates it only when it is null,
   * so a retried order creation reuses the same id.
   */
  @State String mOrderUUID;
  /**
   * The basket items are not Icepick state; onSaveInstanceState hands them to the presenter and
   * onCreate reads them back.
   */
  protected ArrayList<BasketItem> mBasketItems;
  @State protected BigDecimal mOrderValue;
  @State protected User mUser;
  @Inject protected Navigator mNavigator;
  @State protected Address mAddress;
  @State protected ClientData mClientData;
  @State protected boolean mCopyAddressData;
  @State protected InvoiceData mInvoiceData;

  @BindView(R.id.recycler_view) protected RecyclerView mRecyclerView;
  @BindView(R.id.progress_bar) protected FrameLayout mProgressBar;
  @BindView(R.id.summary_below_button) protected Button mSave;
  @BindView(R.id.shadow) protected View shadow;
  @BindView(R.id.progress) protected RelativeLayout mProgress;

  protected SummaryAdapter mAdapter;
  protected DiscountRequest mDiscountRequest;
  @BindView(R.id.block_view) protected View mBlockUIView;
  /**
   * mIsUIBlocked is set when order creation fails; mPaymentStarted is true only between starting a
   * Dotpay payment and one of the payment callbacks.
   */
  @State boolean mIsUIBlocked;
  @State boolean mPaymentStarted = false;
  @State protected boolean mDeliveryDataFilled;
  @State protected boolean mInvoiceDataFilled;
  /**
   * This is the time of the last accepted click, in milliseconds, and canClick uses it to drop
   * rapid repeat taps.
   */
  private long lastTimeClicked = 0;
  /**
   * runPayPalPayment and runDotPayPayment both read this order, so it must be set before
   * runPayment is called.
   */
  @State protected Order mOrder;
  @State protected PaymentOptions mPaymentOptions;

  protected abstract Address getAddress();

  protected abstract Integer getShippingId();

  protected abstract void setAdapter();

  protected abstract void onFinishSummaryButtonClick(boolean isOrderButton);

  protected abstract void adjustBottomButtonTextToFragmentState();

  protected abstract String getLoggingScreenName();

  protected abstract Integer getCollectionPointId();

  protected abstract Integer getDeliveryPointId();

  protected abstract String getPhone();

  protected abstract String getPaymentType();

  protected abstract void navigateToSummaryEnd();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The listener is registered with the activity before any request is made, so the activity's
    // order button and data callbacks reach this fragment.
    super.onCreate(savedInstanceState);
    setListener();
    // User data is fetched only if mUser is still null after super.onCreate, so a screen restored
    // with a user skips the request.
    if (mUser == null) {
      incrementIdling();
      getPresenter().getUserData();
    }
    // On recreation the presenter's saved basket is restored; on a fresh start the saved basket
    // and the cached shipping methods are wiped, so nothing from an earlier checkout carries over.
    if (savedInstanceState != null) {
      mBasketItems = getPresenter().restoreBasketItemsState();
    } else {
      getPresenter().deleteBasketItemsState();
      getPresenter().clearShippings();
    }
    // The discount result is never kept across creation, so the summary is always requested again.
    mDiscountRequest = null;
  }

  protected void downloadShippings() {
    // With no shipping method chosen, the methods are downloaded first; otherwise the summary
    // request goes out straight away.
    if (getShippingId() == null) {
      downloadShipping();
    } else {
      onGetShippingMethodSuccess();
    }
  }

  @Override public void onGetShippingMethodSuccess() {
    // The summary request carries the basket built by createSummaryInfoItem and the current
    // shipping id; its answer arrives in onSummaryInfoSuccess or onSummaryInfoError.
    getPresenter().getSummaryInfo(createSummaryInfoItem(), getShippingId());
  }

  @Override
  public void onGetShippingMethodError(Throwable e) {
    showErrorView(getMainActivity().getToolbar(), getString(R.string.common_connection_error));
    hideProgressBar();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The basket is saved through the presenter because it is not an @State field.
    getPresenter().saveBasketItemsState(mBasketItems);
  }

  protected void showToolbarButton() {
    getMainActivity().showOrderButton();
  }

  protected void hideToolbarButton() {
    getMainActivity().hideOrderButton();
  }

  private void setListener() {
    getMainActivity().setListener(this);
  }

  private InvoiceData getInvoiceData() {
    return mInvoiceData;
  }

  @Override
  public void onResume() {
    super.onResume();
    // If shipping was changed elsewhere while a method is selected, the old list is dropped and
    // the summary is requested again with a spinner; onSummaryInfoSuccess resets the changed flag.
    if (getPresenter().getUserSettings().wasShippingChanged() && getShippingId() != null) {
      mDiscountRequest = null;
      mRecyclerView.setAdapter(null);
      setProgressVisible(true);
      onGetShippingMethodSuccess();
    }
    adjustBottomButtonTextToFragmentState();
    // mPaymentStarted still being true here means neither payment callback has run, so the app
    // language is reset and the retry dialog is shown as for a failure.
    if (mPaymentStarted) {
      ((BaseActivity) getContext()).setLanguage();
      onPaymentFailure(null);
    }
  }

  /**
   * Builds one ProductOrder per basket item, counting it through getItemCount; the calendar begin
   * date is set only for products that have a calendar date.
   */
  private List<ProductOrder> getProductOrders() {
    List<ProductOrder> productOrders = new ArrayList<>();

    for (BasketItem basketItem : mBasketItems) {
      ProductOrder.Builder builder = ProductOrder.builder()
          .productId(basketItem.product().id())
          .count(getItemCount(basketItem))
          .itemPrice(basketItem.product().price())
          .collage(
              getPresenter().getCollageDefinition(basketItem, getCollageMaxParts(), getCollageBorderSize()))
          .photos(getPresenter().getPhotoOrders(basketItem))
          .extras(null);
      if (basketItem.product().calendarDate() != null) {
        builder.calendarBeginDate(basketItem.product().calendarDate().getDateFormat());
      }
      productOrders.add(builder.build());
    }

    return productOrders;
  }

  private float getCollageBorderSize() {
    TypedValue typedValue = new TypedValue();
    getResources().getValue(R.dimen.collage_border_size, typedValue, true);
    // The dimension resource is read as a raw float through TypedValue (references resolved), not
    // converted to pixels.
    return typedValue.getFloat();
  }

  private float getCollageMaxParts() {
    TypedValue typedValue = new TypedValue();
    getResources().getValue(R.dimen.collage_max_parts, typedValue, true);
    return typedValue.getFloat();
  }

  protected void setProgressVisible(boolean visibility) {
    // The save button is disabled while the progress view shows, so the order cannot be submitted
    // twice during a request.
    mSave.setEnabled(!visibility);
    mProgress.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  protected void setSaveButtonVisible(boolean visibility) {
    // The shadow is shown or hidden together with the save button.
    if (visibility) {
      mSave.setVisibility(View.VISIBLE);
      shadow.setVisibility(View.VISIBLE);
    } else {
      mSave.setVisibility(View.GONE);
      shadow.setVisibility(View.GONE);
    }
  }

  @Override public void onOrderClick() {
    // The toolbar order button passes true and the bottom button passes false, so subclasses can
    // tell the two entry points apart.
    onFinishSummaryButtonClick(true);
  }

  @OnClick(R.id.summary_below_button)
  void onButtonClick() {
    onFinishSummaryButtonClick(false);
  }

  private BasketDiscountItem createSummaryInfoItem() {
    // These are parallel lists: index i of each describes the same basket item.
    ArrayList<Integer> productIds = new ArrayList<>();
    ArrayList<Integer> productNums = new ArrayList<>();

    for (BasketItem item : mBasketItems) {
      productIds.add(item.product().id());
      productNums.add(getItemCount(item));
    }
    return BasketDiscountItem.create(mOrderValue, mPromoCode, productIds, productNums,
        getShippingId());
  }

  protected int getItemCount(BasketItem item) {
    // For prints, the count is the sum of the per-photo copies, so photos with 2 and 3 copies give
    // 5; other products use the item's own count.
    if (getPresenter().isItemPrint(item.product())) {
      int result = 0;
      for (Photo photo : item.photos()) {
        result += photo.count();
      }
      return result;
    } else {
      return item.count();
    }
  }

  protected void hideProgressBar() {
    mProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // the same onActivityResult for delivery dialog and button
      case REQUEST_DELIVERY_LIST:
      case REQUEST_DELIVERY_BUTTON:
        onDelivery(resultCode, data, requestCode);
        break;
      case REQUEST_INVOICE_LIST:
      case REQUEST_INVOICE_BUTTON:
        // Invoice data is taken only on RESULT_OK; any other result leaves the current invoice
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
          mInvoiceData = data.getParcelableExtra("invoiceClientData");
          setAdapter();
          getMainActivity().setInvoiceData(mInvoiceData);
        }
        break;
    }
  }

  private void onDelivery(int resultCode, Intent data, int requestCode) {
    // On RESULT_OK the returned address replaces the current one; setAdapter runs before the
    // delivery row is updated, so the update reaches the new adapter.
    if (resultCode == Activity.RESULT_OK) {
      mAddress = data.getParcelableExtra("addressData");
      mCopyAddressData = data.getBooleanExtra("copyAddressData", false);
      boolean cleanInvoiceData = data.getBooleanExtra("clearInvoiceData", false);
      setAdapter();

      if (mAddress != null && mAdapter != null) {
        mAdapter.updateDeliveryAddress(mAddress,
            getPresenter().getUserSettings().getCurrentCountryName());
      }

      // The delivery screen can ask for the invoice to be cleared, in which case the invoice is
      // reset both here and on the activity.
      if (cleanInvoiceData) {
        mInvoiceDataFilled = false;
        mInvoiceData = null;
        if (mAdapter != null) {
          mAdapter.updateInvoice(null);
        }
        getMainActivity().setInvoiceData(mInvoiceData);
      }
      getMainActivity().setAddressData(mAddress);
      getMainActivity().setCopyAddressData(mCopyAddressData);
      mDeliveryDataFilled = true;
      setAnalyticsScreenName("CartDeliverOrder");
      // The analytics event records whether the delivery screen was opened from the list or from
      // the button.
      logDelivery(requestCode == REQUEST_DELIVERY_LIST ? "list"
          : "button", mAddress.city());
    } else if (resultCode == 300) {
      // a collection point was chosen instead of delivery
      mAddress = null;
      mInvoiceData = null;
      mInvoiceDataFilled = false;
      mDeliveryDataFilled = false;
      mCopyAddressData = false;
      getMainActivity().setAddressData(mAddress);
      getMainActivity().setInvoiceData(mInvoiceData);
      getMainActivity().setCopyAddressData(mCopyAddressData);
      getMainActivity().goToSummaryPoint();
    }
    // The button text is refreshed for every result, including a cancelled one.
    adjustBottomButtonTextToFragmentState();
  }

  @Override
  public void onSummaryInfoSuccess(DiscountRequest discountRequest) {
    // Storing the discount result and clearing the shipping-changed flag happens before
    // setAdapter, which builds the list from that result.
    mDiscountRequest = discountRequest;
    getPresenter().getUserSettings().setShippingChanged(false);
    setAdapter();
    adjustBottomButtonTextToFragmentState();
  }

  @Override
  public void onSummaryInfoError(Throwable e) {
    showErrorView(getMainActivity().getToolbar(), getString(R.string.common_connection_error));
    hideProgressBar();
  }

  private void blockUI() {
    // A blocked screen hides the toolbar order button, relabels the bottom button as a retry and
    // shows the overlay view.
    getMainActivity().isToolbarButtonVisible(false);
    mSave.setText(getString(R.string.common_try_again));
    mBlockUIView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCreateOrderError(Throwable e) {
    mIsUIBlocked = true;
    setProgressVisible(false);
    blockUI();

    if (e != null) {
      // An IOException, either thrown directly or as the direct cause, counts as a connection
      // error and returns early; every other error, or a null one, is logged as a server error.
      if (e instanceof IOException || (e.getCause() != null && e.getCause() instanceof IOException)) {
        logConnectionError();
        // super.showErrorView is used instead of this class's override, so the save button stays
        // visible with its retry label.
        super.showErrorView(getMainActivity().getToolbar(), getString(R.string.common_connection_error));
        return;
      } else {
        // Only non-network errors are sent to Crashlytics.
        Crashlytics.log("Create order");
        Crashlytics.logException(e);
      }
    }
    logServerError();
    super.showErrorView(getMainActivity().getToolbar(), getString(R.string.common_create_order_error));
  }

  private void logConnectionError() {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", getLoggingScreenName());
    bundle.putString("event_type", "create_order_request");
    bundle.putString("error_type", "connection_error");
    logAnalyticsEvent("business_error", bundle);
  }

  private void logServerError() {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", getLoggingScreenName());
    bundle.putString("event_type", "create_order_request");
    bundle.putString("error_type", "server_error");
    logAnalyticsEvent("business_error", bundle);
  }

  @Override
  public void onCheckUpdateError(Throwable e) {
    setProgressVisible(false);
    showErrorView(getMainActivity().getToolbar(), getString(R.string.common_connection_error));
  }

  @Override
  protected void showErrorView(View view, CharSequence text) {
    // Every error shown through this override also hides the save button and its shadow.
    super.showErrorView(view, text);
    setSaveButtonVisible(false);
  }

  @Override
  public void onCheckUpdateSuccess(String message, final String url) {
    // When both a message and a URL are given, an update dialog is shown and no order is created;
    // cancelling the dialog just removes the progress.
    if (message != null && url != null) {
      // update dialog
      new AlertDialog.Builder(getActivity(), R.style.DialogStyle).setMessage(message)
          .setOnCancelListener(dialog -> setProgressVisible(false))
          .setPositiveButton(R.string.common_update, (dialog, which) -> {
            dialog.dismiss();
            mNavigator.startUpdateIntent(url);
          })
          .create()
          .show();
    } else {
      // Otherwise the order is built from the current invoice, payment, basket and shipping data
      // and sent with the UUID, which is created only once.
      if (mOrderUUID == null) {
        mOrderUUID = Utils.getRandomUUID();
      }
      CreateOrder createOrder = CreateOrder.builder()
          .invoice(getInvoiceData())
          .payment(getPayment())
          .products(getProductOrders())
          .shipping(getShipping())
          .albumId(getPresenter().getAlbumId())
          .build();
      getPresenter().createOrder(createOrder, mOrderUUID);
    }
  }

  private Shipping getShipping() {
    // The point and delivery ids and the address come from the subclass, so each screen fills in
    // only the parts that apply to it.
    return Shipping.builder()
        .shippingMethodId(getShippingId())
        .collectionPointId(getCollectionPointId())
        .deliveryPointId(getDeliveryPointId())
        .address(getAddress())
        .build();
  }

  private Payment getPayment() {
    return Payment.builder()
        .type(getPaymentType())
        .promoCode(mPromoCode.isEmpty() ? null : mPromoCode)
        .build();
  }

  @Override
  public void onUserDataSuccess(User user) {
    mUser = user;
    mClientData = user.clientData();
    // FilterUtil picks which of the user's invoices and addresses to use, based on the user
    // settings.
    mInvoiceData = FilterUtil.getInstance(getPresenter().getUserSettings()).filterInvoice(user);
    mAddress = FilterUtil.getInstance(getPresenter().getUserSettings()).filterLastAddress(user);

    // The activity gets the same values so other summary screens can use them.
    getMainActivity().setUser(mUser);
    getMainActivity().setClientData(mClientData);
    getMainActivity().setInvoiceData(mInvoiceData);
    getMainActivity().setAddressData(mAddress);
    setAdapter();
  }

  @Override
  public void onUserDataError(Throwable e) {
    hideProgressBar();
    showErrorView(getMainActivity().getToolbar(), getString(R.string.common_connection_error));
  }

  protected SummaryMainActivity getMainActivity() {
    // The cast fails if the fragment is hosted by any activity other than SummaryMainActivity.
    return (SummaryMainActivity) getActivity();
  }

  protected void logAddCustomerInfo(boolean deliveryPoint, String from) {
    Bundle params = getProductBundle(from);
    logAnalyticsEvent(deliveryPoint ? "delivery_add_customer_info"
        : "pickup_add_customer_info", params);
  }

  protected void logDelivery(String from, String city) {
    Bundle params = getProductBundle(from);
    params.putString("city", city);
    logAnalyticsEvent("add_delivery_info", params);
  }

  protected void logPickup(String from, EmpikCollectionPointData point) {
    logPickup(from, point.id(), point.name(), point.street(), point.city());
  }

  protected void logPickup(String from, PolishPostCollectionPointData point) {
    logPickup(from, point.id(), point.name(), point.street(), point.city());
  }

  private void logPickup(String from, Integer id, String shopName, String street, String city) {
    Bundle params = getProductBundle(from);
    // The id is unboxed, so a point must have a non-null id.
    params.putInt("shop_id", id);
    params.putString("shop_name", shopName);
    params.putString("shop_street", street);
    params.putString("shop_city", city);
    logAnalyticsEvent("add_pickup_info", params);
  }

  protected void logAddInvoiceInfo(boolean deliveryPoint, String from) {
    Bundle params = getProductBundle(from);
    logAnalyticsEvent(
        deliveryPoint ? "delivery_add_invoice_info"
            : "pickup_add_invoice_info", params);
  }

  @NonNull
  private Bundle getProductBundle(String from) {
    Bundle params = new Bundle();
    params.putString("from", from);
    return params;
  }

  @Override
  public void onCreateOrderShippingChangedError() {
    // The cached methods are cleared and downloaded again, and the user is told in a dialog that
    // can only be closed with OK.
    getPresenter().clearShippings();
    mDiscountRequest = null;
    mRecyclerView.setAdapter(null);
    setProgressVisible(true);
    downloadShipping();
    new AlertDialog.Builder(getActivity(), R.style.DialogStyle).setMessage(
        getString(R.string.delivery_method_changed))
        .setCancelable(false)
        .setPositiveButton(R.string.summary_dialog_ok, null)
        .create()
        .show();
  }

  @Override public void onPaymentSuccess(PaymentEndedEventArgs paymentArgs) {
    mPaymentStarted = false;
    setLanguage();
    // Only a status exactly equal to "rejected" is treated as a failure; null arguments, a null
    // result or any other status lead to the summary end screen.
    if (paymentArgs != null
        && paymentArgs.getPaymentResult() != null
        && paymentArgs.getPaymentResult().getStatus() != null
        && paymentArgs.getPaymentResult().getStatus().compareTo("rejected") == 0) {
      onPaymentFailure(null);
    } else {
      navigateToSummaryEnd();
    }
  }

  @Override public void onPaymentFailure(PaymentEndedEventArgs paymentArgs) {
    mPaymentStarted = false;
    setLanguage();
    // The dialog cannot be cancelled: "no" goes to the summary end screen and "yes" starts the
    // same payment method again.
    new AlertDialog.Builder(getContext(), R.style.DialogStyle).setMessage(
        R.string.check_out_payment_error_message)
        .setCancelable(false)
        .setNegativeButton(R.string.check_out_payment_error_message_no, (final DialogInterface dialog, final int which) -> {
              navigateToSummaryEnd();
            }

        )
        .setPositiveButton(R.string.check_out_payment_error_message_yes,
            (final DialogInterface dialog, final int which) -> {
              dialog.dismiss();
              runPayment();
            })
        .create()
        .show();
  }

  protected void runPayment() {
    // PayPal is checked first; if neither method is active, nothing happens.
    if (getPresenter().isPalPayUsedAsPayment()) {
      runPayPalPayment();
    } else if (getPresenter().isDotPayUsedAsPayment()) {
      runDotPayPayment();
    }
  }

  private void runPayPalPayment() {
    String url = mOrder.payment().link();
    mNavigator.navigateToPayPalActivity(this, url, REQUEST_PAY_PAL_PAYMENT);
  }

  private void runDotPayPayment() {
    // the second merchant id is used only for non-card payment options
    String id;
    // A null option or a credit card payment uses the first merchant id, and every other option
    // uses the second.
    if (mPaymentOptions == null) {
      id = getString(R.string.DOTPAY_MERCHANT_ID);
    } else if (mPaymentOptions == PaymentOptions.CREDIT_CARD) {
      id = getString(R.string.DOTPAY_MERCHANT_ID);
    } else {
      id = getString(R.string.DOTPAY_MERCHANT_ID2);
    }
    PaymentInformation paymentInformation = getPresenter().createPayment(id, getAddress(), getInvoiceData(), getPresenter().getUserSession().getEmail(), mOrder.priceToPay(), mOrder.number(),
        getPresenter().getUserSettings().getCurrency(), getString(R.string.payment_title), getPhone());
    // The flag is set before the payment screen starts, so onResume can tell that a payment ended
    // without a callback.
    mPaymentStarted = true;
    runPaymentIntent(paymentInformation);
  }

  private void runPaymentIntent(PaymentInformation paymentInformation) {
    // The toolbar colours, language and callback are set before initialize, so the payment screen
    // uses them and reports its result to this fragment.
    Configuration.setToolBarBackgroundColor(R.color.bloodOrange);
    Configuration.setToolBarTitleTextColor(R.color.white);
    PaymentManager.getInstance()
        .setApplicationLanguage(getPresenter().getUserSettings().getPaymentLanguage());
    PaymentManager.getInstance().setPaymentManagerCallback(this);
    PaymentManager.getInstance().initialize(getActivity(), paymentInformation);
  }

  private void downloadShipping() {
    getPresenter().downloadShippings();
  }

  protected boolean canClick() {
    // Allows at most one click per second: after a click at 5000 ms, a click at 5800 is rejected,
    // while one at 6000 is accepted because 6000 is not greater than 6000. Only accepted clicks
    // move the timestamp.
    if (lastTimeClicked + 1000 > System.currentTimeMillis()) {
      return false;
    }
    lastTimeClicked = System.currentTimeMillis();
    return true;
  }
}
