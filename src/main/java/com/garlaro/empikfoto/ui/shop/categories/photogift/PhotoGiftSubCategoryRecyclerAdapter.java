/*
 * Lists the product types of one category in a two-column grid, optionally preceded by a promo
 * banner row. The constructor decides once, via BannerView.getValidPromoCode, whether a banner
 * exists; getItemCount, onBindViewHolder and the click handler all shift positions by one when it
 * does. Each type cell shows the type's name, the price of the product picked by getCheapest from
 * getProducts, an optional crossed-out figure and that product's image. The listener receives the
 * type index, not the adapter position.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductPacket;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.BannerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PhotoGiftSubCategoryRecyclerAdapter extends BasePhotoGiftRecyclerAdapter {

    private List<ProductType> mProductsTypes;
    private List<Product> mProducts;
    private List<CategoryPromo> mCategoryPromo;
    private ProductCategory mProductCategory;
    private IGiftClickListener mSubCategoriesClickListener;
    private Context mContext;
    /**
     * Fixed at construction; the banner row and every position offset depend on it, so promo data
     * changed later is not reflected.
     */
    private boolean mHasCategoryPromo = false;

    public PhotoGiftSubCategoryRecyclerAdapter(Context context, List<ProductType> productsTypes, List<Product> products,
                                               ProductCategory productCategory, IGiftClickListener subCategoriesClickListener, List<CategoryPromo> categoryPromo) {
        mContext = context;
        mProductsTypes = productsTypes;
        mProducts = products;
        mProductCategory = productCategory;
        mSubCategoriesClickListener = subCategoriesClickListener;
        mCategoryPromo = categoryPromo;

        mHasCategoryPromo = BannerView.getValidPromoCode(null, mCategoryPromo, mProductCategory.getId(mContext)) != null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderParam, int position) {

        // View type 0 is bound as the banner; all other rows are product-type cells.
        if(getItemViewType(position) == 0) { // if category promo banner
            BasePhotoGiftRecyclerAdapter.BannerViewHolder holder = (BasePhotoGiftRecyclerAdapter.BannerViewHolder) holderParam;

            holder.mBannerView.setPromo(null, mCategoryPromo, mProductCategory.getId(mContext), (MainActivity) mContext);

        } else { // if product type
            final BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder holder = (BasePhotoGiftRecyclerAdapter.PhotoGiftViewHolder) holderParam;

            // Turns the adapter position into an index into mProductsTypes, so with a banner,
            // adapter row 1 becomes type 0.
            if(mHasCategoryPromo) position--; //if has banner we need to -1 row

            int spanCount = 2;
            // Parity is taken after the shift, so the right column of types (odd index) hides its
            // divider whether or not a banner is present.
            if (position % spanCount == 1) {
                holder.mHorizontalDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.mHorizontalDivider.setVisibility(View.VISIBLE);
            }

            final ProductType productType = getProductType(position);
            new SpanHelper(holder.mTitle.getContext(), holder.mTitle).add(SpanType.TXT_BROWNISH_GRAY_BOLD, productType.name()).setToTextView();

            // getCheapest calls get(0) when no product beats the sentinel, so each type shown
            // needs at least one product.
            List<Product> products = getProducts(position);
            Product product = getCheapest(products);

            if(position % spanCount == 0) {
                // The banner offset is added back because getItemCount includes the banner row.
                // Example: banner plus 3 types gives count 4; type index 2 checks 2 + 1 + 1 = 4,
                // which is not below 4, so the hidden title is cleared.
                if(position + 1 + (mHasCategoryPromo ? 1 : 0) < getItemCount()) {
                    ProductType pt = getProductType(position + 1);
                    holder.mTitleInvisible.setText(pt.name());
                } else {
                    holder.mTitleInvisible.setText("");
                }
            }else {
                ProductType pt = getProductType(position - 1);
                holder.mTitleInvisible.setText(pt.name());
            }


            // Shown values come from the chosen product's own price and discountPrice, not from a
            // packet price that may have made it the cheapest; the discount view is shown only
            // when discountPrice is set.
            if (products.size() == 1) {
                if (product.discountPrice() != null) {
                    setDiscountPrice(holder, product.price());
                    setPriceForSingleProductInGroup(holder, product.discountPrice());
                    holder.mDiscount.setVisibility(View.VISIBLE);
                } else {
                    setPriceForSingleProductInGroup(holder, product.price());
                    holder.mDiscount.setVisibility(View.GONE);
                }
            } else {
                if (product.discountPrice() != null) {
                    setDiscountPrice(holder, product.price());
                    setPriceForMultipleProductInGroup(holder, product.discountPrice());
                    holder.mDiscount.setVisibility(View.VISIBLE);
                } else {
                    setPriceForMultipleProductInGroup(holder, product.price());
                    holder.mDiscount.setVisibility(View.GONE);
                }

            }

            // getIdentifier returns 0 when no drawable has the product's image name.
            Integer resourceId = mContext.getResources().getIdentifier(product.image(), "drawable", mContext.getPackageName());
            Utils.setUpGlideNoCache(holder.mImage.getContext(), resourceId, holder.mImage);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int positionFromAdapter = holder.getAdapterPosition();
                    // Undoes the banner offset so the listener gets an index into mProductsTypes.
                    int posForClick = mHasCategoryPromo ? positionFromAdapter - 1 : positionFromAdapter;
                    mSubCategoriesClickListener.onClick(posForClick);
                }
            });

        }
    }

    /**
     * Returns the product owning the lowest value among its price, discountPrice and every
     * packet's price and promoPrice; unlike the parent category adapter, plain prices count even
     * when packets exist. When nothing beats the sentinel, for example when all prices are null,
     * it falls back to the first product.
     */
    private Product getCheapest(List<Product> products) {

        Product cheapestProduct = null;

        BigDecimal min = BigDecimal.valueOf(Double.MAX_VALUE);
        for (Product product : products) {
            if (product.price() != null && product.price().compareTo(min) < 0) {
                min = product.price();
                cheapestProduct = product;
            }
            if (product.discountPrice() != null && product.discountPrice().compareTo(min) < 0) {
                min = product.discountPrice();
                cheapestProduct = product;
            }

            if (product.productPacket() != null && !product.productPacket().isEmpty()) {
                for (ProductPacket productPacket : product.productPacket()) {
                    if (productPacket.price() != null && productPacket.price().compareTo(min) < 0) {
                        min = productPacket.price();
                        cheapestProduct = product;
                    }
                    if (productPacket.promoPrice() != null && productPacket.promoPrice().compareTo(min) < 0) {
                        min = productPacket.promoPrice();
                        cheapestProduct = product;
                    }
                }
            }
        }

        if(cheapestProduct == null) return products.get(0);
        return cheapestProduct;
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner at position 0.
        if(mHasCategoryPromo ) return mProductsTypes.size() + 1;
        return mProductsTypes.size();
    }

    public ProductType getProductType(int position) {
        return mProductsTypes.get(position);
    }

    public ProductCategory getProductCategory() {
        return mProductCategory;
    }

    /**
     * Takes a type index, not an adapter position; products with a null price are kept, unlike in
     * the category adapter.
     */
    public List<Product> getProducts(int productTypePosition) {
        ProductType productsType = getProductType(productTypePosition);
        List<Product> products = new ArrayList<>();
        for(Product product: mProducts) {
            if(product.typeId() == productsType.id()) products.add(product);
        }
        return products;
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
     * Reports whether a banner row occupies position 0.
     */
    @Override
    public boolean hasPromo() {
        return mHasCategoryPromo;
    }

}
