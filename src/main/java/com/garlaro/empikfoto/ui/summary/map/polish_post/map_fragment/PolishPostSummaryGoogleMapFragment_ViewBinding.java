/*
 * Binds the fragment's save button to onSaveClick and removes that binding on unbind, after
 * chaining to the base binding for the shared views.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryGoogleMapFragment_ViewBinding;

public class PolishPostSummaryGoogleMapFragment_ViewBinding extends BaseSummaryGoogleMapFragment_ViewBinding {
  private PolishPostSummaryGoogleMapFragment target;

  private View view7f0a0451;

  public PolishPostSummaryGoogleMapFragment_ViewBinding(final PolishPostSummaryGoogleMapFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout has no summary_map_point_save view, and the description
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.summary_map_point_save, "method 'onSaveClick'");
    view7f0a0451 = view;
    // A debouncing listener, so rapid repeated taps do not call onSaveClick more than once per
    // debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;

    super.unbind();
  }
}
