/*
 * Assigns the title and both message views of an OrderCollectPointHolder from the source view, and
 * nulls them on unbind. All three ids are required; a missing one throws with the quoted field
 * name.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class OrderCollectPointHolder_ViewBinding implements Unbinder {
  private OrderCollectPointHolder target;

  public OrderCollectPointHolder_ViewBinding(OrderCollectPointHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.order_collect_point_title, "field 'mTitle'", TextView.class);
    target.mMessageOne = Utils.findRequiredViewAsType(source, R.id.order_collect_point_message_one, "field 'mMessageOne'", TextView.class);
    target.mMessageTwo = Utils.findRequiredViewAsType(source, R.id.order_collect_point_message_two, "field 'mMessageTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCollectPointHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding is spent, and another unbind throws.
    this.target = null;

    target.mTitle = null;
    target.mMessageOne = null;
    target.mMessageTwo = null;
  }
}
