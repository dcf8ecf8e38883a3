/*
 * Fills the six view fields of a product row holder from the row's view tree and releases them on
 * unbind. The constructor resolves each id in turn and fails on the first one that is missing.
 * Unbind drops the target first, so a repeated call is rejected by the null check.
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

public class PhotocopyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PhotocopyAdapter.ItemViewHolder target;

  @UiThread
  public PhotocopyAdapter$ItemViewHolder_ViewBinding(PhotocopyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // The bestseller marker is bound as a plain View with no type check, since the adapter only
    // toggles its visibility.
    target.mBestseller = Utils.findRequiredView(source, R.id.bestseller, "field 'mBestseller'");
    target.mSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mSize'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mPriceDiscount = Utils.findRequiredViewAsType(source, R.id.priceDiscount, "field 'mPriceDiscount'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotocopyAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mBestseller = null;
    target.mSize = null;
    target.mPrice = null;
    target.mPriceDiscount = null;
    target.mArrow = null;
  }
}
