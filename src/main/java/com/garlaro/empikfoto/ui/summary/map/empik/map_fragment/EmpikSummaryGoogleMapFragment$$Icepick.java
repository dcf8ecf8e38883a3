/*
 * Saves and restores the fragment's two state-annotated fields, the shown point list and the last
 * clicked point, in a Bundle keyed by field name. It chains to the base fragment's helper so the
 * base fields are handled too. Restore does nothing on a null bundle and reads this class's fields
 * before the base ones, while save writes the base fields first.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EmpikSummaryGoogleMapFragment$$Icepick<T extends com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragment> extends com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryGoogleMapFragment$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mTemporaryList = H.getParcelableArrayList(state, "mTemporaryList");
    target.mLastTimeClickedEmpikPoint = H.getParcelable(state, "mLastTimeClickedEmpikPoint");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mTemporaryList", target.mTemporaryList);
    H.putParcelable(state, "mLastTimeClickedEmpikPoint", target.mLastTimeClickedEmpikPoint);
  }

}
