/*
 * Carries SplashPresenter's mCountryCode across state saving, so a shipping request restarted
 * after recreation uses the same country code.
 */
package com.garlaro.empikfoto.ui.splash;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SplashPresenter$$Icepick<T extends com.garlaro.empikfoto.ui.splash.SplashPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.splash.SplashPresenter$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // Without a saved Bundle there is nothing to restore, and the superclass restore is skipped as
    // well.
    if (state == null) return;
    target.mCountryCode = H.getString(state, "mCountryCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mCountryCode", target.mCountryCode);
  }

}
