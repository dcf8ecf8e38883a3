/*
 * Saves and restores the photo-gift fragment's state fields through an Android Bundle using the
 * Icepick Injector helper. A recreated fragment gets back its item quantity, loaded product and
 * shipping lists, selected product, type and category, and its basket-edit flags. save lets the
 * parent write its state first and then stores each field under a key equal to its field name.
 * restore reads the same keys back into the fields and only then hands on to the parent.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseFragmentPhotoGift$$Icepick<T extends BaseFragmentPhotoGift> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper gets this class's qualified name and the shared bundler map, and every get/put
   * below goes through it.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.shop.product.photogift.BaseFragmentPhotoGift$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so the fields keep their declared initial values, for
    // example a quantity of 1.
    if (state == null) return;
    target.mCurrentItemAmount = (java.lang.Integer) H.getBoxedInt(state, "mCurrentItemAmount");
    target.isItemAmountShowed = H.getBoolean(state, "isItemAmountShowed");
    // Lists come back as the lists stored in save. A field that was null when saved is expected to
    // come back as null, and the fragment's null checks for these lists then apply.
    target.mProducts = H.getParcelableArrayList(state, "mProducts");
    target.shippingMethods = H.getParcelableArrayList(state, "shippingMethods");
    target.mProductType = (com.garlaro.empikfoto.domain.model.ProductType) H.getParcelable(state, "mProductType");
    target.mCurrentProduct = (com.garlaro.empikfoto.domain.model.Product) H.getParcelable(state, "mCurrentProduct");
    target.mIsFromShopPath = H.getBoolean(state, "mIsFromShopPath");
    target.mBasketItemId = H.getLong(state, "mBasketItemId");
    target.mUpdateItemMode = H.getBoolean(state, "mUpdateItemMode");
    target.mIsDialogVisible = (java.lang.Boolean) H.getBoxedBoolean(state, "mIsDialogVisible");
    // ProductCategory goes through the Serializable path rather than Parcelable; it is an enum,
    // since the fragment calls values() on it.
    target.mProductCategory = (com.garlaro.empikfoto.domain.model.ProductCategory) H.getSerializable(state, "mProductCategory");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedInt(state, "mCurrentItemAmount", target.mCurrentItemAmount);
    H.putBoolean(state, "isItemAmountShowed", target.isItemAmountShowed);
    H.putParcelableArrayList(state, "mProducts", (java.util.ArrayList<? extends android.os.Parcelable>) target.mProducts);
    H.putParcelableArrayList(state, "shippingMethods", (java.util.ArrayList<? extends android.os.Parcelable>) target.shippingMethods);
    H.putParcelable(state, "mProductType", target.mProductType);
    H.putParcelable(state, "mCurrentProduct", target.mCurrentProduct);
    H.putBoolean(state, "mIsFromShopPath", target.mIsFromShopPath);
    H.putLong(state, "mBasketItemId", target.mBasketItemId);
    H.putBoolean(state, "mUpdateItemMode", target.mUpdateItemMode);
    H.putBoxedBoolean(state, "mIsDialogVisible", target.mIsDialogVisible);
    H.putSerializable(state, "mProductCategory", target.mProductCategory);
  }
}
