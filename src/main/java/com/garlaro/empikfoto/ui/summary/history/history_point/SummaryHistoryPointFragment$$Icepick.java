/*
 * Saves and restores the point-history fragment's @State fields in a Bundle through Icepick. save
 * writes each field under its own name, restore reads each one back, and both go through the
 * helper H.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SummaryHistoryPointFragment$$Icepick<T extends com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.history.history_point.SummaryHistoryPointFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, as on a first launch, the fragment's fields stay as they are, including
    // the values set by create.
    if (state == null) {
      return;
    }
    // The list is stored as a plain Serializable, so reading it back needs an unchecked cast to
    // ArrayList<Double>.
    target.mListDistance = (ArrayList<Double>) H.getSerializable(state, "mListDistance");
    target.mPickupList = H.getIntegerArrayList(state, "mPickupList");
    target.mList = H.getParcelableArrayList(state, "mList");
    target.mCollectionPointData = H.getParcelable(state, "mCollectionPointData");
    target.mIsListReady = H.getBoolean(state, "mIsListReady");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass state is written before this class's fields, and on restore it is read after
    // them.
    super.save(target, state);
    H.putSerializable(state, "mListDistance", target.mListDistance);
    H.putIntegerArrayList(state, "mPickupList", target.mPickupList);
    H.putParcelableArrayList(state, "mList", target.mList);
    H.putParcelable(state, "mCollectionPointData", target.mCollectionPointData);
    H.putBoolean(state, "mIsListReady", target.mIsListReady);
  }
}
