/*
 * Saves and restores the presenter's mAddress geocode query through a Bundle with Icepick, keyed
 * by the field name, alongside the superclass state.
 */
package com.garlaro.empikfoto.ui.summary.map.base;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseSummaryMapActivityPresenter$$Icepick<T extends BaseSummaryMapActivityPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H
      = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter$$Icepick.", BUNDLERS);

  @SuppressWarnings("unchecked")
  @Override public void restore(T target, Bundle state) {
    // A null Bundle, such as on first creation, leaves mAddress unchanged.
    if (state == null) {
      return;
    }
    target.mAddress = H.getString(state, "mAddress");
    super.restore(target, state);
  }

  @SuppressWarnings("unchecked")
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mAddress", target.mAddress);
  }
}
