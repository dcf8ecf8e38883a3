/*
 * Saves the presenter's mAddress string into a Bundle and restores it, chaining to the base
 * presenter's handler so inherited state round-trips too. A null bundle skips restoring entirely.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PolishPostSummaryMapActivityPresenter$$Icepick<T extends PolishPostSummaryMapActivityPresenter> extends BaseSummaryMapActivityPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivityPresenter$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mAddress = H.getString(state, "mAddress");
    // The base class restores its own fields after mAddress is set.
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mAddress", target.mAddress);
  }
}
