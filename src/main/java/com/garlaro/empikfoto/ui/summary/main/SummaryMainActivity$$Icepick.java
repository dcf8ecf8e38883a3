/*
 * Saves the summary activity's gathered order data into a Bundle and puts it back on recreation.
 * The field names serve as keys under a class-specific prefix held by H. Parcelable fields go
 * through the parcel calls, and the copy flag goes through the boolean call.
 */
package com.garlaro.empikfoto.ui.summary.main;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.ui.summary.model.ClientData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SummaryMainActivity$$Icepick<T extends SummaryMainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.main.SummaryMainActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, the fields keep their current values and the superclass restore is
    // skipped as well.
    if (state == null) return;
    target.mUser = (User) H.getParcelable(state, "mUser");
    target.mClientData = (ClientData) H.getParcelable(state, "mClientData");
    target.mInvoiceData = (InvoiceData) H.getParcelable(state, "mInvoiceData");
    target.mAddress = (Address) H.getParcelable(state, "mAddress");
    target.mCopyAddressData = H.getBoolean(state, "mCopyAddressData");
    target.mCollectionPointData = (EmpikCollectionPointData) H.getParcelable(state, "mCollectionPointData");
    // This class's own fields are restored before the superclass ones; save writes them in the
    // opposite order.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mUser", target.mUser);
    H.putParcelable(state, "mClientData", target.mClientData);
    H.putParcelable(state, "mInvoiceData", target.mInvoiceData);
    H.putParcelable(state, "mAddress", target.mAddress);
    // Each key must match the one read in restore, one key per @State field of
    // SummaryMainActivity.
    H.putBoolean(state, "mCopyAddressData", target.mCopyAddressData);
    H.putParcelable(state, "mCollectionPointData", target.mCollectionPointData);
  }
}
