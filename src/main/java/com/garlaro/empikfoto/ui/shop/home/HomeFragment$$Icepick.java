/*
 * Saves and restores HomeFragment's category list, promotion list and list position in a Bundle,
 * so they survive recreation. Keys are namespaced by the prefix passed to the helper, and restore
 * does nothing on a null Bundle.
 */
package com.garlaro.empikfoto.ui.shop.home;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment$$Icepick<T extends HomeFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.garlaro.empikfoto.ui.shop.home.HomeFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      // With no saved state the fields keep their defaults; for example, mScrollY stays -1.
      return;
    }
    target.mCategories = HELPER.getParcelableArrayList(state, "mCategories");
    target.mHomePromotions = HELPER.getParcelableArrayList(state, "mHomePromotions");
    target.mScrollY = HELPER.getInt(state, "mScrollY");
    // Superclass state is restored after this class's fields and saved before them.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putParcelableArrayList(state, "mCategories", target.mCategories);
    HELPER.putParcelableArrayList(state, "mHomePromotions", target.mHomePromotions);
    HELPER.putInt(state, "mScrollY", target.mScrollY);
  }
}
