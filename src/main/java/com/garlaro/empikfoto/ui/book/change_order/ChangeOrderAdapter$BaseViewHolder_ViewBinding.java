/*
 * Binds the four views shared by every ChangeOrderAdapter.BaseViewHolder from its item view; the
 * Butterknife lookups throw if a required id is missing. unbind nulls the same four fields again.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ChangeOrderAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ChangeOrderAdapter.BaseViewHolder target;

  public ChangeOrderAdapter$BaseViewHolder_ViewBinding(ChangeOrderAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mMask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMask'", ImageView.class);
    target.mCheckBox = Utils.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mWarning = Utils.findRequiredView(source, R.id.warning, "field 'mWarning'");
  }

  @Override
  public void unbind() {
    ChangeOrderAdapter.BaseViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mMask = null;
    target.mCheckBox = null;
    target.mWarning = null;
  }
}
