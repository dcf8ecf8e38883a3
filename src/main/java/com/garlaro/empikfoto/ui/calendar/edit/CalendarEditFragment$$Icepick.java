/*
 * Saves and restores the calendar editing fragment's state through a Bundle. save writes the page
 * map, used-photo indexes, product, product type, basket item, edited position and mode flags
 * under fixed keys, and restore reads the same keys back into the fragment's fields. Both go
 * through the shared helper H, which holds the key prefix and the bundler map. The photo list and
 * the product category are not among the saved fields, so the fragment has to rebuild those
 * itself.
 */
package com.garlaro.empikfoto.ui.calendar.edit;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CalendarEditFragment$$Icepick<T extends CalendarEditFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.calendar.edit.CalendarEditFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle there is nothing to restore, so the fields keep what the factory
    // methods set.
    if (state == null) return;
    target.mProduct = (Product) H.getParcelable(state, "mProduct");
    target.mItemList = H.getSparseParcelableArray(state, "mItemList");
    target.mPhotoUsedList = H.getIntegerArrayList(state, "mPhotoUsedList");
    target.mIsAutomatic = H.getBoolean(state, "mIsAutomatic");
    target.mIsFromBasket = H.getBoolean(state, "mIsFromBasket");
    target.mEditedPosition = H.getInt(state, "mEditedPosition");
    target.mIsProductInEditMode = H.getBoolean(state, "mIsProductInEditMode");
    target.mProductType = (ProductType) H.getParcelable(state, "mProductType");
    target.mBasketItem = (BasketItem) H.getParcelable(state, "mBasketItem");
    // The parent's state is restored after this class's own fields, the reverse of save, which
    // writes the parent's state first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putSparseParcelableArray(state, "mItemList", target.mItemList);
    H.putIntegerArrayList(state, "mPhotoUsedList", target.mPhotoUsedList);
    H.putBoolean(state, "mIsAutomatic", target.mIsAutomatic);
    H.putBoolean(state, "mIsFromBasket", target.mIsFromBasket);
    H.putInt(state, "mEditedPosition", target.mEditedPosition);
    H.putBoolean(state, "mIsProductInEditMode", target.mIsProductInEditMode);
    H.putParcelable(state, "mProductType", target.mProductType);
    H.putParcelable(state, "mBasketItem", target.mBasketItem);
  }
}
