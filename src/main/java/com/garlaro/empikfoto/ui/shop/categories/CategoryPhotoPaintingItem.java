/*
 * Builds a shop category page for a given product category as a two-column grid of sub-category
 * tiles. The constructor inflates and binds the layout. setRecyclerView then adds a divider, and
 * showSubCategoryAdapter filters the product types to this category, creates the adapter, opens a
 * deeplinked product if one was passed, and attaches a grid in which a promo header spans both
 * columns. Tile taps come back through mSubCategoriesClickListener, log an analytics event and
 * open the first product of that tile, for any category.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.shop.categories.photogift.IGiftClickListener;
import com.garlaro.empikfoto.ui.shop.categories.photogift.PhotoGiftSubCategoryRecyclerAdapter;
import com.garlaro.empikfoto.ui.utils.TestUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryPhotoPaintingItem implements ICategoryItem {

    private Context mContext;
    private Navigator mNavigator;
    private List<Product> mProducts;

    private int mPosition;
    private View mRoot;
    private Unbinder mUnbinder;

    @BindView(R.id.recyclerList)
    RecyclerView mRecyclerView;

    private List<ProductType> mProductsTypes;
    private ProductCategory mCategory;
    private List<CategoryPromo> mCategoryPromo;

    private PhotoGiftSubCategoryRecyclerAdapter mPhotoGiftSubCategoryRecyclerAdapter;

    /**
     * -1 means no deeplink; otherwise showSubCategoryAdapter searches the adapter's rows for this
     * id and sets the field back to -1 on a match.
     */
    private int mProductId = -1;

    CategoryPhotoPaintingItem(Context context, ViewGroup parent, Navigator navigator, int position,
            List<Product> products, ProductCategory category, List<ProductType> productTypes, int productId,
            List<CategoryPromo> categoryPromoCarousel) {
        mContext = context;
        mPosition = position;
        mNavigator = navigator;
        mProducts = products;
        mProductsTypes = productTypes;
        mCategory = category;
        mCategoryPromo = categoryPromoCarousel;
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.item_category_photogift, parent, false);
        // Must run before setRecyclerView, which reads the bound mRecyclerView.
        mUnbinder = ButterKnife.bind(this, mRoot);
        // Under Espresso tests the recycler is tagged with its page position as a string, so tests
        // can tell pages apart.
        if (TestUtils.isRunningEspressoTest()) {
            mRecyclerView.setTag(String.valueOf(position));
        }

        // Stored before setRecyclerView, because the deeplink search there reads it.
        mProductId = productId;

        setRecyclerView();
    }

    @Override
    public void reset() {
        mUnbinder.unbind();
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public View getRootView() {
        return mRoot;
    }

    private IGiftClickListener mSubCategoriesClickListener = new IGiftClickListener() {
        @Override
        public void onClick(int position) {

            String eventName = "view_" + mCategory.getFaItemCategory() + "_item";
            Bundle params = new Bundle();
            // position indexes this category's filtered product types, the same list the adapter
            // was built from; the cast below requires mContext to be a BaseActivity.
            params.putString("item_name",
                    getProductTypes(mCategory.getId(mContext)).get(position).itemName());
            params.putString("item_category", mCategory.getFaItemCategory());
            params.putString("category_type", mCategory.getFaItemCategoryType());
            ((BaseActivity) mContext).logAnalyticsEvent(eventName, params);

            switchToPhotoGiftPage(position, null, false);
        }
    };

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void setRecyclerView() {
        DividerItemDecoration itemDecorator = new DividerItemDecoration(mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.item_vertical_divider));
        mRecyclerView.addItemDecoration(itemDecorator);
        showSubCategoryAdapter();
    }

    /**
     * Keeps only the types whose categoryId() equals the given id, in their original order, and
     * returns an empty list when none match.
     */
    private List<ProductType> getProductTypes(Integer category) {
        List<ProductType> temptProductTypes = new ArrayList<>();
        for (ProductType type : mProductsTypes) {
            if (type.categoryId() == category) {
                temptProductTypes.add(type);
            }
        }
        return temptProductTypes;
    }

    private void showSubCategoryAdapter() {
        List<ProductType> productTypes = getProductTypes(mCategory.getId(mContext));
        mPhotoGiftSubCategoryRecyclerAdapter = new PhotoGiftSubCategoryRecyclerAdapter(
                mContext, productTypes, mProducts, mCategory, mSubCategoriesClickListener, mCategoryPromo);

        // On a match the product itself is passed, so the index argument goes unused. Clearing
        // mProductId first makes later rows compare against -1.
        if (mProductId != -1) {
            for (int i = 0; i < mPhotoGiftSubCategoryRecyclerAdapter.getItemCount(); i++) {
                List<Product> products = mPhotoGiftSubCategoryRecyclerAdapter.getProducts(i);
                for (int j = 0; j < products.size(); j++) {
                    if (products.get(j).id() == mProductId) {
                        mProductId = -1;
                        switchToPhotoGiftPage(j, products.get(j), true);
                        break;
                    }
                }
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a promo, position 0 takes both of the 2 spans and the later tiles take one
                // each, so positions 1 and 2 share a row; without a promo each row holds two
                // tiles.
                return (mPhotoGiftSubCategoryRecyclerAdapter.hasPromo() && position == 0) ? 2 : 1;
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mPhotoGiftSubCategoryRecyclerAdapter);

        ((BaseActivity) mContext).checkMedallia();
    }

    private void switchToPhotoGiftPage(int position, Product deeplinkedProduct, boolean deeplink) {
        Product product = deeplinkedProduct;
        // An empty row makes get(0) throw IndexOutOfBoundsException; a deeplinked product skips
        // the lookup, and position is not used.
        if (deeplinkedProduct == null) { //not deeplinked: take the first product of the row
            List<Product> products = mPhotoGiftSubCategoryRecyclerAdapter.getProducts(position);
            product = products.get(0);
        }

        mNavigator.navigateToProductPhotoGift(product, deeplink, true);
    }
}
