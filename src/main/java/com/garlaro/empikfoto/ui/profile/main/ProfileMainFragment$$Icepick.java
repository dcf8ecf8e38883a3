/*
 * Saves and restores the profile fragment's login flag in a state Bundle. The helper writes keys
 * under a prefix made from this class's name.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ProfileMainFragment$$Icepick<T extends ProfileMainFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.profile.main.ProfileMainFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state there is nothing to read, and the parent restore is skipped too.
    if (state == null) {
      return;
    }
    target.mIsLoggedIn = H.getBoolean(state, "mIsLoggedIn");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent state is written first, then this class's flag, which mirrors restore reading the
    // flag before handing on.
    super.save(target, state);
    H.putBoolean(state, "mIsLoggedIn", target.mIsLoggedIn);
  }
}
