/*
 * Assigns and later clears the six annotated view fields of a SummaryMapHolder. The constructor
 * looks each one up by id in the given view; unbind nulls them and detaches the holder, and it may
 * run only once.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class SummaryMapHolder_ViewBinding implements Unbinder {
  private SummaryMapHolder target;

  /**
   * Any missing id or mismatched view type throws, naming the field in the message; mRoot is not
   * part of this binding.
   */
  public SummaryMapHolder_ViewBinding(SummaryMapHolder target, View view) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(view, R.id.summary_map_item_title, "field 'mTitle'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(view, R.id.summary_map_item_distance, "field 'mDistance'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(view, R.id.summary_map_item_address, "field 'mAddress'", TextView.class);
    target.mOpenHours = Utils.findRequiredViewAsType(view, R.id.summary_map_item_open_hours, "field 'mOpenHours'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(view, R.id.summary_map_item_phone_number, "field 'mPhoneNumber'", TextView.class);
    target.mForward = Utils.findRequiredViewAsType(view, R.id.summary_map_item_forward, "field 'mForward'", ImageView.class);
  }

  @Override
  public void unbind() {
    SummaryMapHolder target = this.target;
    // Guards against a second unbind after target has been set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDistance = null;
    target.mAddress = null;
    target.mOpenHours = null;
    target.mPhoneNumber = null;
    target.mForward = null;
  }
}
