/*
 * Copies the activity's six restorable fields into and out of a Bundle under fixed string keys, so
 * they survive the activity being recreated. restore and save mirror each other: each field is
 * read under the same key it is written with, so a key renamed in one method must be renamed in
 * the other.
 */
package com.garlaro.empikfoto.ui.summary.history;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.User;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SummaryHistoryActivity$$Icepick<T extends SummaryHistoryActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper is built with a class-specific prefix and the shared bundler map, which nothing in
   * this class fills.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.history.SummaryHistoryActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their current values and the
    // superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.mFromActivity = H.getBoxedInt(state, "mFromActivity");
    target.mCollectionPointData = (EmpikCollectionPointData) H.getParcelable(state, "mCollectionPointData");
    target.mHistoryList = H.getParcelableArrayList(state, "mHistoryList");
    target.mUser = (User) H.getParcelable(state, "mUser");
    target.mAddress = (Address) H.getParcelable(state, "mAddress");
    target.mCopyAddressData = H.getBoxedBoolean(state, "mCopyAddressData");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes its state first, and this class's keys are then added to the same
    // Bundle.
    super.save(target, state);
    H.putBoxedInt(state, "mFromActivity", target.mFromActivity);
    H.putParcelable(state, "mCollectionPointData", target.mCollectionPointData);
    H.putParcelableArrayList(state, "mHistoryList", target.mHistoryList);
    H.putParcelable(state, "mUser", target.mUser);
    H.putParcelable(state, "mAddress", target.mAddress);
    H.putBoxedBoolean(state, "mCopyAddressData", target.mCopyAddressData);
  }
}
