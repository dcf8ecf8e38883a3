/*
 * Saves and restores the fragment's distance list, location, geocoded address and filtered point
 * list in a Bundle under keys named after the fields, so they survive recreation. save writes the
 * parent's state first, while restore reads these four fields before delegating to the parent.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PolishPostSummaryListFragment$$Icepick<T extends PolishPostSummaryListFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H =
      new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment.PolishPostSummaryListFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means a fresh start, so every field keeps its initial value.
    if (state == null) return;
    // A non-null distance list restored here makes onViewCreated skip recomputing distances.
    target.mDistanceList = (ArrayList<Double>) H.getSerializable(state, "mDistanceList");
    target.mLocation = (Location) H.getParcelable(state, "mLocation");
    target.mGeocodeAddress = (Address) H.getParcelable(state, "mGeocodeAddress");
    target.mFilteredList = H.getParcelableArrayList(state, "mFilteredList");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mDistanceList", target.mDistanceList);
    H.putParcelable(state, "mLocation", target.mLocation);
    H.putParcelable(state, "mGeocodeAddress", target.mGeocodeAddress);
    H.putParcelableArrayList(state, "mFilteredList", target.mFilteredList);
  }
}
