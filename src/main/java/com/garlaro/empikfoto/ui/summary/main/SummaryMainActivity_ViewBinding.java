/*
 * Finds the order button in the activity's view tree, stores it on the activity and sends its taps
 * to onOrderButtonClick. unbind undoes both and may run only once.
 */
package com.garlaro.empikfoto.ui.summary.main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

/**
 * ButterKnife binding of the summary host's toolbar order button.
 */
public class SummaryMainActivity_ViewBinding implements Unbinder {
  private SummaryMainActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field has been set to
   * null.
   */
  private View viewOrderButton;

  @UiThread
  public SummaryMainActivity_ViewBinding(SummaryMainActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryMainActivity_ViewBinding(final SummaryMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.summary_main_order_button, "field 'mOrderButton' and method 'onOrderButtonClick'");
    target.mOrderButton = Utils.castView(view, R.id.summary_main_order_button, "field 'mOrderButton'", Button.class);
    viewOrderButton = view;
    // The debouncing listener ignores further taps until its re-enable, posted to the main thread,
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOrderButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryMainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderButton = null;

    viewOrderButton.setOnClickListener(null);
    viewOrderButton = null;
  }
}
