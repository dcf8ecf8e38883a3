/*
 * A RecyclerView adapter for one option row. Each tile shows the product page entry at the row's
 * index, in bold orange with a checked border when its id matches the selected product, and shows
 * a product picture unless the gift is a collage. Taps on the other tiles go to PhotoGiftListener.
 * selectItem and reloadItems set the selection and redraw the whole row, so the owner drives the
 * state and the adapter only reflects it.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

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
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;

/**
 * One option row of the photo gift screen (size, type or material): each tile is a product that
 * differs from the current one only in the product page entry at mPagePosition, and shows that
 * entry. The current product's tile is marked; tapping another tile reports its product.
 */
class PhotoGiftAdapterType extends RecyclerView.Adapter<PhotoGiftAdapterType.ViewHolder> implements PhotoGiftDataListener {

    private ArrayList<Product> mProducts;
    private PhotoGiftListener mListener;
    private int mPagePosition;
    private boolean mIsCollage;
    private Product mSelectedProduct;

    /**
     * pagePosition is the row's index, which is also the index of the product page entry this row
     * chooses.
     */
    PhotoGiftAdapterType(ArrayList<Product> products, PhotoGiftListener listener, int pagePosition, boolean isCollage) {
        mProducts = products;
        mListener = listener;
        mPagePosition = pagePosition;
        mIsCollage = isCollage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_gift_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = mProducts.get(position);
        // A null selection leaves every tile unmarked.
        boolean selected = mSelectedProduct != null && product.id() == mSelectedProduct.id();

        // The label style and the tile border follow the same flag, so the text and the frame
        // always agree.
        new SpanHelper(holder.mName.getContext(), holder.mName)
                .add(selected ? SpanType.TXT_ORANGE_BOLD : SpanType.TXT_BROWNISH_GRAY, getOptionName(product))
                .setToTextView();
        holder.itemView.setBackgroundResource(selected ? R.drawable.select_paper_border : R.drawable.select_paper_border_unchecked);

        // A collage gift shows the user's collage on the product, so its tiles carry text only;
        // other gifts show the product picture of each variant.
        if (mIsCollage) {
            // Both branches set visibility because a recycled holder keeps whatever its last
            // binding left.
            holder.mImage.setVisibility(View.GONE);
        } else {
            holder.mImage.setVisibility(View.VISIBLE);
            holder.mImage.setImageResource(Utils.getImageResourceFromName(holder.mImage.getContext(), product.image()));
        }

        holder.itemView.setOnClickListener(v -> {
            // Read at tap time because the holder may have been rebound to another position;
            // NO_POSITION drops the tap.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Product clicked = mProducts.get(adapterPosition);
            // Tapping the current option changes nothing.
            if (mSelectedProduct == null || clicked.id() != mSelectedProduct.id()) {
                mListener.onItemClick(clicked);
            }
        });
    }

    /**
     * Products without an entry at this row's index show their name.
     */
    private String getOptionName(Product product) {
        // Example: with mPagePosition 1 and a page of ["20x30", "canvas"], the label is "canvas".
        // A one-entry page or a null page falls back to the name.
        if (product.productPage() != null && product.productPage().size() > mPagePosition) {
            return product.productPage().get(mPagePosition);
        }
        return product.name();
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    void selectItem(Product product) {
        mSelectedProduct = product;
        // Redraws all rows, since the old and the new marked tiles both change.
        notifyDataSetChanged();
    }

    @Override
    public void reloadItems(ArrayList<Product> products, Product currentProduct) {
        // Replaced before selectItem so that the redraw binds the new list.
        mProducts = products;
        selectItem(currentProduct);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo_gift_type_image)
        ImageView mImage;
        @BindView(R.id.photo_gift_type_name)
        TextView mName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
