/*
 * Saves and restores the three state fields of the collection-point map activity in a Bundle,
 * chained to the base activity's saver. Restore returns at once on a null bundle; otherwise it
 * sets the two point lists and the last clicked point and then lets the parent restore its own
 * fields. Save writes the parent's fields first, then these three, each under a key equal to its
 * field name.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EmpikSummaryMapActivity$$Icepick<T extends EmpikSummaryMapActivity> extends BaseSummaryMapActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.empik.EmpikSummaryMapActivity$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mListFilteredBySearchResults = H.getParcelableArrayList(state, "mListFilteredBySearchResults");
    target.mAllEmpikPoints = H.getParcelableArrayList(state, "mAllEmpikPoints");
    target.mLastTimeClickedEmpikPoint = (EmpikCollectionPointData) H.getParcelable(state, "mLastTimeClickedEmpikPoint");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mListFilteredBySearchResults", target.mListFilteredBySearchResults);
    H.putParcelableArrayList(state, "mAllEmpikPoints", target.mAllEmpikPoints);
    H.putParcelable(state, "mLastTimeClickedEmpikPoint", target.mLastTimeClickedEmpikPoint);
  }
}
