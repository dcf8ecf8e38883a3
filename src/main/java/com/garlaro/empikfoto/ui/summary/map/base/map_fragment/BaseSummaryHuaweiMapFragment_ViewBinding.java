/*
 * Connects the fragment's three info-panel fields to views found under the given root view, and
 * clears them again when unbound.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class BaseSummaryHuaweiMapFragment_ViewBinding implements Unbinder {
  private BaseSummaryHuaweiMapFragment target;

  public BaseSummaryHuaweiMapFragment_ViewBinding(BaseSummaryHuaweiMapFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.summary_map_point_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mInfoName = Utils.findRequiredViewAsType(source, R.id.summary_map_point_info_name, "field 'mInfoName'", TextView.class);
    target.mInfoAddress = Utils.findRequiredViewAsType(source, R.id.summary_map_point_info_address, "field 'mInfoAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSummaryHuaweiMapFragment target = this.target;
    // A second unbind throws instead of silently clearing again, because target is nulled on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoLayout = null;
    target.mInfoName = null;
    target.mInfoAddress = null;
  }
}
