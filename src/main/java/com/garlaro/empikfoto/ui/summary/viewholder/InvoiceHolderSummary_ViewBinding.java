/*
 * Fills the invoice row's three view fields from the source view and clears them on unbind. The
 * mMessage field is looked up by the company-name id, not by a message id.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class InvoiceHolderSummary_ViewBinding implements Unbinder {
  private InvoiceHolderSummary target;

  public InvoiceHolderSummary_ViewBinding(InvoiceHolderSummary target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.summary_invoice_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.summary_invoice_company_name, "field 'mMessage'", TextView.class);
    // The view must be an ImageView, or the lookup throws and names the field.
    target.mRequired = Utils.findRequiredViewAsType(source, R.id.summary_invoice_point_required, "field 'mRequired'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceHolderSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind throws instead of clearing already-null
    // fields.
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mRequired = null;
  }
}
