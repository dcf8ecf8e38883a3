/*
 * Base RecyclerView adapter for photo gift grids with two row kinds: an optional banner in the
 * first slot and product rows everywhere else. Subclasses decide through hasPromo() whether the
 * banner exists and still supply the item count and the binding of data. This class only picks the
 * view type for each position and inflates the matching layout and holder.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.BannerView;

public abstract class BasePhotoGiftRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PRODUCT = 1;

    static final int TYPE_BANNER = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_PRODUCT gets the banner layout and holder.
        if (viewType == TYPE_PRODUCT) {
            View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_gift, parent, false);
            return new PhotoGiftViewHolder(productView);
        } else {
            View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_banner, parent, false);
            return new BannerViewHolder(bannerView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be a banner, and only while hasPromo() is true; with a promo
        // present, product rows start at position 1.
        if (hasPromo() && position == 0)
            return TYPE_BANNER;
        else
            return TYPE_PRODUCT;
    }

    public abstract boolean hasPromo();

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bannerView)
        BannerView mBannerView;

        BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class PhotoGiftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.photo_gift_image)
        ImageView mImage;
        @BindView(R.id.photo_gift_price)
        TextView mPrice;
        @BindView(R.id.photo_gift_title)
        TextView mTitle;
        @BindView(R.id.photo_gift_title_invisible)
        TextView mTitleInvisible;
        @BindView(R.id.photo_gift_discount)
        TextView mDiscount;
        @BindView(R.id.horizontal_divider)
        View mHorizontalDivider;

        PhotoGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ORs the strike-through flag into the existing paint flags, so the discount text
            // draws crossed out while its other flags stay; this is done once per holder, at
            // creation.
            mDiscount.setPaintFlags(mDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
