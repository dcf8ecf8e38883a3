/*
 * Binds the option tile's picture and label from an item view by id, and releases both on unbind.
 * A second unbind on the same object throws.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class PhotoGiftAdapterType$ViewHolder_ViewBinding implements Unbinder {
  private PhotoGiftAdapterType.ViewHolder target;

  @UiThread
  public PhotoGiftAdapterType$ViewHolder_ViewBinding(PhotoGiftAdapterType.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, and the message
    // names the field.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.photo_gift_type_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.photo_gift_type_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoGiftAdapterType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
  }
}
