/*
 * Connects the map fragment's info panel, name and address views to its fields, and clears those
 * fields again when unbind is called.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class BaseSummaryGoogleMapFragment_ViewBinding implements Unbinder {
  private BaseSummaryGoogleMapFragment target;

  public BaseSummaryGoogleMapFragment_ViewBinding(BaseSummaryGoogleMapFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the view is missing from the layout or has the wrong type, and the
    // quoted field name appears in the error.
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.summary_map_point_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mInfoName = Utils.findRequiredViewAsType(source, R.id.summary_map_point_info_name, "field 'mInfoName'", TextView.class);
    target.mInfoAddress = Utils.findRequiredViewAsType(source, R.id.summary_map_point_info_address, "field 'mInfoAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSummaryGoogleMapFragment target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoLayout = null;
    target.mInfoName = null;
    target.mInfoAddress = null;
  }
}
