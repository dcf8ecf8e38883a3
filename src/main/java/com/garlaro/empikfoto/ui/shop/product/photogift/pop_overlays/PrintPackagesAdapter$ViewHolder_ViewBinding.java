/*
 * Binds the three TextViews of a PrintPackagesAdapter row holder by id through ButterKnife, and
 * clears them again in unbind.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class PrintPackagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrintPackagesAdapter.ViewHolder target;

  public PrintPackagesAdapter$ViewHolder_ViewBinding(PrintPackagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a TextView. The quoted field name
    // appears in that error message.
    target.mItemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'mItemAmount'", TextView.class);
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mItemPrice'", TextView.class);
    target.mItemDiscount = Utils.findRequiredViewAsType(source, R.id.item_price_discount, "field 'mItemDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintPackagesAdapter.ViewHolder target = this.target;
    // Because target is nulled after the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemAmount = null;
    target.mItemPrice = null;
    target.mItemDiscount = null;
  }
}
