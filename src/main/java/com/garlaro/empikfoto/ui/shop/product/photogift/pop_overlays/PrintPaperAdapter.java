/*
 * Shows the products that can be picked as print paper in a RecyclerView, marks the one matching
 * the current product, and reports a tapped row to a PopPaperOverlay.OnPaperChanged listener. The
 * list, the current product and the listener are fixed in the constructor. The inner ViewHolder
 * shares them and reads the list and listener when it is clicked. Each row's price list is built
 * by driving a PrintPackagesAdapter by hand into a plain LinearLayout rather than a nested
 * RecyclerView.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Product;

import java.util.ArrayList;

public class PrintPaperAdapter extends RecyclerView.Adapter<PrintPaperAdapter.ViewHolder> {

    private ArrayList<Product> properTypeProducts;
    private Product currentProduct;
    private PopPaperOverlay.OnPaperChanged listener;

    PrintPaperAdapter(ArrayList<Product> properTypeProducts, Product currentProduct, PopPaperOverlay.OnPaperChanged listener) {
        this.properTypeProducts = properTypeProducts;
        this.currentProduct = currentProduct;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_paper, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Product product = properTypeProducts.get(position);

        // The row title is the first entry of productPage, so that list must not be empty.
        holder.name.setText(product.productPage().get(0));
        holder.description.setText(product.description());

        // Selection compares ids, not object identity: the row whose id equals currentProduct's
        // gets the checked icon and border, and every other row gets the unchecked ones, so a
        // recycled row never keeps the old look.
        if (product.id() == currentProduct.id()) {
            holder.thick.setBackgroundResource(R.drawable.paper_checked);
            holder.root.setBackgroundResource(R.drawable.select_paper_border);
        } else {
            holder.thick.setBackgroundResource(R.drawable.paper_unchecked);
            holder.root.setBackgroundResource(R.drawable.select_paper_border_unchecked);
        }

        // Rows are recycled, so the price views from the previous bind are removed first; without
        // this they would pile up.
        holder.pricesLayout.removeAllViews();

        PrintPackagesAdapter printPackagesAdapter = new PrintPackagesAdapter(holder.pricesLayout.getContext(), product, product.productPacket());

        // Each package gets a freshly created holder of view type 0, with pricesLayout as parent,
        // which is bound to index n and whose itemView is appended; none of these holders is
        // reused.
        for (int n = 0; n < printPackagesAdapter.getItemCount(); n++) {
            PrintPackagesAdapter.ViewHolder viewHolder = printPackagesAdapter.onCreateViewHolder(holder.pricesLayout, 0);
            printPackagesAdapter.onBindViewHolder(viewHolder, n);

            holder.pricesLayout.addView(viewHolder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return properTypeProducts.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thick) ImageView thick;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.pricesLayout) LinearLayout pricesLayout;
        @BindView(R.id.root) RelativeLayout root;

        /**
         * Declared as an inner class so that onItemClick can reach the adapter's product list and
         * listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.root)
        public void onItemClick() {
            // The product is read at the holder's adapter position at click time, not the position
            // it was bound with.
            listener.paperChanged(properTypeProducts.get(getAdapterPosition()));
        }
    }
}
