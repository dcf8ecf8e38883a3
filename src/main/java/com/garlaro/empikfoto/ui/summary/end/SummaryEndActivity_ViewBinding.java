/*
 * ButterKnife binding that looks up the activity's four TextViews and the toolbar exit button, and
 * wires the button to onExitButtonClick. unbind reverses this by clearing the fields and the click
 * listener, and it may be called only once.
 */
package com.garlaro.empikfoto.ui.summary.end;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class SummaryEndActivity_ViewBinding implements Unbinder {
  private SummaryEndActivity target;

  /**
   * Keeps the exit button so that unbind can remove its listener.
   */
  private View view7f0a0499;

  public SummaryEndActivity_ViewBinding(SummaryEndActivity target) {
    // With only the activity given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public SummaryEndActivity_ViewBinding(final SummaryEndActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or the view is not a TextView, so the
    // layout must contain all four.
    target.mTopDateInfo = Utils.findRequiredViewAsType(source, R.id.end_top_date_info, "field 'mTopDateInfo'", TextView.class);
    target.mBottomDateInfo = Utils.findRequiredViewAsType(source, R.id.end_bottom_date_info, "field 'mBottomDateInfo'", TextView.class);
    target.mWelcomeAgain = Utils.findRequiredViewAsType(source, R.id.end_welcome_again, "field 'mWelcomeAgain'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.end_order_number, "field 'mOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_exit_button, "method 'onExitButtonClick'");
    view7f0a0499 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap leads to a
    // single exit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExitButtonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SummaryEndActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopDateInfo = null;
    target.mBottomDateInfo = null;
    target.mWelcomeAgain = null;
    target.mOrderNumber = null;

    view7f0a0499.setOnClickListener(null);
    view7f0a0499 = null;
  }
}
