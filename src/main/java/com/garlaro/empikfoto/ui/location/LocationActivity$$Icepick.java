/*
 * Saves and restores LocationActivity's mLocationFlow in the state Bundle with Icepick, as a
 * Serializable under the key "mLocationFlow" through helper H.
 */
package com.garlaro.empikfoto.ui.location;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LocationActivity$$Icepick<T extends LocationActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.location.LocationActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so the field keeps the value it already has.
    if (state == null) {
      return;
    }
    target.mLocationFlow = (com.garlaro.empikfoto.ui.location.LocationFlow) H.getSerializable(state, "mLocationFlow");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mLocationFlow", target.mLocationFlow);
  }
}
