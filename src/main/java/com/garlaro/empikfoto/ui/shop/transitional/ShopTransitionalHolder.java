/*
 * Holds the image, price, title, discount and divider views of one product cell, found through
 * ButterKnife when the holder is made.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;

public class ShopTransitionalHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.photo_gift_image)
    ImageView mImage;
    @BindView(R.id.photo_gift_price)
    TextView mPrice;
    @BindView(R.id.photo_gift_title)
    TextView mTitle;
    @BindView(R.id.photo_gift_discount)
    TextView mDiscount;
    @BindView(R.id.vertical_divider)
    View mVerticalDivider;

    public ShopTransitionalHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
