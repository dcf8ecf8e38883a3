/*
 * Binds the collect-point row's title, message and required-marker views to the target's fields.
 * unbind sets them back to null so the holder stops referencing the row's views.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CollectPointHolderSummary_ViewBinding implements Unbinder {
  private CollectPointHolderSummary target;

  public CollectPointHolderSummary_ViewBinding(CollectPointHolderSummary target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws at bind time, and the message includes the
    // quoted field name.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.summary_collect_point_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.summary_collect_point_message, "field 'mMessage'", TextView.class);
    target.mRequired = Utils.findRequiredViewAsType(source, R.id.summary_collect_point_required, "field 'mRequired'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectPointHolderSummary target = this.target;
    // The local copy lets the fields be cleared after the target reference is dropped; calling
    // unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mRequired = null;
  }
}
