/*
 * Saves and restores the invoice screen's own fields in a Bundle through Icepick's helper, on top
 * of the base summary activity's saver. save lets the parent write its state first, then stores
 * seven fields, each under a key equal to its field name. restore reads the same keys back and
 * then hands the bundle to the parent.
 */
package com.garlaro.empikfoto.ui.summary.invoice;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.ui.summary.BaseSummaryDataActivity$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SummaryInvoiceActivity$$Icepick<T extends SummaryInvoiceActivity> extends BaseSummaryDataActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper gets the class-name prefix and an empty bundler map, so only the helper's built-in
   * typed put and get calls are used.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.invoice.SummaryInvoiceActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no bundle, the target keeps its initial values, and the parent restore is skipped as
    // well.
    if (state == null) {
      return;
    }
    target.mIsChecked = H.getBoxedBoolean(state, "mIsChecked");
    target.mCopyAddress = H.getBoxedBoolean(state, "mCopyAddress");
    target.mNipData = H.getString(state, "mNipData");
    target.mAddress = (Address) H.getParcelable(state, "mAddress");
    target.mTabPosition = H.getBoxedInt(state, "mTabPosition");
    target.mInvoiceData = (InvoiceData) H.getParcelable(state, "mInvoiceData");
    target.mFromActivity = H.getBoxedInt(state, "mFromActivity");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // Each key must match its restore counterpart exactly, or that value comes back missing after
    // recreation.
    H.putBoxedBoolean(state, "mIsChecked", target.mIsChecked);
    H.putBoxedBoolean(state, "mCopyAddress", target.mCopyAddress);
    H.putString(state, "mNipData", target.mNipData);
    H.putParcelable(state, "mAddress", target.mAddress);
    H.putBoxedInt(state, "mTabPosition", target.mTabPosition);
    H.putParcelable(state, "mInvoiceData", target.mInvoiceData);
    H.putBoxedInt(state, "mFromActivity", target.mFromActivity);
  }
}
