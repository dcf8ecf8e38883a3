/*
 * Shows one grid cell per product category in a two-column list, with a title, a lowest price and
 * an image. For each bound position, onBindViewHolder selects the category's product types with
 * getProductTypes, gathers their priced products with getProducts, then lets setCheapestProduct
 * scan plain and packet prices for the minimum. setCheapestProduct writes that minimum through one
 * of the price span helpers and loads an image for the cell. Clicks report the holder's current
 * adapter position to the listener; hasPromo returns false, so positions map straight onto the
 * category list.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductPacket;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PhotoGiftRecyclerAdapter extends BasePhotoGiftRecyclerAdapter {

    /**
     * Resource type handed to getIdentifier, so image names are looked up among drawables.
     */
    public static final String DRAWABLE = "drawable";
    /**
     * Drawable name used as the tile image for the print category instead of a product image.
     */
    private final String ITEM_PRINTS = "item_prints";

    private List<Product> mProducts;
    private List<ProductCategory> mProductCategory;
    private List<ProductType> mProductsTypes;
    private IGiftClickListener mListener;
    /**
     * Used for resource lookups and for resolving category ids in getProductTypes.
     */
    private Context mContext;
    /**
     * Decides which grid column hides its divider; see the parity test in onBindViewHolder.
     */
    private boolean mDrawDividerFromSecondPosition;

    public PhotoGiftRecyclerAdapter(Context context, List<Product> products,
                             List<ProductCategory> productCategoryList, List<ProductType> productsTypes,
                             IGiftClickListener mainCategoriesClickListener,
                                    boolean drawDividerFromSecondPosition) {
        mContext = context;
        mProducts = products;
        mProductCategory = productCategoryList;
        mProductsTypes = productsTypes;
        mListener = mainCategoriesClickListener;
        mDrawDividerFromSecondPosition = drawDividerFromSecondPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderParam, int position) {

        final PhotoGiftViewHolder holder = (PhotoGiftViewHolder) holderParam;

        final ProductCategory productCategory = mProductCategory.get(position);
        new SpanHelper(holder.mTitle.getContext(), holder.mTitle).add(SpanType.TXT_BROWNISH_GRAY_BOLD, productCategory.getTitleResId()).setToTextView();

        // With the flag off, 0 ^ 1 = 1, so odd positions (right column) hide the divider; with it
        // on, 1 ^ 1 = 0, so even positions (left column) hide it instead.
        int drawDividerPosition = mDrawDividerFromSecondPosition ? 1 : 0;
        int spanCount = 2;
        if (position % spanCount == (drawDividerPosition ^ 1)) {
            holder.mHorizontalDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.mHorizontalDivider.setVisibility(View.VISIBLE);
        }

        // The hidden title gets the name of the other cell in the same row: position 4 takes
        // position 5's name, position 5 takes position 4's, and a last lone even cell gets an
        // empty string.
        if (position % spanCount == 0) {
            if (position + 1 < getItemCount()) {
                ProductCategory productType = getProductCategory(position + 1);
                holder.mTitleInvisible.setText(productType.name());
            } else {
                holder.mTitleInvisible.setText("");
            }
        } else {
            ProductCategory productType = getProductCategory(position - 1);
            holder.mTitleInvisible.setText(productType.name());
        }

        // Category id to product types to products; each bind rescans the full type and product
        // lists.
        List<ProductType> productsTypesList = getProductTypes(productCategory.getId(mContext));
        List<Product> products = getProducts(productsTypesList);


        setCheapestProduct(products, holder, (productCategory == ProductCategory.PRINT));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // matches the holder's current place in the adapter.
                mListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty product list hides every category, even though the category list itself may be
        // non-empty.
        if (mProducts.size() == 0) return 0;
        return mProductCategory.size();
    }

    public ProductCategory getProductCategory(int position) {
        return mProductCategory.get(position);
    }


    private void setCheapestProduct(List<Product> products, BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder holder, boolean forPrintCategory) {
        // Sentinel above any realistic price, so the first non-null price always replaces it.
        BigDecimal min = BigDecimal.valueOf(Double.MAX_VALUE);
        BigDecimal minDiscount = null;
        Product cheapestProduct = null;

        for (Product product : products) {
            // Example: price 30 with discount 25 gives min 25 and minDiscount 30; a later product
            // priced 20 then gives min 20 and resets minDiscount to null, since a plain price
            // carries no second figure.
            if (product.productPacket() == null || product.productPacket().isEmpty()) {
                if (product.price() != null && product.price().compareTo(min) < 0) {
                    min = product.price();
                    minDiscount = null;
                    cheapestProduct = product;
                }
                if (product.discountPrice() != null && product.discountPrice().compareTo(min) < 0) {
                    min = product.discountPrice();
                    minDiscount = product.price();
                    cheapestProduct = product;
                }
            } else {
                // product has packets
                for (ProductPacket productPacket : product.productPacket()) {
                    // Products with packets are ranked only by their packet prices; promoPrice
                    // plays the same role as discountPrice above.
                    if (productPacket.price() != null && productPacket.price().compareTo(min) < 0) {
                        min = productPacket.price();
                        minDiscount = null;
                        cheapestProduct = product;
                    }
                    if (productPacket.promoPrice() != null && productPacket.promoPrice().compareTo(min) < 0) {
                        min = productPacket.promoPrice();
                        minDiscount = productPacket.price();
                        cheapestProduct = product;
                    }
                }
            }
        }

        holder.mDiscount.setVisibility(View.GONE);
        // One product shows the bare price; any other count shows the categories_price prefix, a
        // non-breaking space and the price.
        if (products.size() == 1) {
            if (minDiscount != null) {
                setDiscountPrice(holder, minDiscount);
                setPriceForSingleProductInGroup(holder, min);
            } else {
                setPriceForSingleProductInGroup(holder, min);
            }
        } else {
            if (minDiscount != null) {
                setDiscountPrice(holder, minDiscount);
                setPriceForMultipleProductInGroup(holder, min);
            } else {
                setPriceForMultipleProductInGroup(holder, min);
            }
        }

        int imageId;
        // Print cells always use the fixed drawable; other cells use the image of whichever
        // product supplied the minimum.
        if (forPrintCategory) {
            imageId = mContext.getResources().getIdentifier(ITEM_PRINTS, DRAWABLE, mContext.getPackageName());
        } else {
            // cheapestProduct stays null when no product in the list had a lower price, so a
            // category without priced products gets id 0, as for an unknown drawable name.
            imageId = cheapestProduct == null ? 0
                    : mContext.getResources().getIdentifier(cheapestProduct.image(), DRAWABLE, mContext.getPackageName());
        }
        Utils.setUpGlideNoCache(holder.mImage.getContext(), imageId, holder.mImage);
    }

    private void setPriceForSingleProductInGroup(BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder holder, BigDecimal price) {
        new SpanHelper(holder.mPrice.getContext(), holder.mPrice)
                .add(SpanType.TXT_ORANGE_BOLD, R.string.basket_price, price)
                .setToTextView();
    }

    private void setPriceForMultipleProductInGroup(BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder holder, BigDecimal price) {
        new SpanHelper(holder.mPrice.getContext(), holder.mPrice)
                .add(SpanType.TXT_WARM_GRAY, R.string.categories_price)
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_ORANGE_BOLD, R.string.basket_price, price)
                .setToTextView();
    }

    private void setDiscountPrice(BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder holder, BigDecimal discountPrice) {
        new SpanHelper(holder.mDiscount.getContext(), holder.mDiscount)
                .add(SpanType.TXT_WARM_GRAY_BOLD, R.string.basket_price, discountPrice)
                .setToTextView();
    }

    /**
     * Keeps the types whose categoryId() matches, in their original order.
     */
    public List<ProductType> getProductTypes(Integer idCategory) {
        List<ProductType> productsTypes = new ArrayList<>();
        for(ProductType productType : mProductsTypes) {
            if(productType.categoryId() == idCategory) productsTypes.add(productType);
        }
        return productsTypes;
    }

    /**
     * Products come out grouped by type in the order of productsTypes, and products without a
     * price are skipped, so they can never become the cheapest.
     */
    public List<Product> getProducts(List<ProductType> productsTypes) {
        List<Product> products = new ArrayList<>();
        for(ProductType productType : productsTypes) {
            for(Product product: mProducts) {
               if(product.typeId() == productType.id() && product.price()!= null) products.add(product);
            }
        }
        return products;
    }

    @Override
    public boolean hasPromo() {
        return false;
    }

}
