/*
 * Fills each view field of a SummaryDescriptionHolder from a row view and later clears them. The
 * constructor looks every view up by its resource id and assigns it straight into the holder's
 * fields, so those fields must stay non-private. unbind undoes that once: it drops the reference
 * to the holder and sets all twenty-two view fields back to null, and a second call fails.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class SummaryDescriptionHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SummaryDescriptionHolder target;

  /**
   * Each lookup is required: with ButterKnife's Utils, a missing id or a view of another type
   * throws an exception whose message carries the quoted field description, so a layout that lacks
   * any of these ids fails here rather than later through a null field.
   */
  public SummaryDescriptionHolder_ViewBinding(SummaryDescriptionHolder target, View view) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(view, R.id.summary_description_item_name, "field 'mItemName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(view, R.id.summary_description_title, "field 'mTitle'", TextView.class);
    target.mItemPrice = Utils.findRequiredViewAsType(view, R.id.summary_description_item_price, "field 'mItemPrice'", TextView.class);
    target.mAdditionalDataLayout = Utils.findRequiredViewAsType(view, R.id.summary_description_item_layout, "field 'mAdditionalDataLayout'", LinearLayout.class);
    target.mAnimationContainer = Utils.findRequiredViewAsType(view, R.id.animationContainer, "field 'mAnimationContainer'", FrameLayout.class);
    target.mPickAtPointLayout = Utils.findRequiredViewAsType(view, R.id.summary_pick_at_point_layout, "field 'mPickAtPointLayout'", LinearLayout.class);
    target.mPickAtPoint = Utils.findRequiredViewAsType(view, R.id.summary_description_pick_at_point, "field 'mPickAtPoint'", TextView.class);
    target.mPickAtPointPrice = Utils.findRequiredViewAsType(view, R.id.summary_description_pick_at_point_price, "field 'mPickAtPointPrice'", TextView.class);
    target.mDiscountLayout = Utils.findRequiredViewAsType(view, R.id.summary_discount_layout, "field 'mDiscountLayout'", LinearLayout.class);
    target.mDiscount = Utils.findRequiredViewAsType(view, R.id.summary_discount, "field 'mDiscount'", TextView.class);
    target.mDiscountPrice = Utils.findRequiredViewAsType(view, R.id.summary_discount_price, "field 'mDiscountPrice'", TextView.class);
    target.mCourierLayout = Utils.findRequiredViewAsType(view, R.id.summary_courier_layout, "field 'mCourierLayout'", LinearLayout.class);
    target.mCourier = Utils.findRequiredViewAsType(view, R.id.summary_courier, "field 'mCourier'", TextView.class);
    target.mCourierPrice = Utils.findRequiredViewAsType(view, R.id.summary_courier_price, "field 'mCourierPrice'", TextView.class);
    target.mSmallOrderLayout = Utils.findRequiredViewAsType(view, R.id.summary_small_order_layout, "field 'mSmallOrderLayout'", LinearLayout.class);
    target.mSmallOrder = Utils.findRequiredViewAsType(view, R.id.summary_small_order, "field 'mSmallOrder'", TextView.class);
    target.mSmallOrderPrice = Utils.findRequiredViewAsType(view, R.id.summary_small_order_price, "field 'mSmallOrderPrice'", TextView.class);
    target.mOrderLayout = Utils.findRequiredViewAsType(view, R.id.summary_order_layout, "field 'mOrderLayout'", LinearLayout.class);
    target.mOrder = Utils.findRequiredViewAsType(view, R.id.summary_description_order, "field 'mOrder'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(view, R.id.summary_description_order_price, "field 'mOrderPrice'", TextView.class);
    target.mItemTotalPrice = Utils.findRequiredViewAsType(view, R.id.summary_description_items_total_price, "field 'mItemTotalPrice'", TextView.class);
    target.mExpand = Utils.findRequiredViewAsType(view, R.id.summary_description_item_expand, "field 'mExpand'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the views are
    // released.
    SummaryDescriptionHolder target = this.target;
    // A second unbind on the same binding lands here instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without keeping the layout reachable
    // through them; after this, any use of these fields in the holder sees null.
    target.mItemName = null;
    target.mTitle = null;
    target.mItemPrice = null;
    target.mAdditionalDataLayout = null;
    target.mAnimationContainer = null;
    target.mPickAtPointLayout = null;
    target.mPickAtPoint = null;
    target.mPickAtPointPrice = null;
    target.mDiscountLayout = null;
    target.mDiscount = null;
    target.mDiscountPrice = null;
    target.mCourierLayout = null;
    target.mCourier = null;
    target.mCourierPrice = null;
    target.mSmallOrderLayout = null;
    target.mSmallOrder = null;
    target.mSmallOrderPrice = null;
    target.mOrderLayout = null;
    target.mOrder = null;
    target.mOrderPrice = null;
    target.mItemTotalPrice = null;
    target.mExpand = null;
  }
}
