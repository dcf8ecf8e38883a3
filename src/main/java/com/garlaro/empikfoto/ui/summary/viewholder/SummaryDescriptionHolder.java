/*
 * Holds every view of the summary's price-description block. This covers an animation container, a
 * title, and one group of views for each charge: order, pick-up at a point, discount, courier and
 * small order. It also holds an item section with an expand control and a total price. ButterKnife
 * fills all fields in the constructor.
 */
package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;

public class SummaryDescriptionHolder extends RecyclerView.ViewHolder {

    /**
     * Typed as FrameLayout, so the matching view in the layout must be a FrameLayout or a subclass
     * of it.
     */
    @BindView(R.id.animationContainer)
    public FrameLayout mAnimationContainer;
    @BindView(R.id.summary_description_title)
    public TextView mTitle;

    /**
     * Each charge group is a label TextView, a LinearLayout holding the line, and a price
     * TextView, so callers can fill both texts and show or hide the whole line through its layout.
     */
    @BindView(R.id.summary_description_order)
    public TextView mOrder;
    @BindView(R.id.summary_order_layout)
    public LinearLayout mOrderLayout;
    @BindView(R.id.summary_description_order_price)
    public TextView mOrderPrice;

    @BindView(R.id.summary_description_pick_at_point)
    public TextView mPickAtPoint;
    @BindView(R.id.summary_pick_at_point_layout)
    public LinearLayout mPickAtPointLayout;
    @BindView(R.id.summary_description_pick_at_point_price)
    public TextView mPickAtPointPrice;

    @BindView(R.id.summary_discount)
    public TextView mDiscount;
    @BindView(R.id.summary_discount_layout)
    public LinearLayout mDiscountLayout;
    @BindView(R.id.summary_discount_price)
    public TextView mDiscountPrice;

    /**
     * The expand text and the item layout belong together: the layout contains the item name and
     * price views bound just below.
     */
    @BindView(R.id.summary_description_item_expand)
    public TextView mExpand;
    @BindView(R.id.summary_description_item_layout)
    public LinearLayout mAdditionalDataLayout;
    @BindView(R.id.summary_description_item_name)
    public TextView mItemName;
    @BindView(R.id.summary_description_item_price)
    public TextView mItemPrice;

    /**
     * The items' total price sits outside the item layout, so it is a separate field.
     */
    @BindView(R.id.summary_description_items_total_price)
    public TextView mItemTotalPrice;

    @BindView(R.id.summary_courier)
    public TextView mCourier;
    @BindView(R.id.summary_courier_layout)
    public LinearLayout mCourierLayout;
    @BindView(R.id.summary_courier_price)
    public TextView mCourierPrice;

    @BindView(R.id.summary_small_order)
    public TextView mSmallOrder;
    @BindView(R.id.summary_small_order_layout)
    public LinearLayout mSmallOrderLayout;
    @BindView(R.id.summary_small_order_price)
    public TextView mSmallOrderPrice;

    public SummaryDescriptionHolder(View itemView) {
        super(itemView);
        // Every field listed above is bound here; a layout missing any required id makes
        // construction throw.
        ButterKnife.bind(this, itemView);
    }
}
