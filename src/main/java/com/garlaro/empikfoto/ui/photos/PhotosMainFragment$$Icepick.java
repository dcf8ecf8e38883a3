/*
 * Copies nine of PhotosMainFragment's fields into an Android Bundle and back through Icepick's
 * Injector helper, using each field's name as its key under the prefix held by H. save lets the
 * superclass write its state first and then stores each field. restore returns at once on a null
 * bundle, sets each field and then lets the superclass restore. Both methods must use the same key
 * and type per field; mCount goes through the boxed-int calls because it is an Integer.
 */
package com.garlaro.empikfoto.ui.photos;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PhotosMainFragment$$Icepick<T extends PhotosMainFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.photos.PhotosMainFragment$$Icepick.", BUNDLERS);

  /**
   * A null bundle means nothing was saved, so the target keeps the values the create factories
   * gave it.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mCount = H.getBoxedInt(state, "mCount");
    target.mSelectedTab = H.getInt(state, "mSelectedTab");
    target.mChangePhoto = H.getBoolean(state, "mChangePhoto");
    target.mProduct = (Product)H.getParcelable(state, "mProduct");
    target.mProductType = (ProductType)H.getParcelable(state, "mProductType");
    target.mCollage = (Collage)H.getParcelable(state, "mCollage");
    // mProductCategory is the one field stored as Serializable; a key read with a getter of
    // another kind than save used would not come back as the same field.
    target.mProductCategory = (ProductCategory)H.getSerializable(state, "mProductCategory");
    target.mIsFromShopPath = H.getBoolean(state, "mIsFromShopPath");
    target.mBasketItem = (BasketItem)H.getParcelable(state, "mBasketItem");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedInt(state, "mCount", target.mCount);
    H.putInt(state, "mSelectedTab", target.mSelectedTab);
    H.putBoolean(state, "mChangePhoto", target.mChangePhoto);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putParcelable(state, "mProductType", target.mProductType);
    H.putParcelable(state, "mCollage", target.mCollage);
    H.putSerializable(state, "mProductCategory", target.mProductCategory);
    H.putBoolean(state, "mIsFromShopPath", target.mIsFromShopPath);
    H.putParcelable(state, "mBasketItem", target.mBasketItem);
  }
}
