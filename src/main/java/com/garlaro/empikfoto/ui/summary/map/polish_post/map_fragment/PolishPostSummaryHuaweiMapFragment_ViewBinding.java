/*
 * Connects the save button, R.id.summary_map_point_save, to the fragment's onSaveClick through a
 * debouncing click listener, on top of the base binding, and disconnects it again in unbind.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryHuaweiMapFragment_ViewBinding;

public class PolishPostSummaryHuaweiMapFragment_ViewBinding extends BaseSummaryHuaweiMapFragment_ViewBinding {
  private PolishPostSummaryHuaweiMapFragment target;

  private View summaryMapPointSaveView;

  public PolishPostSummaryHuaweiMapFragment_ViewBinding(final PolishPostSummaryHuaweiMapFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The text is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.summary_map_point_save, "method 'onSaveClick'");
    summaryMapPointSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    PolishPostSummaryHuaweiMapFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    summaryMapPointSaveView.setOnClickListener(null);
    summaryMapPointSaveView = null;

    super.unbind();
  }
}
