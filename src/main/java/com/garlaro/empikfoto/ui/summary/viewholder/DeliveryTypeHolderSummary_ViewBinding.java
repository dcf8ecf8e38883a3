/*
 * Assigns the delivery-type row's title, details and required-marker views from the source view,
 * and nulls them on unbind. All three ids must be present under the source, or construction
 * throws.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class DeliveryTypeHolderSummary_ViewBinding implements Unbinder {
  private DeliveryTypeHolderSummary target;

  public DeliveryTypeHolderSummary_ViewBinding(DeliveryTypeHolderSummary target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.summary_delivery_title, "field 'mTitle'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.summary_delivery_details, "field 'mDetails'", TextView.class);
    // The view is requested as an ImageView; a view of another class causes an exception here
    // instead of a later cast failure.
    target.mRequired = Utils.findRequiredViewAsType(source, R.id.summary_delivery_point_required, "field 'mRequired'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliveryTypeHolderSummary target = this.target;
    // Only the first unbind succeeds; the target is nulled next, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDetails = null;
    target.mRequired = null;
  }
}
