/*
 * Attaches an ItemViewHolder's name and street text fields to views found by id in the row layout,
 * and clears them again on unbind.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class SummaryHistoryAddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SummaryHistoryAddressAdapter.ItemViewHolder target;

  public SummaryHistoryAddressAdapter$ItemViewHolder_ViewBinding(SummaryHistoryAddressAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the row layout
    // must contain both views.
    target.mName = Utils.findRequiredViewAsType(source, R.id.summary_history_name, "field 'mName'", TextView.class);
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.summary_history_street, "field 'mStreet'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryHistoryAddressAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mStreet = null;
  }
}
