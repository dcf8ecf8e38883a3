/*
 * Looks up both radio buttons in the activity's view tree, assigns them to its fields and sends
 * each button's taps to its own handler. unbind clears the fields and listeners, and only once.
 */
package com.garlaro.empikfoto.ui.summary.payment_options;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

/**
 * ButterKnife binding of the two payment options; a tap on either one chooses it.
 */
public class PaymentOptionsActivity_ViewBinding implements Unbinder {
  private PaymentOptionsActivity target;

  private View viewCreditCard;

  /**
   * Held so unbind can remove the listener after the activity's field has been set to null.
   */
  private View viewTransfer;

  @UiThread
  public PaymentOptionsActivity_ViewBinding(PaymentOptionsActivity target) {
    // Uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOptionsActivity_ViewBinding(final PaymentOptionsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.payment_options_credit_card, "field 'mCreditCard' and method 'onCreditCardClick'");
    target.mCreditCard = Utils.castView(view, R.id.payment_options_credit_card, "field 'mCreditCard'", RadioButton.class);
    viewCreditCard = view;
    // Debounced, so further taps are ignored until the re-enable posted to the main thread runs,
    // and a double tap does not return a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreditCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_options_transfer, "field 'mTransfer' and method 'onTransferClick'");
    target.mTransfer = Utils.castView(view, R.id.payment_options_transfer, "field 'mTransfer'", RadioButton.class);
    viewTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTransferClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreditCard = null;
    target.mTransfer = null;

    // Removing the listeners means the views no longer reach the activity through their handlers.
    viewCreditCard.setOnClickListener(null);
    viewCreditCard = null;
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
  }
}
