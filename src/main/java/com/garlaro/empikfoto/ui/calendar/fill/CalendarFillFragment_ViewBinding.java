/*
 * Binds the fragment's six view fields to views in the inflated layout and wires three click
 * listeners: both fill buttons call onClick and the retry button calls onRetryClick. The
 * constructor looks up each view by id and casts it to the field type, and fails if the view is
 * missing or has the wrong type. unbind clears the fields and the listeners and may run only once.
 */
package com.garlaro.empikfoto.ui.calendar.fill;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

public class CalendarFillFragment_ViewBinding implements Unbinder {
  private CalendarFillFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View view2131362243;

  private View view2131362245;

  private View view2131362727;

  public CalendarFillFragment_ViewBinding(final CalendarFillFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fill_automatic, "field 'mFillAutomatic' and method 'onClick'");
    target.mFillAutomatic = Utils.castView(view, R.id.fill_automatic, "field 'mFillAutomatic'", Button.class);
    view2131362243 = view;
    // The debouncing listener ignores a click that follows another one too closely, so a double
    // tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fill_manually, "field 'mFillManually' and method 'onClick'");
    target.mFillManually = Utils.castView(view, R.id.fill_manually, "field 'mFillManually'", Button.class);
    view2131362245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that have no click handler are looked up and cast in a single step.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.calendar_cover, "field 'mImage'", CustomProductView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'mProgressLayout'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'mRetryButton' and method 'onRetryClick'");
    target.mRetryButton = Utils.castView(view, R.id.retry_button, "field 'mRetryButton'", Button.class);
    view2131362727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetryClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarFillFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFillAutomatic = null;
    target.mFillManually = null;
    target.mImage = null;
    target.mProgressLayout = null;
    target.mProgressBar = null;
    target.mRetryButton = null;

    // Removing the listeners drops their hold on the fragment, which each listener keeps through
    // the captured target.
    view2131362243.setOnClickListener(null);
    view2131362243 = null;
    view2131362245.setOnClickListener(null);
    view2131362245 = null;
    view2131362727.setOnClickListener(null);
    view2131362727 = null;
  }
}
