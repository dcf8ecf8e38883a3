/*
 * Saves and restores the fragment's @State fields (loaded orders, active filter and tab position)
 * in a Bundle, using keys that match the field names.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ProfileOrdersFragment$$Icepick<T extends ProfileOrdersFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.profile.orders.ProfileOrdersFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the field initialisers stay as they are.
    if (state == null) {
      return;
    }
    target.mOrders = H.getParcelableArrayList(state, "mOrders");
    target.mOrderFilter = H.getString(state, "mOrderFilter");
    target.mTabPosition = H.getInt(state, "mTabPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // On save the superclass state is written first, while on restore it is read last, after this
    // class's fields.
    super.save(target, state);
    H.putParcelableArrayList(state, "mOrders", target.mOrders);
    H.putString(state, "mOrderFilter", target.mOrderFilter);
    H.putInt(state, "mTabPosition", target.mTabPosition);
  }
}
