/*
 * Copies six CollageFragment fields into a Bundle and back, each stored under its own field name
 * through a helper that combines this class's key prefix with a shared bundler map. save lets the
 * superclass write its state first and then adds these fields. restore reads these fields first
 * and then hands over to the superclass. A null bundle leaves the fragment unchanged.
 */
package com.garlaro.empikfoto.ui.collage;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CollageFragment$$Icepick<T extends com.garlaro.empikfoto.ui.collage.CollageFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.collage.CollageFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mProduct = H.getParcelable(state, "mProduct");
    target.mHasBorder = H.getBoolean(state, "mHasBorder");
    target.mCollageItems = H.getParcelableArrayList(state, "mCollageItems");
    target.mHasNewCollage = H.getBoolean(state, "mHasNewCollage");
    // The category goes into the Bundle as a Serializable, so the value read back is cast to its
    // enum type.
    target.mProductCategory = (com.garlaro.empikfoto.domain.model.ProductCategory) H.getSerializable(state, "mProductCategory");
    target.mIsFromShopPath = H.getBoolean(state, "mIsFromShopPath");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putBoolean(state, "mHasBorder", target.mHasBorder);
    H.putParcelableArrayList(state, "mCollageItems", target.mCollageItems);
    H.putBoolean(state, "mHasNewCollage", target.mHasNewCollage);
    H.putSerializable(state, "mProductCategory", target.mProductCategory);
    H.putBoolean(state, "mIsFromShopPath", target.mIsFromShopPath);
  }

}
