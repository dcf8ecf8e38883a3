/*
 * Keeps the fragment's three @State fields (mEdit, mProductType, mPhotoCopyModel) across
 * recreation by copying them into and out of a Bundle. Each field is stored under its own name as
 * key. save runs the superclass save before writing the fields. restore reads them back first and
 * then hands over to the superclass restore.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.ProductType;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PhotoCopyEditFragment$$Icepick<T extends com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With a null Bundle nothing is read, so the fields keep whatever values they already hold,
    // such as mEdit as set by create.
    if (state == null) return;
    target.mEdit = (java.lang.Boolean) H.getBoxedBoolean(state, "mEdit");
    target.mProductType = (ProductType) H.getParcelable(state, "mProductType");
    target.mPhotoCopyModel = (com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyModel) H.getParcelable(state, "mPhotoCopyModel");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "mEdit", target.mEdit);
    H.putParcelable(state, "mProductType", target.mProductType);
    H.putParcelable(state, "mPhotoCopyModel", target.mPhotoCopyModel);
  }
}
