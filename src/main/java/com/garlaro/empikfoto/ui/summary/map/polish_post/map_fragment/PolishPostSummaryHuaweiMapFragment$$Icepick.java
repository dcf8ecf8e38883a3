/*
 * Copies the fragment's two @State fields, mTemporaryList and mLastTimeClickedPolishPostPoint,
 * into a Bundle and back, under keys equal to the field names and passed through helper H, which
 * is built with this class's name and the shared BUNDLERS map.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PolishPostSummaryHuaweiMapFragment$$Icepick<T extends PolishPostSummaryHuaweiMapFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment.PolishPostSummaryHuaweiMapFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep whatever the create factory
    // methods set.
    if (state == null) {
      return;
    }
    target.mTemporaryList = H.getParcelableArrayList(state, "mTemporaryList");
    target.mLastTimeClickedPolishPostPoint = H.getParcelable(state, "mLastTimeClickedPolishPostPoint");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Saving runs the superclass first, while restore runs it last, so the base state is written
    // before this class's fields and read after them.
    super.save(target, state);
    H.putParcelableArrayList(state, "mTemporaryList", target.mTemporaryList);
    H.putParcelable(state, "mLastTimeClickedPolishPostPoint", target.mLastTimeClickedPolishPostPoint);
  }
}
