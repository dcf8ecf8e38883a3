/*
 * Links ShopTransitionalHolder to one cell's views: the constructor finds the image, price, title,
 * discount and divider by id, failing on a missing view or a view of the wrong type. unbind clears
 * the five fields and forgets the holder, so calling it twice throws IllegalStateException.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ShopTransitionalHolder_ViewBinding implements Unbinder {
  private ShopTransitionalHolder target;

  public ShopTransitionalHolder_ViewBinding(ShopTransitionalHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.photo_gift_image, "field 'mImage'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.photo_gift_price, "field 'mPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.photo_gift_title, "field 'mTitle'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.photo_gift_discount, "field 'mDiscount'", TextView.class);
    target.mVerticalDivider = Utils.findRequiredView(source, R.id.vertical_divider, "field 'mVerticalDivider'");
  }

  @Override
  public void unbind() {
    ShopTransitionalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mPrice = null;
    target.mTitle = null;
    target.mDiscount = null;
    target.mVerticalDivider = null;
  }
}
