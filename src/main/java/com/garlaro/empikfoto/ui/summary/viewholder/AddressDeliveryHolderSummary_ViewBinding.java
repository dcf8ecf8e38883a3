/*
 * Fills and clears the three view fields of an AddressDeliveryHolderSummary. The constructor finds
 * each id under the source view and assigns it to the target; unbind later drops those references
 * so the holder no longer keeps the views.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class AddressDeliveryHolderSummary_ViewBinding implements Unbinder {
  private AddressDeliveryHolderSummary target;

  public AddressDeliveryHolderSummary_ViewBinding(AddressDeliveryHolderSummary target,
      View source) {
    this.target = target;

    // If the id is absent or the view has another class, the lookup throws, and the quoted field
    // name appears in the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.summary_delivery_address_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.summary_delivery_address_message, "field 'mMessage'", TextView.class);
    target.mRequired = Utils.findRequiredViewAsType(source, R.id.summary_delivery_address_required, "field 'mRequired'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressDeliveryHolderSummary target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mRequired = null;
  }
}
