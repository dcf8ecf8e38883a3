/*
 * Hosts the shop's category pager: on first view it asks the presenter for product prices and
 * shows a progress bar, then either builds a CategoriesAdapter on the page for the requested
 * category or skips the pager and navigates straight to one product's screen. The requested
 * category or product id comes from create or createForProduct and is reset to -1 once used. When
 * mProducts is already set, as after a state restore, the pager is rebuilt without a new request.
 * Page changes keep the adapter's current position, the analytics screen name and the toolbar
 * title in step, and back presses go to the visible page first.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CategoriesPresenter.class)
public class CategoriesFragment extends BaseFragment<CategoriesPresenter> implements CategoriesView {

    @Inject Navigator mNavigator;

    /**
     * Category to open, -1 for none; showViewPager consumes it.
     */
    protected int mCategoryId = -1;
    /**
     * Product to open directly, -1 for none.
     */
    protected int mProductId = -1;
    /**
     * Loaded product prices; null until the presenter delivers them, which is how onViewCreated
     * decides whether to fetch.
     */
    protected ArrayList<Product> mProducts;
    @BindView(R.id.pager) ViewPagerFixed mViewPager;
    @BindView(R.id.progressBar) View mProgressBar;
    @BindView(R.id.toolbarTitle) TextView mToolbarTitle;
    @BindView(R.id.tabLayout) TabLayout mTabLayout;

    private CategoriesAdapter mAdapter;
    private ViewPager.OnPageChangeListener mPageAdapter = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The adapter needs the visible page so that its saveState stores the right picker.
            mAdapter.setCurrentPosition(position);
            logScreenName();
            setPageTitle(position);
        }
    };

    /**
     * Opens the pager on this category's page, except for the gift bag and phone case categories,
     * which go straight to a product screen.
     */
    public static CategoriesFragment create(int categoryId) {
        CategoriesFragment f = new CategoriesFragment();
        f.mCategoryId = categoryId;
        return f;
    }

    /**
     * Once products load, this always leads to a direct product screen instead of the pager.
     */
    public static CategoriesFragment createForProduct(int productId) {
        CategoriesFragment f = new CategoriesFragment();
        f.mProductId = productId;
        return f;
    }


    @Override
    protected String getScreenTitle() {
        // The visible title is set on mToolbarTitle by setPageTitle instead.
        return " ";
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpActionBar();
        // A non-null list means products are already loaded or restored, so no second request is
        // made.
        if (mProducts == null) {
            getProducts();
        } else {
            showViewPager();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets its pages be destroyed before the views go; a null mAdapter
        // also makes onBackPressed return false.
        mViewPager.setAdapter(null);
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showNavigationBottomBar();
        checkMedallia();
    }

    @Override
    public void onProductsSuccess(List<Product> products) {
        mProducts = new ArrayList<>(products);
        showViewPager();
    }

    private void showViewPager() {
        // A product id overrides the category: the category of the product's type is looked up so
        // that the bypass checks below see it.
        if (mProductId != -1) {
            int categoryId = findProductCategoryId();
            if (categoryId != -1) {
                mCategoryId = categoryId;
            }
        }

        // Example: createForProduct(42) with product 42 of a type in category C sets mCategoryId
        // to C, then opens product 42, or the phone case screen if C is the phone case category,
        // and both ids end at -1.
        if (dontHaveSubTypeMenu() || mProductId != -1) {
            mViewPager.setSaveEnabled(false);

            if (mCategoryId == ProductCategory.PHOTO_GIFT_BAG.getId(getActivity()) && mProductId == -1) {
                // For a gift bag request, the first product whose type is in that category is
                // used; if there is none the id is -1 and findProduct returns null.
                mProductId = findProductId();
            }
            Product product = findProduct();
            // Both ids are reset so a later showViewPager call does not redirect again for the
            // same request.
            mProductId = -1;

            if (mCategoryId == ProductCategory.PHOTO_GIFT_CASE.getId(getActivity())) {
                mCategoryId = -1;
                mNavigator.navigateToPhoneCase(null, true, true);
            } else {
                mCategoryId = -1;
                mNavigator.navigateToProductPhotoGift(product, true, true);
            }

        } else {
            hideLoader();
            mViewPager.setVisibility(View.VISIBLE);

            // The still-set mCategoryId drives the picker preselection; mProductId is always -1 on
            // this branch.
            mAdapter = new CategoriesAdapter(getActivity(), mNavigator, mProducts,
                    getPresenter().getProductsTypes(), getPresenter().getPhotogiftsCategories(), getPresenter().getPhotoPaitingPanelCategories(),
                    mCategoryId, mProductId, getPresenter().getBestsellerTypeId(), getPresenter().getShopCategories(), getPresenter().getCategoryPromo());
            mViewPager.setAdapter(mAdapter);
            setProperViewPagerPage();
            mViewPager.addOnPageChangeListener(mPageAdapter);
            // Cleared after the page is chosen, so a later rebuild opens page 1 with no
            // preselection.
            mCategoryId = -1;
        }
    }

    private boolean dontHaveSubTypeMenu() {
        return mCategoryId == ProductCategory.PHOTO_GIFT_BAG.getId(getActivity()) || mCategoryId == ProductCategory.PHOTO_GIFT_CASE.getId(getActivity());
    }

    /**
     * Maps the category to a page: print to 0, painting, poster or image to 2, photo book to 3,
     * calendar to 4, and anything else, including -1, to 1.
     */
    private void setProperViewPagerPage() {
        if (mCategoryId == ProductCategory.PRINT.getId(getActivity())) {
            mViewPager.setCurrentItem(0);
        } else if (isCategoryTypeOfPaintings(mCategoryId, getActivity())) {
            mViewPager.setCurrentItem(2);
        } else if (mCategoryId == ProductCategory.PHOTO_BOOK.getId(getActivity())) {
            mViewPager.setCurrentItem(3);
        } else if (mCategoryId == ProductCategory.PHOTO_CALENDAR.getId(getActivity())) {
            mViewPager.setCurrentItem(4);
        } else {
            mViewPager.setCurrentItem(1);
        }
        // The page-change listener is added only after this runs, so position, analytics and title
        // are updated by hand here.
        mAdapter.setCurrentPosition(mViewPager.getCurrentItem());
        logScreenName();
        setPageTitle(mViewPager.getCurrentItem());
    }

    /**
     * Types are scanned in the presenter's order and products in list order, so the first match in
     * both orderings wins.
     */
    private int findProductId() {
        for (ProductType productType : getPresenter().getProductsTypes()) {
            if (productType.categoryId() == mCategoryId) {
                for (int i = 0; i < mProducts.size(); i++) {
                    if (mProducts.get(i).typeId() == productType.id()) {
                        return mProducts.get(i).id();
                    }
                }
            }
        }
        return -1;
    }

    private Product findProduct() {
        for (int i = 0; i < mProducts.size(); i++) {
            if (mProducts.get(i).id() == mProductId) {
                return mProducts.get(i);
            }
        }
        return null;
    }

    private void logScreenName() {
        // Pages past 4 set no analytics screen name.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                setAnalyticsScreenName("SelectPrintsType");
                break;
            case 1:
                setAnalyticsScreenName("SelectGadget");
                break;
            case 2:
                setAnalyticsScreenName("SelectPhotoPaintingPoster");
                break;
            case 3:
                setAnalyticsScreenName("view_photobook_list");
                break;
            case 4:
                setAnalyticsScreenName("SelectCalendarType");
                break;
        }
    }

    /**
     * Returns the category of the type of product mProductId, or -1 when the product or its type
     * is not found.
     */
    private int findProductCategoryId() {
        for (Product product : mProducts) {
            if (product.id() == mProductId) {
                for (ProductType productType : getPresenter().getProductsTypes()) {
                    if (productType.id() == product.typeId()) {
                        return productType.categoryId();
                    }
                }
            }
        }
        return -1;
    }

    private void setPageTitle(int position) {
        // Uses the adapter's subtitle, so a chosen subcategory can replace the tab title; an empty
        // title leaves the toolbar unchanged.
        String title = mAdapter.getPageSubTitle(position).toString();
        if (!TextUtils.isEmpty(title) && mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public void onProductsError(Throwable throwable) {
        // Only the no-connection case hides the progress bar; other errors show the exception's
        // text.
        if (throwable instanceof NoInternetConnectionException) {
            showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.common_connection_error));
            hideLoader();
        } else {
            showErrorView(((BaseActivity) getActivity()).getToolbar(), throwable.toString());
        }
    }

    @Override
    public boolean onBackPressed() {
        // False lets the caller handle back; it becomes true only when the visible picker page
        // consumes the press.
        boolean backWasHandled = false;
        if (mAdapter == null) {
            return backWasHandled;
        }
        backWasHandled = mAdapter.onBackPressed(mViewPager.getCurrentItem());
        if (backWasHandled) {
            checkMedallia();
        }

        return backWasHandled;
    }

    private void hideLoader() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void getProducts() {
        // The bar stays visible until the pager branch of showViewPager or a no-connection error
        // hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        getPresenter().getProducts();
    }

    private boolean isCategoryTypeOfPaintings(int categoryId, Context context) {
        return categoryId == ProductCategory.PAINTINGS.getId(context) || categoryId == ProductCategory.PHOTO_POSTER.getId(context)
                || categoryId == ProductCategory.PHOTO_IMAGE.getId(context);
    }

}
