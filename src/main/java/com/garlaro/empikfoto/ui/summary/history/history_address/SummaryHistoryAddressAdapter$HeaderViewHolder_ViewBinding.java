/*
 * Attaches a HeaderViewHolder's image and text fields to views found by id in the header layout,
 * and clears them again on unbind.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class SummaryHistoryAddressAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SummaryHistoryAddressAdapter.HeaderViewHolder target;

  public SummaryHistoryAddressAdapter$HeaderViewHolder_ViewBinding(SummaryHistoryAddressAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the header
    // layout must contain both views.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryHistoryAddressAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mText = null;
  }
}
