/*
 * Saves CategoriesFragment's loaded product list and its category and product ids into a Bundle
 * and reads them back, under keys prefixed by this class's name. save writes after the superclass,
 * while restore reads before it and returns early on a null bundle, so a fresh start keeps the
 * fields' defaults.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CategoriesFragment$$Icepick<T extends CategoriesFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.shop.categories.CategoriesFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mProducts = H.getParcelableArrayList(state, "mProducts");
    target.mCategoryId = H.getInt(state, "mCategoryId");
    target.mProductId = H.getInt(state, "mProductId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mProducts", target.mProducts);
    H.putInt(state, "mCategoryId", target.mCategoryId);
    H.putInt(state, "mProductId", target.mProductId);
  }
}
