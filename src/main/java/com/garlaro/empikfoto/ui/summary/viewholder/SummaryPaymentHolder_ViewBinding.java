/*
 * Fills the three annotated view fields of a SummaryPaymentHolder from a row view and nulls them
 * again on unbind. Each lookup is required, so a layout without one of the ids, or with a view of
 * another type under it, throws with the field named in the message. unbind works once; a second
 * call throws.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class SummaryPaymentHolder_ViewBinding implements Unbinder {
  private SummaryPaymentHolder target;

  public SummaryPaymentHolder_ViewBinding(SummaryPaymentHolder target, View view) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(view, R.id.summary_payment_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(view, R.id.summary_payment_message, "field 'mMessage'", TextView.class);
    // The required marker is looked up under the collect-point id, not a payment id.
    target.mRequired = Utils.findRequiredViewAsType(view, R.id.summary_collect_point_required, "field 'mRequired'", ImageView.class);
  }

  @Override
  public void unbind() {
    SummaryPaymentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mRequired = null;
  }
}
