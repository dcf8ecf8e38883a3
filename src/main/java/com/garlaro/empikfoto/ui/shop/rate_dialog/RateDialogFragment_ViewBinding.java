/*
 * Connects RateDialogFragment to its dialog layout. The constructor finds three message text views
 * and three panel views and stores them in the fragment. It also gives each of six buttons a
 * debouncing click listener that calls the matching fragment method, with bNotNow and bNo both
 * going to onNotNowClick. unbind nulls the fragment's view fields, removes every listener, and
 * throws if called twice.
 */
package com.garlaro.empikfoto.ui.shop.rate_dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class RateDialogFragment_ViewBinding implements Unbinder {
  private RateDialogFragment target;

  /**
   * One field per button, kept only so that unbind can remove that button's listener.
   */
  private View view2131361896;

  private View view2131361894;

  private View view2131361898;

  private View view2131361897;

  private View view2131361895;

  private View view2131361899;

  public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mMessage1 = Utils.findRequiredViewAsType(source, R.id.message1, "field 'mMessage1'", TextView.class);
    target.mMessage2 = Utils.findRequiredViewAsType(source, R.id.message2, "field 'mMessage2'", TextView.class);
    target.mMessage3 = Utils.findRequiredViewAsType(source, R.id.message3, "field 'mMessage3'", TextView.class);
    // The panels are found as plain Views because the fragment only toggles their visibility.
    target.mRate = Utils.findRequiredView(source, R.id.rate, "field 'mRate'");
    target.mAwesome = Utils.findRequiredView(source, R.id.awesome, "field 'mAwesome'");
    target.mHelp = Utils.findRequiredView(source, R.id.help, "field 'mHelp'");
    // Each lookup throws if its id is missing, so the layout must contain all six buttons.
    view = Utils.findRequiredView(source, R.id.bItsSuper, "method 'onSuperClick'");
    view2131361896 = view;
    // Quick repeated taps are filtered by the debouncing listener before onSuperClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuperClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bCouldBeBetter, "method 'onCouldBeBetterClick'");
    view2131361894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouldBeBetterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bNotNow, "method 'onNotNowClick'");
    view2131361898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotNowClick();
      }
    });
    // bNo gets its own field and listener even though it shares a handler with bNotNow, so that
    // both can be cleared.
    view = Utils.findRequiredView(source, R.id.bNo, "method 'onNotNowClick'");
    view2131361897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bHelp, "method 'onHelpClick'");
    view2131361895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bYes, "method 'onYesClick'");
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialogFragment target = this.target;
    // target is set to null below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage1 = null;
    target.mMessage2 = null;
    target.mMessage3 = null;
    target.mRate = null;
    target.mAwesome = null;
    target.mHelp = null;

    // Each anonymous listener holds the fragment, so removing them stops the buttons from keeping
    // it alive.
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
    view2131361894.setOnClickListener(null);
    view2131361894 = null;
    view2131361898.setOnClickListener(null);
    view2131361898 = null;
    view2131361897.setOnClickListener(null);
    view2131361897 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;
  }
}
