/*
 * Saves MainActivity's mSelectedTab and mBottomVisible into a Bundle and restores them from it,
 * through a helper built with this class's name as key prefix and an empty bundler map.
 */
package com.garlaro.empikfoto.ui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({ "unchecked", "deprecation" })
public class MainActivity$$Icepick<T extends MainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.MainActivity$$Icepick.", BUNDLERS);

  // A null Bundle means nothing was saved, so the fields keep their initial values; otherwise both
  // fields are read before the superclass restore runs.
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mSelectedTab = H.getInt(state, "mSelectedTab");
    target.mBottomVisible = H.getBoolean(state, "mBottomVisible");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mSelectedTab", target.mSelectedTab);
    H.putBoolean(state, "mBottomVisible", target.mBottomVisible);
  }
}
