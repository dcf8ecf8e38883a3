/*
 * Shows a photo gift category as one RecyclerView that switches between a two-column grid of
 * categories and a grid of the product types in the chosen category. mItemClicked holds that
 * state: null means the category grid, otherwise the index into mCategories of the open sub-list.
 * Clicks set it and onBackPressed clears it. Choosing a category with one product type, or the
 * phone case category, navigates straight to a product page. mContext must be a BaseActivity,
 * since titles and analytics go through it.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.garlaro.empikfoto.ui.shop.categories.ICategoryItem;
import com.garlaro.empikfoto.ui.utils.TestUtils;

import java.util.List;

public class CategoryPhotoGiftItem implements ICategoryItem {

    @BindView(R.id.recyclerList)
    RecyclerView mRecyclerView;

    /**
     * -1 means no product to open; any other id is consumed by the first sub-list that contains it
     * and then reset to -1.
     */
    private int mProductId = -1;
    private final String mMainTitle;
    /**
     * Title of the open sub-list, or null while the category grid is shown.
     */
    private String mTitle = null;
    private Navigator mNavigator;
    private Unbinder mUnbinder;
    private int mPosition;
    private View mRoot;
    private Context mContext;
    private Integer mItemClicked;
    private List<Product> mProducts;
    private List<ProductCategory> mCategories;
    private List<ProductType> mProductsTypes;
    private PhotoGiftRecyclerAdapter mPhotoGiftRecyclerAdapter;
    private PhotoGiftSubCategoryRecyclerAdapter mPhotoGiftSubCategoryRecyclerAdapter;
    private List<CategoryPromo> mCategoryPromo;

    /**
     * Handles taps in the category grid. A category with exactly one product type is logged as an
     * item view, because showSubCategoryAdapter opens that product page directly; otherwise the
     * tap is logged as a category list view.
     */
    private IGiftClickListener mCategoriesClickListener = new IGiftClickListener() {

        @Override
        public void onClick(int position) {
            mItemClicked = position;

            ProductCategory productCategory = mCategories.get(position);

            List<ProductType> productTypes = mPhotoGiftRecyclerAdapter.getProductTypes(productCategory.getId(mContext));
            if (productTypes.size() == 1) {
                logItemClick(productTypes.get(0), productCategory);
            } else {
                logCategoryClick(productCategory);
            }

            showSubCategoryAdapter(mItemClicked);
        }
    };

    /**
     * Handles taps in the sub-list: logs the chosen type and opens the page of the first product
     * of that type.
     */
    private IGiftClickListener mSubCategoriesClickListener = new IGiftClickListener() {

        @Override
        public void onClick(int positionInSubCategory) {
            ProductType pt = mPhotoGiftSubCategoryRecyclerAdapter.getProductType(positionInSubCategory);
            ProductCategory pc = mPhotoGiftSubCategoryRecyclerAdapter.getProductCategory();
            logItemClick(pt, pc);

            switchToPhotoGiftPage(positionInSubCategory, null, false);
        }
    };

    /**
     * itemClicked and productId restore an open sub-list and a pending product; pass null and -1
     * when there is none.
     */
    public CategoryPhotoGiftItem(Context context,
                                 ViewGroup root,
                                 Navigator navigator,
                                 int position,
                                 List<Product> products,
                                 List<ProductCategory> categories,
                                 List<ProductType> productTypes,
                                 Integer itemClicked,
                                 int productId,
                                 List<CategoryPromo> categoryPromo,
                                 String mainTitle) {
        mContext = context;
        mPosition = position;
        mNavigator = navigator;
        mProducts = products;
        mProductsTypes = productTypes;
        mCategories = categories;
        mCategoryPromo = categoryPromo;
        mMainTitle = mainTitle;

        mRoot = LayoutInflater.from(context).inflate(R.layout.item_category_photogift, root, false);
        // Binding must come before anything touches mRecyclerView; reset() undoes it.
        mUnbinder = ButterKnife.bind(this, mRoot);

        if (TestUtils.isRunningEspressoTest()) {
            mRecyclerView.setTag(String.valueOf(mPosition));
        }

        // Set before setRecyclerView(), which reads mItemClicked to reopen a sub-list.
        mItemClicked = itemClicked;
        mProductId = productId;

        setRecyclerView();
    }

    @Override
    public void reset() {
        // Clears mRecyclerView; a second reset() throws because the binding is already cleared.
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

    private void setRecyclerView() {
        // Kept for the item's whole lifetime, so that onBackPressed can swap it back in and
        // product types can still be looked up by category id while a sub-list is shown.
        mPhotoGiftRecyclerAdapter = new PhotoGiftRecyclerAdapter(mContext, mProducts, mCategories, mProductsTypes, mCategoriesClickListener, false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.item_vertical_divider_white_two));

        mRecyclerView.setAdapter(mPhotoGiftRecyclerAdapter);
        setMainLayoutManager();
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // The count check reads mItemClicked, so it runs before the field is cleared. Example:
        // restoring index 2 for a category with one type clears the index and opens that type's
        // product page; with three types the sub-list for index 2 is shown again and mItemClicked
        // stays 2.
        if (mItemClicked != null) {
            if (!categoryContainsMoreThanOneItem()) {
                int position = mItemClicked;
                mItemClicked = null;
                showSubCategoryAdapter(position);
            } else {
                showSubCategoryAdapter(mItemClicked);
            }
        }
    }

    private void setMainLayoutManager() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void showSubCategoryAdapter(int categoryPosition) {

        ProductCategory productCategory = mCategories.get(categoryPosition);

        List<ProductType> productTypes = mPhotoGiftRecyclerAdapter.getProductTypes(productCategory.getId(mContext));

        // Built before any branch below, because switchToPhotoGiftPage reads its products.
        mPhotoGiftSubCategoryRecyclerAdapter = new PhotoGiftSubCategoryRecyclerAdapter(mContext,
                productTypes,
                mProducts,
                mCategories.get(categoryPosition),
                mSubCategoriesClickListener,
                mCategoryPromo);

        // A single-type category skips the sub-list: its first product opens and the state returns
        // to the category grid.
        if (productTypes.size() == 1) {
            switchToPhotoGiftPage(0, null, false);
            mItemClicked = null;
            return;
        } else if (productCategory == ProductCategory.PHOTO_GIFT_CASE) {
            navigateToPhoneCase(null, false);
            mItemClicked = null;
            return;
        }

        // Searches each type's products for the pending id; on a match the id is reset before
        // navigating, so later openings do not repeat it.
        if (mProductId != -1) {
            Product productToNavigate = null;
            int positionToNavigate;

            for (int a = 0; a < productTypes.size(); a++) {
                List<Product> pl = mPhotoGiftSubCategoryRecyclerAdapter.getProducts(a);
                for (int i = 0; i < pl.size(); i++) {
                    if (pl.get(i).id() == mProductId) {
                        productToNavigate = pl.get(i);
                        positionToNavigate = a;
                        mProductId = -1; //clean productId
                        switchToPhotoGiftPage(positionToNavigate, productToNavigate, true);
                        break;
                    }
                }
            }
        }

        // A promo banner at position 0 spans both columns; every other cell takes one.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mPhotoGiftSubCategoryRecyclerAdapter.hasPromo() && position == 0) //if there is a promo, objects on position 0 are wider
                    return 2;
                else
                    return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);

        // Passing false keeps the existing item views rather than removing and recycling them all
        // before the swap.
        mRecyclerView.swapAdapter(mPhotoGiftSubCategoryRecyclerAdapter, false);
        mTitle = mContext.getString(productCategory.getTitleResId());
        setTitle(mTitle);

        ((BaseActivity) mContext).setAnalyticsScreenName(getSubCategoryScreenName(productCategory));
        ((BaseActivity) mContext).checkMedallia();
    }

    /**
     * The event name wraps the category's analytics name as "view_" + name + "_list"; the name and
     * the category type are also sent as parameters.
     */
    private void logCategoryClick(ProductCategory productCategory) {
        Bundle params = new Bundle();
        params.putString("item_category", productCategory.getFaItemCategory());
        params.putString("category_type", productCategory.getFaItemCategoryType());
        ((BaseActivity) mContext).logAnalyticsEvent("view_" + productCategory.getFaItemCategory() + "_list", params);
    }

    /**
     * Same scheme for a single product type, ending in "_item" and adding the type's item name.
     */
    private void logItemClick(ProductType productType, ProductCategory productCategory) {
        Bundle params = new Bundle();
        params.putString("item_name", productType.itemName());
        params.putString("item_category", productCategory.getFaItemCategory());
        params.putString("category_type", productCategory.getFaItemCategoryType());

        ((BaseActivity) mContext).logAnalyticsEvent("view_" + productCategory.getFaItemCategory() + "_item", params);
    }

    private void setTitle(String title) {
        // Leaves the title unchanged when the toolbar has no view with this id.
        TextView textView = ((BaseActivity) mContext).getToolbar().findViewById(R.id.toolbarTitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only while a sub-list is shown. The category is read before the index
        // is cleared; then the two-column grid, the category adapter, the main title and the
        // category-level screen name are restored. Returns false on the category grid, so the
        // caller handles back.
        if (mItemClicked != null) {
            ProductCategory category = mCategories.get(mItemClicked);

            mItemClicked = null;
            setMainLayoutManager();
            mRecyclerView.swapAdapter(mPhotoGiftRecyclerAdapter, false);
            setTitle(mMainTitle);

            ((BaseActivity) mContext).setAnalyticsScreenName(getTypeScreenName(category));

            mTitle = null;

            ((BaseActivity) mContext).checkMedallia();
            return true;
        }
        return false;
    }

    /**
     * Current sub-list index, or null, in the same form the constructor takes as itemClicked.
     */
    public Integer getItemClicked() {
        return mItemClicked;
    }

    /**
     * Needs mPhotoGiftSubCategoryRecyclerAdapter to be built. With product null it opens the first
     * product listed for the type at the given position.
     */
    private void switchToPhotoGiftPage(int positionInProductsList, Product product, boolean productWasClicked) {
        List<Product> products = mPhotoGiftSubCategoryRecyclerAdapter.getProducts(positionInProductsList);
        Product productToNavigate;
        if (product == null)
            productToNavigate = products.get(0);
        else
            productToNavigate = product;

        mNavigator.navigateToProductPhotoGift(productToNavigate, productWasClicked, true);
    }

    private void navigateToPhoneCase(Product productToOpen, boolean productWasClicked) {
        mNavigator.navigateToPhoneCase(productToOpen, productWasClicked, true);
    }

    /**
     * Unboxes mItemClicked, so that field must be non-null; true only for two or more product
     * types.
     */
    private boolean categoryContainsMoreThanOneItem() {
        ProductCategory category = mCategories.get(mItemClicked);
        return mPhotoGiftRecyclerAdapter.getProductTypes(category.getId(mContext)).size() > 1;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Painting and poster categories get their own sub-list screen names; every other category
     * counts as a gadget.
     */
    private String getSubCategoryScreenName(ProductCategory productCategory) {
        if (productCategory.equals(ProductCategory.PHOTO_IMAGE)) {
            return "SelectPhotoPaintingType";
        } else if (productCategory.equals(ProductCategory.PHOTO_POSTER)) {
            return "SelectPhotoPosterType";
        } else {
            return "SelectGadgetType";
        }
    }

    /**
     * Screen name for the category grid after back: painting and poster share one name, and
     * everything else is a gadget.
     */
    private String getTypeScreenName(ProductCategory productCategory) {
        if (productCategory.equals(ProductCategory.PHOTO_IMAGE) || productCategory.equals(ProductCategory.PHOTO_POSTER)) {
            return "SelectPhotoPaintingPoster";
        } else {
            return "SelectGadget";
        }
    }
}
