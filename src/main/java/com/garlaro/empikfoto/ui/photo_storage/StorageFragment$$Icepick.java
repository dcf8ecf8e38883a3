/*
 * Writes the fragment's product and its last long-clicked position into a Bundle, and reads them
 * back on restore, under keys built by the helper. The superclass state is handled too.
 */
package com.garlaro.empikfoto.ui.photo_storage;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Product;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class StorageFragment$$Icepick<T extends StorageFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.photo_storage.StorageFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // On a first start there is no Bundle, so both fields keep their defaults: the product set by
    // create and a position of -1.
    if (state == null) {
      return;
    }
    target.mProduct = H.getParcelable(state, "mProduct");
    target.mLongClickLastPosition = H.getBoxedInt(state, "mLongClickLastPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putBoxedInt(state, "mLongClickLastPosition", target.mLongClickLastPosition);
  }
}
