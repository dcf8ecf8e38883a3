/*
 * Copies the activity's three @State fields into a Bundle and back through the Icepick helper,
 * using the field names as keys. Inherited state is chained to the base activity's handler:
 * restore calls it after its own fields, and save calls it first.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PolishPostSummaryMapActivity$$Icepick<T extends PolishPostSummaryMapActivity> extends BaseSummaryMapActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.polish_post.PolishPostSummaryMapActivity$$Icepick.", BUNDLERS);

  public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the field initializers stay as they are.
    if (state == null) return;
    target.mListFilteredBySearchResults = H.getParcelableArrayList(state, "mListFilteredBySearchResults");
    target.mAllPolishPostPoints = H.getParcelableArrayList(state, "mAllPolishPostPoints");
    target.mLastTimeClickedPolishPostPoint = (PolishPostCollectionPointData) H.getParcelable(state, "mLastTimeClickedPolishPostPoint");
    // The base class restores its own fields after the three point fields are set here.
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelableArrayList(state, "mListFilteredBySearchResults", target.mListFilteredBySearchResults);
    H.putParcelableArrayList(state, "mAllPolishPostPoints", target.mAllPolishPostPoints);
    H.putParcelable(state, "mLastTimeClickedPolishPostPoint", target.mLastTimeClickedPolishPostPoint);
  }
}
