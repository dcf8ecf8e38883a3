/*
 * Saves the activity's mAlbumName into a Bundle and restores it. Each key is prefixed by the
 * helper, and superclass state is handled alongside.
 */
package com.garlaro.empikfoto.ui.photos.empik.create;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EmpikCreateAlbumActivity$$Icepick<T extends EmpikCreateAlbumActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.photos.empik.create.EmpikCreateAlbumActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore, so the field keeps its current value.
    if (state == null) {
      return;
    }
    target.mAlbumName = H.getString(state, "mAlbumName");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass's state is written first, then the name under its own key.
    super.save(target, state);
    H.putString(state, "mAlbumName", target.mAlbumName);
  }
}
