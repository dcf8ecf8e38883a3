/*
 * Wires the save button in the fragment's layout to onSaveClick and undoes this on unbind,
 * alongside the base binding's own views.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryHuaweiMapFragment_ViewBinding;

public class EmpikSummaryHuaweiMapFragment_ViewBinding extends BaseSummaryHuaweiMapFragment_ViewBinding {
  private EmpikSummaryHuaweiMapFragment target;

  private View view2131362897;

  public EmpikSummaryHuaweiMapFragment_ViewBinding(final EmpikSummaryHuaweiMapFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the save button; the debouncing listener
    // collapses rapid repeated taps into one call.
    view = Utils.findRequiredView(source, R.id.summary_map_point_save, "method 'onSaveClick'");
    view2131362897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; the listener is removed before the base class unbinds, so no tap
    // reaches a cleared fragment.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    view2131362897.setOnClickListener(null);
    view2131362897 = null;

    super.unbind();
  }
}
