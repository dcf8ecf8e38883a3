/*
 * Shows the product types of one category as a RecyclerView list, led by a banner row when a valid
 * promo exists. The constructor filters the types and fixes the promo flag once. That flag adds
 * row 0 and shifts every other adapter position by one, so binding and clicks subtract one to
 * index the filtered list. Each product row shows the type's name, drawable, bestseller marker and
 * lowest price, with the regular price struck through when the lowest is a promo price.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductPacket;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.domain.model.PromoCode;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.widget.BannerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PhotocopyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header callback receives a string resource id for a URL. onClickListener receives an
     * index into the filtered type list, not a raw adapter position.
     */
    public interface PhotoCopyListener {

        void onHeaderClickListener(@StringRes int urlResString);
        void onClickListener(int position);
    }

    private static final String DRAWABLE = "drawable";

    /**
     * Holds only the types of mProductCategory, in input order; adapter positions map onto this
     * list after the banner offset.
     */
    private List<ProductType> mProductsTypes;
    private List<Product> mProducts;
    private int mBestsellerProductTypeId;
    /**
     * Set once in the constructor and never changed here, so the banner row and the position shift
     * stay fixed for the adapter's life.
     */
    private Boolean mHasPromo;
    private ProductCategory mProductCategory;
    private Context mContext;
    private PhotocopyAdapter.PhotoCopyListener mListener;
    private List<CategoryPromo> mCategoryPromo;

    /**
     * Layout ids double as view type keys, so getItemViewType and onCreateViewHolder agree without
     * separate constants.
     */
    private final int ITEM_VIEW = R.layout.item_photocopy;
    private final int ITEM_BANNER_VIEW = R.layout.item_photo_banner;

    public PhotocopyAdapter(List<ProductType> productTypes, List<Product> products, ProductCategory productCategory,
                            int bestsellerProductTypeId, Context context, PhotoCopyListener listener,
                            List<CategoryPromo> categoryPromo) {

        this.mProductsTypes = getProductsTypesByCategory(context, productTypes, productCategory);
        this.mProducts = products;
        this.mProductCategory = productCategory;
        this.mBestsellerProductTypeId = bestsellerProductTypeId;
        this.mContext = context;
        this.mListener = listener;
        this.mCategoryPromo = categoryPromo;

        // A null result means no promo code is valid for this category, so no banner row is added.
        PromoCode promoCode = BannerView.getValidPromoCode(null, mCategoryPromo, mProductCategory.getId(context));
        mHasPromo = promoCode == null ? false : true;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case ITEM_VIEW:
                return new ItemViewHolder(getViewType(viewGroup, ITEM_VIEW), mListener);
            case ITEM_BANNER_VIEW:
                return new BannerViewHolder(getViewType(viewGroup, ITEM_BANNER_VIEW));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {

            case ITEM_VIEW:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // With a banner at position 0, adapter position 3 becomes list index 2; without
                // one the position is used as is.
                position = (mHasPromo == true) ? position -1 : position;
                ProductType productType = (ProductType) getItem(position);

                setCheapestProduct(position, viewHolder.mPrice, viewHolder.mPriceDiscount);
                String str = productType.image();
                if (str != null) {
                    // Resolves the drawable by the name stored on the type; a name with no
                    // matching drawable yields 0.
                    Integer imageResource = mContext.getResources().getIdentifier(productType.image(), DRAWABLE, mContext.getPackageName());
                    viewHolder.mImage.setVisibility(View.VISIBLE);
                    viewHolder.mArrow.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(imageResource).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.mImage);
                } else {
                    // INVISIBLE rather than GONE keeps the space of the image and arrow when a
                    // type has no image.
                    viewHolder.mImage.setVisibility(View.INVISIBLE);
                    viewHolder.mArrow.setVisibility(View.INVISIBLE);
                }

                new SpanHelper(viewHolder.mSize.getContext(), viewHolder.mSize)
                        .add(SpanType.TXT_BROWNISH_GRAY_BOLD, productType.name())
                        .setToTextView();
                // Only types whose id equals mBestsellerProductTypeId show the marker; the others
                // use GONE.
                viewHolder.mBestseller.setVisibility(productType.id() == mBestsellerProductTypeId ? View.VISIBLE : View.GONE);
                break;

            case ITEM_BANNER_VIEW:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                // The context is cast to MainActivity, so this adapter must be created with a
                // MainActivity as its context.
                bannerViewHolder.mBannerView.setPromo(null, mCategoryPromo, mProductCategory.getId(mContext),
                        (MainActivity) mContext);
                break;
            default:
                break;
        }
    }


    private View getViewType(ViewGroup viewParent, int LAYOUT_ID) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        return LayoutInflater.from(viewParent.getContext()).inflate(LAYOUT_ID, viewParent, false);
    }

    @Override
    public int getItemCount() {
        if (mHasPromo == true) {
            return mProductsTypes.size() + 1;
        } else {
            return mProductsTypes.size();
        }
    }

    private List<ProductType> getProductsTypesByCategory(Context context, List<ProductType> productTypes, ProductCategory productCategory) {
        List<ProductType> productsTypesByCategory = new ArrayList<ProductType>();
        for (ProductType productType : productTypes) {
            // Keeps types whose categoryId equals the id the category reports for this context,
            // preserving their order.
            if (productType.categoryId() == productCategory.getId(context)) {
                productsTypesByCategory.add(productType);
            }
        }
        return productsTypesByCategory;
    }

    public ProductCategory getProductCategory() {
        return mProductCategory;
    }

    @Override
    public int getItemViewType(final int position) {
        // Only position 0 becomes the banner, and only when a promo was found.
        return ((mHasPromo == true) && position == 0) ? ITEM_BANNER_VIEW : ITEM_VIEW;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Takes an index into the filtered list, not an adapter position, so callers must remove the
     * banner offset first.
     */
    public Object getItem(final int position) {
        return mProductsTypes.get(position);
    }

    public ProductType getProductType(int position) {
        return mProductsTypes.get(position);
    }

    /**
     * Collects every product whose typeId matches the type at this list index; the result is empty
     * when none match.
     */
    public List<Product> getProducts(int position) {
        ProductType productType = getProductType(position);
        List<Product> products = new ArrayList<>();
        for (Product product : mProducts) {
            if (product.typeId() == productType.id()) {
                products.add(product);
            }
        }
        return products;
    }

    List<Product> getProductsForPosition(int position) {
        ProductType productType = (ProductType) getItem(position);
        List<Product> products = new ArrayList<>();
        for (Product product : mProducts) {
            if (product.typeId() == productType.id()) {
                products.add(product);
            }
        }
        return products;
    }

    /**
     * Scans every packet of every product of the type for the lowest value. When a promo price is
     * chosen, discountPrice keeps the regular price it undercuts.
     */
    private void setCheapestProduct(final int position, TextView price, TextView priceDiscount) {
        List<Product> products = getProductsForPosition(position);

        // Double.MAX_VALUE is an upper bound, so the first non-null price always wins the first
        // comparison.
        BigDecimal cheapestPrice = BigDecimal.valueOf(Double.MAX_VALUE);
        Product cheapestProduct = null;
        BigDecimal discountPrice = null;
        for (Product product : products) {
            if (product.productPacket() != null && !product.productPacket().isEmpty()) {
                for (ProductPacket packet : product.productPacket()) {
                    // The regular price is checked before the promo price of the same packet. For
                    // example, with price 10 and promo 8, 10 becomes the cheapest, then 8 beats it
                    // and 10 is kept as the struck-through price. A later packet priced 7 resets
                    // the discount to null.
                    if (packet.price() != null && packet.price().compareTo(cheapestPrice) < 0) {
                        cheapestPrice = packet.price();
                        cheapestProduct = product;
                        discountPrice = null;
                    }
                    // The promo is compared with the running lowest, not with its own regular
                    // price, so a promo of 12 after a cheapest of 10 is ignored.
                    if (packet.promoPrice() != null && packet.promoPrice().compareTo(cheapestPrice) < 0) {
                        cheapestPrice = packet.promoPrice();
                        cheapestProduct = product;
                        discountPrice = packet.price();
                    }
                }
            } else {
                // Products with a null or empty packet list fall back to their own price and
                // discountPrice under the same rules.
                if (product.price() != null && product.price().compareTo(cheapestPrice) < 0) {
                    cheapestPrice = product.price();
                    cheapestProduct = product;
                    discountPrice = null;
                }
                if (product.discountPrice() != null && product.discountPrice().compareTo(cheapestPrice) < 0) {
                    cheapestPrice = product.discountPrice();
                    cheapestProduct = product;
                    discountPrice = product.price();
                }
            }
        }

        if (cheapestProduct == null) {
            // When no product has any price, -1 is formatted into the label instead of the upper
            // bound.
            cheapestPrice = BigDecimal.valueOf(-1);
        }

        // Update the price
        String priceText = price.getContext().getString(R.string.categories_price_pln);
        new SpanHelper(price.getContext(), price).add(SpanType.TXT_ORANGE_BOLD, String.format(priceText, cheapestPrice)).setToTextView();

        // Update discount
        if (discountPrice != null) {
            new SpanHelper(priceDiscount.getContext(), priceDiscount).add(SpanType.TXT_STRIKE_THROUGH, String.format(priceText, discountPrice)).setToTextView();
            priceDiscount.setVisibility(View.VISIBLE);
        } else {
            // GONE when the lowest price is a regular one, so a recycled row does not keep an old
            // discount.
            priceDiscount.setVisibility(View.GONE);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;

        @BindView(R.id.bestseller)
        View mBestseller;

        @BindView(R.id.size)
        TextView mSize;

        @BindView(R.id.price)
        TextView mPrice;

        @BindView(R.id.priceDiscount)
        TextView mPriceDiscount;

        @BindView(R.id.arrow)
        ImageView mArrow;

        private PhotocopyAdapter.PhotoCopyListener mListener;

        public ItemViewHolder(View view, PhotoCopyListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;

            setOnClickListener();
        }

        private void setOnClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is shifted by the banner the same way as in onBindViewHolder,
                    // so the listener gets an index usable with getProductType.
                    int position = getAdapterPosition();
                    position = (mHasPromo == true) ? position -1 : position;
                    mListener.onClickListener(position);
                }
            });
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bannerView)
        BannerView mBannerView;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a header row with an image and two links; each text view reports its own URL
     * string resource to the listener.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.photo)
        ImageView mImage;

        @BindView(R.id.text1)
        TextView mText1;

        @BindView(R.id.text2)
        TextView mText2;

        private PhotoCopyListener mListener;

        public HeaderViewHolder(View view, PhotoCopyListener listener) {
            super(view);
            mListener = listener;
            ButterKnife.bind(this, view);
            setOnClickListener();
        }

        private void setOnClickListener() {
            mText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onHeaderClickListener(R.string.categories_empikphoto_url);
                }
            });
            mText2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onHeaderClickListener(R.string.categories_desktop_app_url);
                }
            });
        }
    }
}
