/*
 * Saves and restores five fragment fields in a Bundle, under keys named after the fields. save
 * writes the parent state first and restore reads the parent last. Restoring from a null bundle
 * does nothing. The current collage and the collage list are not kept here.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CollageTypeFragment$$Icepick<T extends CollageTypeFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.collage.collage_type.CollageTypeFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mProduct = (Product) H.getParcelable(state, "mProduct");
    target.mProductCategory = (ProductCategory) H.getSerializable(state, "mProductCategory");
    // Using the boxed read and write keeps the Integer field as an Integer, so a null can survive
    // the round trip.
    target.mPositionClicked = H.getBoxedInt(state, "mPositionClicked");
    target.mPhotosCount = H.getInt(state, "mPhotosCount");
    target.mIsFromShopPath = H.getBoolean(state, "mIsFromShopPath");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putSerializable(state, "mProductCategory", target.mProductCategory);
    H.putBoxedInt(state, "mPositionClicked", target.mPositionClicked);
    H.putInt(state, "mPhotosCount", target.mPhotosCount);
    H.putBoolean(state, "mIsFromShopPath", target.mIsFromShopPath);
  }
}
