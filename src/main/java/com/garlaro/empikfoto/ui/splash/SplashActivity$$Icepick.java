/*
 * Carries SplashActivity's mCountryCode across state saving: save writes it into the Bundle after
 * the superclass's values, and restore reads it back before handing on to the superclass.
 */
package com.garlaro.empikfoto.ui.splash;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity$$Icepick<T extends com.garlaro.empikfoto.ui.splash.SplashActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.splash.SplashActivity$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the field keeps its default and the superclass
    // restore is skipped too.
    if (state == null) return;
    target.mCountryCode = H.getString(state, "mCountryCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mCountryCode", target.mCountryCode);
  }

}
