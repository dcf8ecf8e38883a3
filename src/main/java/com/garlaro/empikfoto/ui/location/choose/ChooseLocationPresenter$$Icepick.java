/*
 * Saves the presenter's country code into an Android Bundle and reads it back, keyed
 * "mCountryCode" through a helper built with this class's name as key prefix. Saving runs the
 * parent's save first. Restoring sets the field and then calls the parent's restore.
 */
package com.garlaro.empikfoto.ui.location.choose;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ChooseLocationPresenter$$Icepick<T extends ChooseLocationPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.location.choose.ChooseLocationPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the presenter keeps its current field values
    // and the parent restore is skipped as well.
    if (state == null) {
      return;
    }
    target.mCountryCode = H.getString(state, "mCountryCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mCountryCode", target.mCountryCode);
  }
}
