/*
 * Saves and restores ChooseLocationFragment's location list, country name and selected Location
 * with Icepick, passing each field's name to helper H. Saving runs the parent first and restoring
 * runs it last. A null state returns early, so the fields keep their initial values, such as the
 * empty list.
 */
package com.garlaro.empikfoto.ui.location.choose;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.location.Location;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ChooseLocationFragment$$Icepick<T extends ChooseLocationFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.location.choose.ChooseLocationFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mLocationList = H.getParcelableArrayList(state, "mLocationList");
    target.mCurrentUnsupportedLocation = H.getString(state, "mCurrentUnsupportedLocation");
    target.mLocation = (Location) H.getParcelable(state, "mLocation");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mLocationList", target.mLocationList);
    H.putString(state, "mCurrentUnsupportedLocation", target.mCurrentUnsupportedLocation);
    H.putParcelable(state, "mLocation", target.mLocation);
  }
}
