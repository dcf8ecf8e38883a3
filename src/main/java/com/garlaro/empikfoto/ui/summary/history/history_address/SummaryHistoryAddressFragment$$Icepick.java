/*
 * Saves and restores the address fragment's list, current address and copy flag in a Bundle under
 * fixed keys, which must match between save and restore. restore does nothing for a null Bundle;
 * otherwise it reads its own keys before calling the superclass restore, while save lets the
 * superclass write first.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.order.Address;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SummaryHistoryAddressFragment$$Icepick<T extends SummaryHistoryAddressFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.history.history_address.SummaryHistoryAddressFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // A restored list replaces the empty list the fragment starts with.
    target.mList = H.getParcelableArrayList(state, "mList");
    target.mAddress = (Address) H.getParcelable(state, "mAddress");
    target.mCopyAddressData = H.getBoxedBoolean(state, "mCopyAddressData");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mList", target.mList);
    H.putParcelable(state, "mAddress", target.mAddress);
    H.putBoxedBoolean(state, "mCopyAddressData", target.mCopyAddressData);
  }
}
