/*
 * Shows a full-height overlay with a vertical list, built by PrintPaperAdapter, of the products
 * that share the current product's typeId. The current product and the OnPaperChanged listener are
 * handed to that adapter.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Product;

import java.util.ArrayList;

public class PopPaperOverlay extends BasePopOverlay {

    private ArrayList<Product> properTypeProducts = new ArrayList<>();
    private Product currentProduct;
    private OnPaperChanged listener;

    public PopPaperOverlay(RelativeLayout root, ArrayList<Product> products, Product currentProduct, OnPaperChanged listener) {
        super(root, true);
        this.listener = listener;
        this.currentProduct = currentProduct;

        // Filtered once at construction, so later changes to products are not seen. The current
        // product is included whenever it is itself in products.
        for (Product product : products) {
            if (product.typeId() == currentProduct.typeId()) {
                properTypeProducts.add(product);
            }
        }
    }

    @Override
    View getContentView() {
        View contentView = LayoutInflater.from(root.getContext()).inflate(R.layout.pop_paper_overlay, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new PrintPaperAdapter(properTypeProducts, currentProduct, listener));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        return contentView;
    }

    /**
     * Callback passed straight to the adapter; this class never calls it.
     */
    public interface OnPaperChanged {
        void paperChanged(Product product);
    }
}
