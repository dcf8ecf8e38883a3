/*
 * Copies the edit screen's state fields into a Bundle and back, so that EditPhotoActivity can be
 * recreated without losing the loaded photo, crop matrices and applied edits. save writes each
 * field under a key equal to its field name, and restore reads the same keys back and assigns them
 * straight to the target's fields, so each key string must match between the two methods. The
 * helper H does the Bundle access and is shared by both methods. Because fields are assigned
 * directly, every listed field must stay visible to this package.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.Filters;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.utils.ParcelableMatrix;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EditPhotoActivity$$Icepick<T extends EditPhotoActivity> extends Injector.Object<T> {
  /**
   * Passed to the helper but never filled in the shown code, so every field here goes through the
   * helper's built-in typed getters and putters.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The prefix string is given to the helper together with the map; both methods read and write
   * through this single shared instance.
   */
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.edit_photo.EditPhotoActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so every field keeps the initial value it was declared
    // with in the activity.
    if (state == null) {
      return;
    }
    target.mPhoto = (Photo) H.getParcelable(state, "mPhoto");
    target.mProduct = (Product) H.getParcelable(state, "mProduct");
    target.mRemovePrevious = H.getBoolean(state, "mRemovePrevious");
    target.mMinScale = H.getFloat(state, "mMinScale");
    target.baseMatrix = (ParcelableMatrix) H.getParcelable(state, "baseMatrix");
    target.suppMatrix = (ParcelableMatrix) H.getParcelable(state, "suppMatrix");
    target.mRotation = H.getInt(state, "mRotation");
    target.mEmpikRotation = H.getInt(state, "mEmpikRotation");
    target.mFlipHorizontal = H.getBoolean(state, "mFlipHorizontal");
    target.mFlipVertical = H.getBoolean(state, "mFlipVertical");
    // Filters is read back with getSerializable rather than as a Parcelable and is cast back to
    // the enum.
    target.mFilter = (Filters) H.getSerializable(state, "mFilter");
    target.mEditedImageStateRestored = H.getBoolean(state, "mEditedImageStateRestored");
    target.mScaledVsOriginal = H.getFloat(state, "mScaledVsOriginal");
    target.mOriginalImageWidth = H.getFloat(state, "mOriginalImageWidth");
    target.mOriginalImageHeight = H.getFloat(state, "mOriginalImageHeight");
    // The superclass restores its own entries only after this class's fields are set.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass saves first, which mirrors restore, where it runs last.
    super.save(target, state);
    H.putParcelable(state, "mPhoto", target.mPhoto);
    H.putParcelable(state, "mProduct", target.mProduct);
    H.putBoolean(state, "mRemovePrevious", target.mRemovePrevious);
    H.putFloat(state, "mMinScale", target.mMinScale);
    H.putParcelable(state, "baseMatrix", target.baseMatrix);
    H.putParcelable(state, "suppMatrix", target.suppMatrix);
    H.putInt(state, "mRotation", target.mRotation);
    H.putInt(state, "mEmpikRotation", target.mEmpikRotation);
    H.putBoolean(state, "mFlipHorizontal", target.mFlipHorizontal);
    H.putBoolean(state, "mFlipVertical", target.mFlipVertical);
    H.putSerializable(state, "mFilter", target.mFilter);
    H.putBoolean(state, "mEditedImageStateRestored", target.mEditedImageStateRestored);
    H.putFloat(state, "mScaledVsOriginal", target.mScaledVsOriginal);
    H.putFloat(state, "mOriginalImageWidth", target.mOriginalImageWidth);
    H.putFloat(state, "mOriginalImageHeight", target.mOriginalImageHeight);
  }
}
