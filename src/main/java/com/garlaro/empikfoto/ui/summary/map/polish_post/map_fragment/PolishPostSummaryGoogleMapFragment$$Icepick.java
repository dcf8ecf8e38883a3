/*
 * Saves and restores the fragment's point list and last clicked point in a Bundle across state
 * loss, on top of the base map fragment's saver. save writes the base fields first and then these
 * two, while restore reads these two and then passes the same Bundle to the base.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector.Helper;

import java.util.HashMap;
import java.util.Map;

public class PolishPostSummaryGoogleMapFragment$$Icepick<T extends PolishPostSummaryGoogleMapFragment> extends BaseSummaryGoogleMapFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Helper H = new Helper("com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryGoogleMapFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so fields already set by the create factories are
    // kept.
    if (state == null) return;
    target.mTemporaryList = H.getParcelableArrayList(state, "mTemporaryList");
    target.mLastTimeClickedPolishPostPoint = H.getParcelable(state, "mLastTimeClickedPolishPostPoint");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mTemporaryList", target.mTemporaryList);
    H.putParcelable(state, "mLastTimeClickedPolishPostPoint", target.mLastTimeClickedPolishPostPoint);
  }

}
