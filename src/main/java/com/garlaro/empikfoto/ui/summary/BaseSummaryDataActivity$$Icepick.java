/*
 * Saves and restores the activity's mSpinnerPosition to and from a Bundle through Icepick, under a
 * key prefixed with this class's name.
 */
package com.garlaro.empikfoto.ui.summary;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseSummaryDataActivity$$Icepick<T extends BaseSummaryDataActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.BaseSummaryDataActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the field keeps its initial value and the
    // parent restore is skipped as well.
    if (state == null) {
      return;
    }
    target.mSpinnerPosition = H.getBoxedInt(state, "mSpinnerPosition");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Parent state is written first, while restore reads this class's field before delegating to
    // the parent.
    super.save(target, state);
    H.putBoxedInt(state, "mSpinnerPosition", target.mSpinnerPosition);
  }
}
