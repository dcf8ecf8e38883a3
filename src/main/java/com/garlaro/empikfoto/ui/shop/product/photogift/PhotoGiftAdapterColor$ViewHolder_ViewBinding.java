/*
 * Binds the colour swatch holder's ImageView from an item view by id, and clears it again on
 * unbind. Each binding object can unbind only once.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class PhotoGiftAdapterColor$ViewHolder_ViewBinding implements Unbinder {
  private PhotoGiftAdapterColor.ViewHolder target;

  @UiThread
  public PhotoGiftAdapterColor$ViewHolder_ViewBinding(PhotoGiftAdapterColor.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or the view is not an ImageView; the
    // quoted field name goes into that error message.
    target.mColor = Utils.findRequiredViewAsType(source, R.id.photo_gift_color_image, "field 'mColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoGiftAdapterColor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind on this object fails at the null
    // check above.
    this.target = null;

    target.mColor = null;
  }
}
