/*
 * Wires the album row's cover ImageView and its two TextViews from the inflated row into an
 * AlbumsAdapter.ViewHolder, and on unbind nulls them so the holder no longer points at those
 * views. Each lookup is required and typed, so a missing id or a wrong widget class fails when the
 * binding is constructed.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class AlbumsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumsAdapter.ViewHolder target;

  public AlbumsAdapter$ViewHolder_ViewBinding(AlbumsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumsAdapter.ViewHolder target = this.target;
    // target is cleared just below, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mTitle = null;
    target.mSubTitle = null;
  }
}
