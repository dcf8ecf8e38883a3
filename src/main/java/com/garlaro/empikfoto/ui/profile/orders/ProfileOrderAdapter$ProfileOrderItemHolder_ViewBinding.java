/*
 * Finds the four views of an order row (number, realisation date, price and next arrow) inside the
 * inflated item view and assigns them to the holder's fields. Unbind nulls all four and marks the
 * binding as cleared.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ProfileOrderAdapter$ProfileOrderItemHolder_ViewBinding implements Unbinder {
  private ProfileOrderAdapter.ProfileOrderItemHolder target;

  public ProfileOrderAdapter$ProfileOrderItemHolder_ViewBinding(ProfileOrderAdapter.ProfileOrderItemHolder target,
      View source) {
    this.target = target;

    target.mNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mNumber'", TextView.class);
    target.mRealizationDate = Utils.findRequiredViewAsType(source, R.id.order_realization_date, "field 'mRealizationDate'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mPrice'", TextView.class);
    // The arrow must be an ImageView and the other three must be TextViews, or the lookup throws.
    target.mNext = Utils.findRequiredViewAsType(source, R.id.order_next, "field 'mNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileOrderAdapter.ProfileOrderItemHolder target = this.target;
    // Clearing target before the fields are nulled makes any second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mRealizationDate = null;
    target.mPrice = null;
    target.mNext = null;
  }
}
