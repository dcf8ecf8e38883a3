/*
 * Writes the fragment's camera position into a saved-state Bundle and reads it back, under a key
 * that the helper prefixes with the class name.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_fragment;

import android.os.Bundle;

import com.google.android.gms.maps.model.CameraPosition;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseSummaryGoogleMapFragment$$Icepick<T extends BaseSummaryGoogleMapFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so nothing is restored and the field keeps its
    // current value.
    if (state == null) return;
    target.mCameraPosition = (CameraPosition) H.getParcelable(state, "mCameraPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass state is written first, then this class's camera position. Restore reads this
    // class's field first and then calls the superclass.
    super.save(target, state);
    H.putParcelable(state, "mCameraPosition", target.mCameraPosition);
  }
}
