/*
 * Saves and restores four fields of the list fragment in a Bundle: the distance list as a
 * Serializable, the location and address as Parcelables, and the filtered point list as a
 * Parcelable ArrayList. The parent saver is chained so its state shares the Bundle.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.list_fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EmpikSummaryListFragment$$Icepick<T extends EmpikSummaryListFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.empik.list_fragment.EmpikSummaryListFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no Bundle the fields keep whatever create() or the field initialisers set.
    if (state == null) return;
    // getSerializable returns an untyped value, so it is cast back to the ArrayList<Double> that
    // save stored under this key.
    target.mDistanceList = (ArrayList<Double>) H.getSerializable(state, "mDistanceList");
    target.mLocation = H.getParcelable(state, "mLocation");
    target.mGeocodeLatLng = H.getParcelable(state, "mGeocodeLatLng");
    target.mFilteredList = H.getParcelableArrayList(state, "mFilteredList");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mDistanceList", target.mDistanceList);
    H.putParcelable(state, "mLocation", target.mLocation);
    H.putParcelable(state, "mGeocodeLatLng", target.mGeocodeLatLng);
    H.putParcelableArrayList(state, "mFilteredList", target.mFilteredList);
  }
}
