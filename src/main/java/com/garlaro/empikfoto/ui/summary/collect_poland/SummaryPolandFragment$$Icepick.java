/*
 * Saves the fragment's summary-screen fields into an Android Bundle and restores them from it, so
 * that they survive when the fragment is recreated. The restore method reads each field by its key
 * and then hands over to the parent helper. The save method lets the parent write first and then
 * writes each field. A field's key must be the same string in both methods, or the value comes
 * back as the type's default.
 */
package com.garlaro.empikfoto.ui.summary.collect_poland;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.summary.BaseSummaryFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SummaryPolandFragment$$Icepick<T extends SummaryPolandFragment> extends BaseSummaryFragment$$Icepick<T> {
  /**
   * No custom bundlers are registered, so every field goes through the helper's typed Bundle
   * accessors.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.collect_poland.SummaryPolandFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so every field keeps its initial value and the parent
    // restore is skipped as well.
    if (state == null) return;
    target.mCreateOrderButtonClicked = H.getBoolean(state, "mCreateOrderButtonClicked");
    target.mUserDataFilled = H.getBoolean(state, "mUserDataFilled");
    target.mEmpikPoints = H.getParcelableArrayList(state, "mEmpikPoints");
    target.mPointDataFilled = H.getBoolean(state, "mPointDataFilled");
    target.mIsErrorOccurred = H.getBoolean(state, "mIsErrorOccurred");
    target.mInvoiceDataFilled = H.getBoolean(state, "mInvoiceDataFilled");
    target.mOpenCollectionPoint = H.getBoolean(state, "mOpenCollectionPoint");
    target.mCollectionPointData = H.getParcelable(state, "mCollectionPointData");
    target.mPolishPostCollectionPointData = H.getParcelable(state, "mPolishPostCollectionPointData");
    // The parent's fields are restored after this class's own fields.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent writes its fields first; the order does not matter for reading because each value
    // is looked up by key.
    super.save(target, state);
    H.putBoolean(state, "mCreateOrderButtonClicked", target.mCreateOrderButtonClicked);
    H.putBoolean(state, "mUserDataFilled", target.mUserDataFilled);
    H.putParcelableArrayList(state, "mEmpikPoints", target.mEmpikPoints);
    H.putBoolean(state, "mPointDataFilled", target.mPointDataFilled);
    H.putBoolean(state, "mIsErrorOccurred", target.mIsErrorOccurred);
    H.putBoolean(state, "mInvoiceDataFilled", target.mInvoiceDataFilled);
    H.putBoolean(state, "mOpenCollectionPoint", target.mOpenCollectionPoint);
    H.putParcelable(state, "mCollectionPointData", target.mCollectionPointData);
    H.putParcelable(state, "mPolishPostCollectionPointData", target.mPolishPostCollectionPointData);
  }
}
