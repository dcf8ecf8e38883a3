/*
 * Fills the five view fields of an OrderDetailHolder from the source view and clears them on
 * unbind. Four are looked up with a TextView type check. The spacer is fetched without a class
 * check, so only its presence is required.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class OrderDetailHolder_ViewBinding implements Unbinder {
  private OrderDetailHolder target;

  public OrderDetailHolder_ViewBinding(OrderDetailHolder target, View source) {
    this.target = target;

    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.profile_order_detail_title, "field 'mOrderTitle'", TextView.class);
    target.mOrderMessage = Utils.findRequiredViewAsType(source, R.id.profile_order_detail_message, "field 'mOrderMessage'", TextView.class);
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.summary_details_title, "field 'mDetailsTitle'", TextView.class);
    target.mDetailsMessage = Utils.findRequiredViewAsType(source, R.id.summary_details_message, "field 'mDetailsMessage'", TextView.class);
    // findRequiredView only checks that the id exists, because mSpace is declared as plain View.
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
  }

  @Override
  public void unbind() {
    OrderDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because the target reference is already gone.
    this.target = null;

    target.mOrderTitle = null;
    target.mOrderMessage = null;
    target.mDetailsTitle = null;
    target.mDetailsMessage = null;
    // Clearing every field, including the spacer, leaves the holder with no view references.
    target.mSpace = null;
  }
}
