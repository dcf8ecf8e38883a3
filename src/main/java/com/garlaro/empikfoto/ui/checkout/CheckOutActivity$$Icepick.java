/*
 * Saves and restores the upload screen's progress, album and connection fields through a Bundle,
 * using one fixed key per field and a helper built from a class-name prefix and a bundler map.
 * save runs the parent step first and then writes the fields. restore reads the fields first and
 * then runs the parent step.
 */
package com.garlaro.empikfoto.ui.checkout;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CheckOutActivity$$Icepick<T extends CheckOutActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.checkout.CheckOutActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle data) {
    // A null Bundle means there is nothing to restore, so the field initializers stay in effect
    // and the parent restore is skipped as well.
    if (data == null) return;
    target.mPhotoCurrent = H.getInt(data, "mPhotoCurrent");
    target.mProgressCurrent = H.getInt(data, "mProgressCurrent");
    target.mPhotoTotal = H.getInt(data, "mPhotoTotal");
    target.mAlbumId = H.getString(data, "mAlbumId");
    target.mAlbumStorage = H.getString(data, "mAlbumStorage");
    target.mConnection = H.getString(data, "mConnection");
    target.mIsFinished = H.getBoolean(data, "mIsFinished");
    super.restore(target, data);
  }

  @Override public void save(T target, Bundle data) {
    super.save(target, data);
    H.putInt(data, "mPhotoCurrent", target.mPhotoCurrent);
    H.putInt(data, "mProgressCurrent", target.mProgressCurrent);
    H.putInt(data, "mPhotoTotal", target.mPhotoTotal);
    H.putString(data, "mAlbumId", target.mAlbumId);
    H.putString(data, "mAlbumStorage", target.mAlbumStorage);
    H.putString(data, "mConnection", target.mConnection);
    H.putBoolean(data, "mIsFinished", target.mIsFinished);
  }
}
