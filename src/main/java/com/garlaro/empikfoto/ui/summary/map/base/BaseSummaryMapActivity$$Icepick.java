/*
 * Saves four activity fields into a Bundle and restores them with Icepick, using the field names
 * as keys. The save method writes these fields after the superclass state, and the restore method
 * reads them before it delegates to the superclass.
 */
package com.garlaro.empikfoto.ui.summary.map.base;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseSummaryMapActivity$$Icepick<T extends BaseSummaryMapActivity> extends Injector.Object<T> {
  /**
   * Empty: every field here goes through the helper's built-in Bundle getters and putters.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H
      = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity$$Icepick.", BUNDLERS);

  @SuppressWarnings("unchecked")
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the target's fields keep their current
    // values.
    if (state == null) {
      return;
    }
    target.mIsListFragmentShowed = H.getBoolean(state, "mIsListFragmentShowed");
    target.mSearchText = H.getString(state, "mSearchText");
    target.mLocation = (Location) H.getParcelable(state, "mLocation");
    target.mGeocodeAddress = (Address) H.getParcelable(state, "mGeocodeAddress");
    super.restore(target, state);
  }

  @SuppressWarnings("unchecked")
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mIsListFragmentShowed", target.mIsListFragmentShowed);
    H.putString(state, "mSearchText", target.mSearchText);
    H.putParcelable(state, "mLocation", target.mLocation);
    H.putParcelable(state, "mGeocodeAddress", target.mGeocodeAddress);
  }
}
