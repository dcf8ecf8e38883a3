/*
 * Looks up the header row's photo image and two text views by id, stores them in the header
 * holder, and nulls all three on unbind. A second unbind throws because the first call clears the
 * target reference.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class PhotocopyAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PhotocopyAdapter.HeaderViewHolder target;

  @UiThread
  public PhotocopyAdapter$HeaderViewHolder_ViewBinding(PhotocopyAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has a different view type, so a layout mismatch
    // shows up as soon as the holder is built.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mImage'", ImageView.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotocopyAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mText1 = null;
    target.mText2 = null;
  }
}
