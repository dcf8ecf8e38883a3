/*
 * Looks up the order details fragment's list, pay buttons, shadow, toolbar and progress container
 * in the given root view and stores them in the fragment's fields. The two button views are also
 * kept here, so unbind can detach their click listeners after the fragment's fields are cleared.
 * unbind may run only once.
 */
package com.garlaro.empikfoto.ui.profile.orders.details;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

/**
 * Binds the order details views; both pay buttons call runPayment with the tapped view.
 */
public class ProfileOrderDetailsFragment_ViewBinding implements Unbinder {
  private ProfileOrderDetailsFragment target;

  /**
   * Kept apart from the target's fields, so the listeners can still be removed after those fields
   * are nulled.
   */
  private View viewOrderPay;

  private View viewOrderPay2;

  public ProfileOrderDetailsFragment_ViewBinding(final ProfileOrderDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_order_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Throws, naming the field and method, if the layout lacks order_pay; the same holds for every
    // required lookup in this constructor.
    view = Utils.findRequiredView(source, R.id.order_pay, "field 'mPayButton' and method 'runPayment'");
    target.mPayButton = Utils.castView(view, R.id.order_pay, "field 'mPayButton'", Button.class);
    viewOrderPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so runPayment can compare it with mPayButton and mPayButton2 to
        // see which one was tapped.
        target.runPayment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay2, "field 'mPayButton2' and method 'runPayment'");
    target.mPayButton2 = Utils.castView(view, R.id.order_pay2, "field 'mPayButton2'", Button.class);
    viewOrderPay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runPayment(p0);
      }
    });
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProfileOrderDetailsFragment target = this.target;
    // Guards against a second unbind, which would otherwise call into the listener views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPayButton = null;
    target.mPayButton2 = null;
    target.shadow = null;
    target.mToolbar = null;
    target.mProgressBar = null;

    viewOrderPay.setOnClickListener(null);
    viewOrderPay = null;
    viewOrderPay2.setOnClickListener(null);
    viewOrderPay2 = null;
  }
}
