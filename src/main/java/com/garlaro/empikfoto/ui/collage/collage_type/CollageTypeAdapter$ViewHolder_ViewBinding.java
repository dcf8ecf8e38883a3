/*
 * Binds the adapter view holder's image and number fields to views found by id in an item view,
 * and clears them on unbind; unbind works only once per binding.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CollageTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollageTypeAdapter.ViewHolder target;

  @UiThread
  public CollageTypeAdapter$ViewHolder_ViewBinding(CollageTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the item layout or its view has a different
    // type, so the layout must supply both views.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.collage_type_item, "field 'mImage'", ImageView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.collage_type_item_number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CollageTypeAdapter.ViewHolder target = this.target;
    // Once target has been cleared, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mNumber = null;
  }
}
