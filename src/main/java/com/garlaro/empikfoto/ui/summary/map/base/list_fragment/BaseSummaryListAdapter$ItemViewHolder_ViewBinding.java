/*
 * Connects an item row's five text views to the holder's fields when the holder is built, and
 * clears those fields again when unbind is called.
 */
package com.garlaro.empikfoto.ui.summary.map.base.list_fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class BaseSummaryListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BaseSummaryListAdapter.ItemViewHolder target;

  public BaseSummaryListAdapter$ItemViewHolder_ViewBinding(BaseSummaryListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks that the view exists in the row layout and has the requested type, and
    // the quoted field name is used in the error when it does not.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.summary_map_item_title, "field 'mTitle'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.summary_map_item_distance, "field 'mDistance'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.summary_map_item_address, "field 'mAddress'", TextView.class);
    target.mOpenHours = Utils.findRequiredViewAsType(source, R.id.summary_map_item_open_hours, "field 'mOpenHours'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.summary_map_item_phone_number, "field 'mPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSummaryListAdapter.ItemViewHolder target = this.target;
    // Clearing the target first makes a second unbind call fail at once instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDistance = null;
    target.mAddress = null;
    target.mOpenHours = null;
    target.mPhoneNumber = null;
  }
}
