/*
 * Fills a product row holder's view fields from its row layout and releases them again. The
 * constructor looks up the image, price, title, hidden title, discount and divider views by id and
 * writes them into the holder's package-visible fields. unbind() nulls all six and drops the
 * holder, after which a second call throws.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class BasePhotoGiftRecyclerAdapter$PhotoGiftViewHolder_ViewBinding implements Unbinder {
  private BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder target;

  @UiThread
  public BasePhotoGiftRecyclerAdapter$PhotoGiftViewHolder_ViewBinding(
      BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the quoted
    // field in the error; the divider is taken as a plain View, so any widget fits there.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.photo_gift_image, "field 'mImage'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.photo_gift_price, "field 'mPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.photo_gift_title, "field 'mTitle'", TextView.class);
    target.mTitleInvisible = Utils.findRequiredViewAsType(source, R.id.photo_gift_title_invisible, "field 'mTitleInvisible'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.photo_gift_discount, "field 'mDiscount'", TextView.class);
    target.mHorizontalDivider = Utils.findRequiredView(source, R.id.horizontal_divider, "field 'mHorizontalDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mPrice = null;
    target.mTitle = null;
    target.mTitleInvisible = null;
    target.mDiscount = null;
    target.mHorizontalDivider = null;
  }
}
