/*
 * A RecyclerView adapter that shows one swatch per product and rings the swatch whose id matches
 * the selected product. Taps on the other swatches go to PhotoGiftListener. The owner sets the
 * selection through selectItem, or swaps the list and the selection together through reloadItems;
 * either call redraws every row. With no selection nothing is ringed, and every tap is reported.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;

/**
 * The colour row of the photo gift screen: one round swatch per colour variant, drawn from the
 * variant's product picture. The current product's swatch is ringed; tapping another one reports
 * its product.
 */
class PhotoGiftAdapterColor extends RecyclerView.Adapter<PhotoGiftAdapterColor.ViewHolder> implements PhotoGiftDataListener {

    /**
     * Held by reference, not copied, so the caller and this adapter share one list.
     */
    private ArrayList<Product> mProducts;
    private Context mContext;
    private PhotoGiftListener mListener;
    private Product mSelectedProduct;

    PhotoGiftAdapterColor(ArrayList<Product> products, Context context, PhotoGiftListener listener) {
        mProducts = products;
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_gift_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = mProducts.get(position);

        holder.mColor.setImageResource(Utils.getImageResourceFromName(mContext, product.image()));
        // Matching is by id, so a product with an equal id taken from a different list still
        // counts as selected.
        if (mSelectedProduct != null && product.id() == mSelectedProduct.id()) {
            holder.mColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bloodOrange));
        } else {
            holder.mColor.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        // The position is read at tap time, not captured here, because rows move and rebind after
        // reloadItems.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION comes up when the row was removed, or when the data changed and layout
            // has not run yet; the tap is dropped then.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Product clicked = mProducts.get(adapterPosition);
            if (mSelectedProduct == null || clicked.id() != mSelectedProduct.id()) {
                mListener.onItemClick(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    void selectItem(Product product) {
        mSelectedProduct = product;
        // A full redraw is needed because both the old and the new selected rows change their
        // ring.
        notifyDataSetChanged();
    }

    @Override
    public void reloadItems(ArrayList<Product> products, Product currentProduct) {
        // The new list must be in place before selectItem, because its redraw binds rows from
        // mProducts.
        mProducts = products;
        selectItem(currentProduct);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo_gift_color_image)
        ImageView mColor;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
