/*
 * Copies the fragment's seven state fields into a Bundle and reads them back, each keyed by its
 * field name through the shared helper. save stores the parent injector's fields first and restore
 * reads them last. restore returns at once on a null bundle, so the fields keep their current
 * values, for example mOpenedAlbumIndex stays at its initial -1.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LocalPhotosFragment$$Icepick<T extends LocalPhotosFragment> extends Injector.Object<T> {
  /**
   * Passed to the helper and never filled here, so every field is written with the plain put and
   * get calls for its type.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.photos.local.LocalPhotosFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mOpenedAlbumIndex = H.getInt(state, "mOpenedAlbumIndex");
    target.mSelectedTab = H.getInt(state, "mSelectedTab");
    target.mAlbumsList = H.getParcelableArrayList(state, "mAlbumsList");
    // The helper's parcelable and serializable getters return general types, so the casts restore
    // the field types.
    target.mProduct = (Product) H.getParcelable(state, "mProduct");
    target.mBlockSelection = H.getBoolean(state, "mBlockSelection");
    target.mChangePhoto = H.getBoolean(state, "mChangePhoto");
    target.mProductCategory = (ProductCategory) H.getSerializable(state, "mProductCategory");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mOpenedAlbumIndex", target.mOpenedAlbumIndex);
    H.putInt(state, "mSelectedTab", target.mSelectedTab);
    H.putParcelableArrayList(state, "mAlbumsList", target.mAlbumsList);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putBoolean(state, "mBlockSelection", target.mBlockSelection);
    H.putBoolean(state, "mChangePhoto", target.mChangePhoto);
    H.putSerializable(state, "mProductCategory", target.mProductCategory);
  }
}
