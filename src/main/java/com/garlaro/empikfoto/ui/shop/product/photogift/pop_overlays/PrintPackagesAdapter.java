/*
 * Lists the quantity price tiers of a product in a RecyclerView. There is one row per
 * ProductPacket, or a single row built from the product's own prices when the packet list is
 * empty. Each row shows a quantity range and a price. When a nonzero promo exists, the promo
 * becomes the main price and the regular price is shown struck through. The row views are bound by
 * ButterKnife in ViewHolder.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductPacket;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

import java.math.BigDecimal;
import java.util.List;

public class PrintPackagesAdapter extends RecyclerView.Adapter<PrintPackagesAdapter.ViewHolder> {

    private List<ProductPacket> mProductPackets;
    private Context mContext;
    private Product product;

    PrintPackagesAdapter(Context context, Product product, List<ProductPacket> productPackets) {
        this.mProductPackets = productPackets;
        this.mContext = context;
        this.product = product;
    }

    @Override
    public PrintPackagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_gift_price, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PrintPackagesAdapter.ViewHolder holder, int position) {
        // A max of 0 is treated as open-ended and rendered as min followed by +. A packet whose
        // to() is 0 gets the same form.
        int min, max;
        BigDecimal price, promo;
        // Without packets, a single "1+" row with the product's own prices is shown
        if (mProductPackets.size() == 0) {
            min = 1;
            max = 0;
            price = product.price();
            promo = product.discountPrice();
        } else {
            // The list is indexed only when it has packets. With an empty list getItemCount is 1,
            // and position 0 never reaches get.
            ProductPacket productPacket = mProductPackets.get(position);
            min = productPacket.from();
            max = productPacket.to();
            price = productPacket.price();
            promo = productPacket.promoPrice();
        }

        if (max == 0) {
            String from = Integer.toString(min);
            new SpanHelper(holder.mItemAmount.getContext(), holder.mItemAmount)
                    .add(SpanType.TXT_WARM_GRAY, from)
                    .add(SpanType.TXT_WARM_GRAY, "+")
                    .setToTextView();
        } else {
            // Example: from 10 to 49 renders as 10, a non-breaking space, the dash, a non-breaking
            // space, then 49, so the range does not wrap across lines.
            String from = Integer.toString(min);
            String to = Integer.toString(max);

            new SpanHelper(holder.mItemAmount.getContext(), holder.mItemAmount)
                    .add(SpanType.TXT_WARM_GRAY, from)
                    .add(SpanType.TXT_WARM_GRAY, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_WARM_GRAY, getProperDash())
                    .add(SpanType.TXT_WARM_GRAY, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_WARM_GRAY, to)
                    .setToTextView();
        }

        // A null or zero promo counts as no promo. compareTo matches 0.00 as well as 0 against
        // ZERO, which equals would not because it also compares scale.
        if (promo != null && promo.compareTo(BigDecimal.ZERO) != 0) {
            holder.mItemPrice.setText(mContext.getString(R.string.basket_price, promo));
            new SpanHelper(holder.mItemDiscount.getContext(), holder.mItemDiscount)
                    .add(SpanType.TXT_STRIKE_THROUGH, mContext.getString(R.string.basket_price, price))
                    .setToTextView();
            // Visibility is set in both branches because holders are recycled and may still carry
            // the previous row's state.
            holder.mItemDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.mItemPrice.setText(mContext.getString(R.string.basket_price, price));
            holder.mItemDiscount.setVisibility(View.GONE);
        }
    }

    private String getProperDash() {
        return mContext.getString(R.string.product_photo_gift_dash);
    }

    @Override
    public int getItemCount() {
        // Always at least one row, matching the fallback in onBindViewHolder.
        return mProductPackets.size() == 0 ? 1 : mProductPackets.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_amount)
        TextView mItemAmount;
        @BindView(R.id.item_price)
        TextView mItemPrice;
        @BindView(R.id.item_price_discount)
        TextView mItemDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields through PrintPackagesAdapter$ViewHolder_ViewBinding. This has
            // to happen before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
