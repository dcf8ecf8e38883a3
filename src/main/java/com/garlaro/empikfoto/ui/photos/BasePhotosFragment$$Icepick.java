/*
 * Copies the saved fields of a BasePhotosFragment into an Android Bundle and back, one key per
 * field named after that field. Each read and write goes through the shared helper H, which picks
 * the typed put or get call for the field's type. save writes the superclass injector's state
 * first and then this class's fields. restore does the reverse, reading its own fields and calling
 * the superclass last.
 */
package com.garlaro.empikfoto.ui.photos;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BasePhotosFragment$$Icepick<T extends com.garlaro.empikfoto.ui.photos.BasePhotosFragment> extends Injector.Object<T> {
  /**
   * Custom bundlers are handed to the helper through this map, but nothing in this class adds any
   * entries.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.photos.BasePhotosFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so every field keeps its initializer, for
    // example recyclerViewLastPosition stays -1.
    if (state == null) {
      return;
    }
    target.mIsAccessGranted = H.getBoolean(state, "mIsAccessGranted");
    target.mAlbumList = H.getParcelableArrayList(state, "mAlbumList");
    target.mInInAlbums = H.getBoolean(state, "mInInAlbums");
    target.mIsInPhotos = H.getBoolean(state, "mIsInPhotos");
    target.mIsInInstagram = H.getBoolean(state, "mIsInInstagram");
    target.mCurrentAlbumId = H.getString(state, "mCurrentAlbumId");
    target.mCurrentAlbumStorage = H.getString(state, "mCurrentAlbumStorage");
    // The boxed variant matches the field's declared Integer type rather than a primitive int.
    target.recyclerViewLastPosition = H.getBoxedInt(state, "recyclerViewLastPosition");
    target.mNextPagePhotosId = H.getString(state, "mNextPagePhotosId");
    target.mNextPageAlbumsId = H.getString(state, "mNextPageAlbumsId");
    target.mLoadingNextPage = H.getBoolean(state, "mLoadingNextPage");
    // The cast turns the helper's result back into the field's declared model type.
    target.mProduct = (Product)H.getParcelable(state, "mProduct");
    target.mProductCategory = (ProductCategory)H.getSerializable(state, "mProductCategory");
    target.mBlockSelection = H.getBoolean(state, "mBlockSelection");
    target.mChangePhoto = H.getBoolean(state, "mChangePhoto");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass state is written before this class's keys, and no key here is written twice.
    super.save(target, state);
    H.putBoolean(state, "mIsAccessGranted", target.mIsAccessGranted);
    H.putParcelableArrayList(state, "mAlbumList", target.mAlbumList);
    H.putBoolean(state, "mInInAlbums", target.mInInAlbums);
    H.putBoolean(state, "mIsInPhotos", target.mIsInPhotos);
    H.putBoolean(state, "mIsInInstagram", target.mIsInInstagram);
    H.putString(state, "mCurrentAlbumId", target.mCurrentAlbumId);
    H.putString(state, "mCurrentAlbumStorage", target.mCurrentAlbumStorage);
    H.putBoxedInt(state, "recyclerViewLastPosition", target.recyclerViewLastPosition);
    H.putString(state, "mNextPagePhotosId", target.mNextPagePhotosId);
    H.putString(state, "mNextPageAlbumsId", target.mNextPageAlbumsId);
    H.putBoolean(state, "mLoadingNextPage", target.mLoadingNextPage);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putSerializable(state, "mProductCategory", target.mProductCategory);
    H.putBoolean(state, "mBlockSelection", target.mBlockSelection);
    H.putBoolean(state, "mChangePhoto", target.mChangePhoto);
  }
}
