/*
 * Saves ten EditBookFragment fields into a Bundle and restores them through the Icepick library.
 * Each key is the field name, and the shared helper H combines it with the prefix passed below.
 * save lets the parent injector write first and then adds the fields. restore reads the fields
 * first and then passes the same bundle to the parent.
 */
package com.garlaro.empikfoto.ui.book.edit;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EditBookFragment$$Icepick<T extends EditBookFragment> extends Injector.Object<T> {
  private static final Map<String,Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The prefix keeps these keys apart from other entries in the same bundle, and the bundler map
   * is passed to the helper along with it.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.book.edit.EditBookFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep the values set by the create
    // factories.
    if (state == null) {
      return;
    }
    target.mProduct = H.getParcelable(state, "mProduct");
    // mPhotoList is not stored here, so the fragment rebuilds it in onCreate.
    target.mItemList = H.getSparseParcelableArray(state, "mItemList");
    target.mPhotoUsedList = H.getIntegerArrayList(state, "mPhotoUsedList");
    target.mIsAutomatic = H.getBoolean(state, "mIsAutomatic");
    target.mIsAutomaticForFirebase = H.getBoolean(state, "mIsAutomaticForFirebase");
    target.mIsFromBasket = H.getBoolean(state, "mIsFromBasket");
    target.mEditedPageNumber = H.getInt(state, "mEditedPageNumber");
    target.mIsProductInEditMode = H.getBoolean(state, "mIsProductInEditMode");
    target.mProductType = H.getParcelable(state, "mProductType");
    target.mBasketItem = H.getParcelable(state, "mBasketItem");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putSparseParcelableArray(state, "mItemList", target.mItemList);
    H.putIntegerArrayList(state, "mPhotoUsedList", target.mPhotoUsedList);
    H.putBoolean(state, "mIsAutomatic", target.mIsAutomatic);
    H.putBoolean(state, "mIsAutomaticForFirebase", target.mIsAutomaticForFirebase);
    H.putBoolean(state, "mIsFromBasket", target.mIsFromBasket);
    H.putInt(state, "mEditedPageNumber", target.mEditedPageNumber);
    H.putBoolean(state, "mIsProductInEditMode", target.mIsProductInEditMode);
    H.putParcelable(state, "mProductType", target.mProductType);
    H.putParcelable(state, "mBasketItem", target.mBasketItem);
  }
}
