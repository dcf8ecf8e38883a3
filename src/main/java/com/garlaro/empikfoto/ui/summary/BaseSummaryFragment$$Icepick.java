/*
 * Copies the fragment's annotated state fields into an Android Bundle and back, using the field
 * name as each key and Icepick's helper for the string, boolean, parcelable and serializable
 * types. save lets the parent injector write its fields first and then adds these; restore reads
 * these first and then hands the same bundle to the parent. A key must be spelled the same in save
 * and restore, or the restored field silently comes back empty.
 */
package com.garlaro.empikfoto.ui.summary;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.PaymentOptions;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.model.order_response.Order;
import com.garlaro.empikfoto.ui.summary.model.ClientData;

import icepick.Bundler;
import icepick.Injector;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class BaseSummaryFragment$$Icepick<T extends BaseSummaryFragment> extends Injector.Object<T> {
  /**
   * No custom bundlers are added to this map in this file, so the helper falls back to its
   * built-in handling for every field.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper receives a base key and the bundler map; every get and put below goes through it.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.BaseSummaryFragment$$Icepick.", BUNDLERS);

  /**
   * A null bundle means there is no saved state, so the fields keep their initial values, for
   * example mPaymentStarted stays false.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mPromoCode = H.getString(state, "mPromoCode");
    target.mOrderUUID = H.getString(state, "mOrderUUID");
    // BigDecimal is stored as a Serializable, so it needs a cast on the way back; a value saved
    // under this key with another type would fail here.
    target.mOrderValue = (BigDecimal) H.getSerializable(state, "mOrderValue");
    target.mUser = (User) H.getParcelable(state, "mUser");
    target.mAddress = (Address) H.getParcelable(state, "mAddress");
    target.mClientData = (ClientData) H.getParcelable(state, "mClientData");
    target.mCopyAddressData = H.getBoolean(state, "mCopyAddressData");
    target.mInvoiceData = (InvoiceData) H.getParcelable(state, "mInvoiceData");
    target.mIsUIBlocked = H.getBoolean(state, "mIsUIBlocked");
    target.mPaymentStarted = H.getBoolean(state, "mPaymentStarted");
    target.mDeliveryDataFilled = H.getBoolean(state, "mDeliveryDataFilled");
    target.mInvoiceDataFilled = H.getBoolean(state, "mInvoiceDataFilled");
    target.mOrder = (Order) H.getParcelable(state, "mOrder");
    target.mPaymentOptions = (PaymentOptions) H.getSerializable(state, "mPaymentOptions");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent's fields are written before this class's, which is the reverse of the order in
    // restore.
    super.save(target, state);
    H.putString(state, "mPromoCode", target.mPromoCode);
    H.putString(state, "mOrderUUID", target.mOrderUUID);
    H.putSerializable(state, "mOrderValue", target.mOrderValue);
    H.putParcelable(state, "mUser", target.mUser);
    H.putParcelable(state, "mAddress", target.mAddress);
    H.putParcelable(state, "mClientData", target.mClientData);
    H.putBoolean(state, "mCopyAddressData", target.mCopyAddressData);
    H.putParcelable(state, "mInvoiceData", target.mInvoiceData);
    H.putBoolean(state, "mIsUIBlocked", target.mIsUIBlocked);
    H.putBoolean(state, "mPaymentStarted", target.mPaymentStarted);
    H.putBoolean(state, "mDeliveryDataFilled", target.mDeliveryDataFilled);
    H.putBoolean(state, "mInvoiceDataFilled", target.mInvoiceDataFilled);
    H.putParcelable(state, "mOrder", target.mOrder);
    H.putSerializable(state, "mPaymentOptions", target.mPaymentOptions);
  }
}
