/*
 * Binds the four view fields of a BasePhotoAdapter view holder to views found by id in the item
 * layout, and clears them again on unbind. Each lookup is required, so a layout lacking one of
 * these ids fails while the holder is built rather than leaving a null field behind.
 */
package com.garlaro.empikfoto.ui.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class BasePhotoAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private BasePhotoAdapter.BaseViewHolder target;

  public BasePhotoAdapter$BaseViewHolder_ViewBinding(BasePhotoAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mMask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMask'", ImageView.class);
    target.mCheckBox = Utils.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mWarning = Utils.findRequiredView(source, R.id.warning, "field 'mWarning'");
  }

  @Override
  public void unbind() {
    BasePhotoAdapter.BaseViewHolder target = this.target;
    // A second unbind call is rejected, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mMask = null;
    target.mCheckBox = null;
    target.mWarning = null;
  }
}
