/*
 * Binds the image view of a collage list row into the holder's mImage field when constructed, and
 * clears that field again on unbind.
 */
package com.garlaro.empikfoto.ui.collage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CollageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollageAdapter.ViewHolder target;

  public CollageAdapter$ViewHolder_ViewBinding(CollageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.collage_item, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollageAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
