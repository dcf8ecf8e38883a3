/*
 * Assigns the client row's title, required-marker and message views from the source view and
 * clears them again on unbind. Each lookup is required, so the layout must contain all three ids.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ClientHolderSummary_ViewBinding implements Unbinder {
  private ClientHolderSummary target;

  public ClientHolderSummary_ViewBinding(ClientHolderSummary target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.summary_client_details_title, "field 'mTitle'", TextView.class);
    // Passing ImageView.class makes the lookup reject a view of any other class with an exception,
    // rather than leaving a wrong type in the field.
    target.mRequired = Utils.findRequiredViewAsType(source, R.id.summary_client_detail_required, "field 'mRequired'", ImageView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.summary_client_details_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientHolderSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call trips the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.mTitle = null;
    target.mRequired = null;
    target.mMessage = null;
  }
}
