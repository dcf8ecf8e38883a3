/*
 * Saves and restores the presenter's mAddress string in a Bundle, and chains to the base
 * presenter's saver so the inherited fields go into the same Bundle under the same key prefix.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EmpikSummaryMapPresenter$$Icepick<T extends EmpikSummaryMapPresenter> extends BaseSummaryMapActivityPresenter$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the target keeps its current values and the
    // base restore is skipped too.
    if (state == null) return;
    target.mAddress = H.getString(state, "mAddress");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mAddress", target.mAddress);
  }
}
