/*
 * Copies the fragment's basket item, product type and four flags into a saved-state Bundle and
 * back, so that a recreated ChangeOrderFragment keeps them. save writes each field under its own
 * field name, and restore reads the same keys back.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ChangeOrderFragment$$Icepick<T extends ChangeOrderFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.book.change_order.ChangeOrderFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so the fields keep the values that create or their
    // initializers gave them.
    if (state == null) {
      return;
    }
    target.mBasketItem = (BasketItem) H.getParcelable(state, "mBasketItem");
    target.mProductType = (ProductType) H.getParcelable(state, "mProductType");
    target.mIsInProductMode = H.getBoolean(state, "mIsInProductMode");
    target.mIsAutomatic = H.getBoolean(state, "mIsAutomatic");
    target.mIsAutomaticForFirebase = H.getBoolean(state, "mIsAutomaticForFirebase");
    target.mScrolledToLastPosition = H.getBoolean(state, "mScrolledToLastPosition");
    // The superclass is restored after these fields are filled, while save calls the superclass
    // first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // Both model objects go in as Parcelables and the four flags as booleans, and the keys must
    // match those read in restore.
    H.putParcelable(state, "mBasketItem", target.mBasketItem);
    H.putParcelable(state, "mProductType", target.mProductType);
    H.putBoolean(state, "mIsInProductMode", target.mIsInProductMode);
    H.putBoolean(state, "mIsAutomatic", target.mIsAutomatic);
    H.putBoolean(state, "mIsAutomaticForFirebase", target.mIsAutomaticForFirebase);
    H.putBoolean(state, "mScrolledToLastPosition", target.mScrolledToLastPosition);
  }
}
