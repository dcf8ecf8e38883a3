/*
 * Shows the shop as a two-column grid of product categories, switches in place to one category's
 * product types, and opens the chosen product through the Navigator. onCreate asks the presenter
 * for prices and copies categories and types. The price result arrives in onProductsSuccess, which
 * builds the category adapter and grid in setRecyclerView and attaches them with
 * showCategoryAdapter. A category click stores its position in mItemClicked and calls
 * showSubCategoryAdapter, which either shows a list or grid of types or goes straight to
 * switchToPhotoGiftPage. mItemClicked drives the toolbar title, the analytics screen name, back
 * handling and the rebuild after recreation.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.NoInternetConnectionException;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.shop.categories.PhotocopyAdapter;
import com.garlaro.empikfoto.ui.shop.categories.photogift.IGiftClickListener;
import com.garlaro.empikfoto.ui.shop.categories.photogift.PhotoGiftRecyclerAdapter;
import com.garlaro.empikfoto.ui.shop.categories.photogift.PhotoGiftSubCategoryRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ShopTransitionalPresenter.class)
public class ShopTransitionalFragment extends BaseFragment<ShopTransitionalPresenter>
        implements ShopTransitionalView {

    /**
     * Column count of both grids; a cell returning this span fills a whole row.
     */
    private static final int TOTAL_CELLS_PER_ROW = 2;
    private static final int SINGLE_CELL_PER_ROW = 1;
    @Inject
    Navigator mNavigator;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.forProgress)
    View mProgress;
    /**
     * Assigned in onProductsSuccess; while null no price load has finished, so onCreate starts one
     * and onViewCreated leaves the loader showing.
     */
    ArrayList<Product> mProducts;
    ArrayList<CategoryPromo> mCategoryPromo;
    ArrayList<ProductCategory> mProductsCategories;
    ArrayList<ProductType> mProductsTypes;
    /**
     * Index into mProductsCategories of the open category, or null while the category grid is
     * shown.
     */
    Integer mItemClicked;
    /**
     * The adapters and the category layout manager are recreated by setRecyclerView for each view
     * and dropped in onDestroyView.
     */
    private GridLayoutManager mCategoriesLayoutManager;
    private PhotoGiftRecyclerAdapter mAdapterCategory;
    private PhotoGiftSubCategoryRecyclerAdapter mAdapterSubcategory;
    private PhotocopyAdapter mPhotoCopyAdapter;


    /**
     * Handles a tap in the category grid, where position indexes mProductsCategories.
     */
    private IGiftClickListener mCategoriesClickListener = new IGiftClickListener() {
        @Override
        public void onClick(int position) {
            // Set before showSubCategoryAdapter so setUpActionBar there already sees the category
            // title from getScreenTitle.
            mItemClicked = position;
            ProductCategory category = mProductsCategories.get(position);
            // The category visit is logged only when it has more than one product type.
            if (mAdapterCategory.getProductTypes(category.getId(getActivity())).size() > 1) {
                logCategoryClick(category);
            }
            setProperScreenName(position);
            showSubCategoryAdapter(mItemClicked);
        }
    };

    /**
     * Handles a tap in the product type grid; false tells switchToPhotoGiftPage to read from
     * mAdapterSubcategory.
     */
    private IGiftClickListener mSubCategoriesClickListener = new IGiftClickListener() {
        @Override
        public void onClick(int position) {
            switchToPhotoGiftPage(position, false);
        }
    };
    /**
     * Used by the prints list; true makes switchToPhotoGiftPage read from mPhotoCopyAdapter.
     */
    private PhotocopyAdapter.PhotoCopyListener mListener = new PhotocopyAdapter.PhotoCopyListener() {
        @Override
        public void onHeaderClickListener(int position) {

        }

        @Override
        public void onClickListener(int position) {
            switchToPhotoGiftPage(position, true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        // With no prices held yet, starts the price request and takes fresh copies of the
        // categories and types the adapters will read.
        if (mProducts == null) {
            getPresenter().getItemsPrice();
            mProductsCategories = new ArrayList<>(getPresenter().getShopTransitionalCategories());
            mProductsTypes = new ArrayList<>(getPresenter().getProductsTypes());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_transitional, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared with the view; onViewCreated or onProductsSuccess builds new ones before any
        // click can reach them.
        mAdapterCategory = null;
        mAdapterSubcategory = null;
        mCategoriesLayoutManager = null;
        mPhotoCopyAdapter = null;
    }

    /**
     * Replaces the category grid with the types of the category at position; precondition:
     * setRecyclerView has run, since the type and product lists come from mAdapterCategory.
     */
    private void showSubCategoryAdapter(Integer position) {
        int id = mProductsCategories.get(position).getId(getActivity());
        List<ProductType> subcategoriesList = mAdapterCategory.getProductTypes(id);
        List<Product> subcategoriesProductList = mAdapterCategory.getProducts(subcategoriesList);

        // Prints get a vertical list through PhotocopyAdapter, whose taps arrive in mListener.
        if (id == ProductCategory.PRINT.getId(getActivity())) {
            mPhotoCopyAdapter = new PhotocopyAdapter(subcategoriesList, subcategoriesProductList,
                    mProductsCategories.get(position), getPresenter().getBestsellerTypeId(),
                    getActivity(), mListener, mCategoryPromo);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(mPhotoCopyAdapter);
            setUpActionBar();
        } else {
            // Built even when it is never shown, because switchToPhotoGiftPage(0, false) reads the
            // category and products from it.
            mAdapterSubcategory = new PhotoGiftSubCategoryRecyclerAdapter(getActivity(), subcategoriesList,
                    subcategoriesProductList, mProductsCategories.get(position), mSubCategoriesClickListener,
                    mCategoryPromo);

            // With one type, or for the phone case category, there is nothing to choose, so the
            // product page opens directly and the grid is left as it was.
            if (subcategoriesList.size() == 1 || id == ProductCategory.PHOTO_GIFT_CASE.getId(getActivity())) {
                switchToPhotoGiftPage(0, false);
                return;
            } else {
                GridLayoutManager manager = new GridLayoutManager(getActivity(), TOTAL_CELLS_PER_ROW);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With a promo the first cell spans both columns: for a promo and four
                        // types, position 0 fills row one, positions 1 and 2 share row two and 3
                        // and 4 share row three.
                        if (mAdapterSubcategory.hasPromo() && position == 0) {
                            return TOTAL_CELLS_PER_ROW;
                        }
                        return SINGLE_CELL_PER_ROW;
                    }
                });
                mRecyclerView.setLayoutManager(manager);
                // swapAdapter with true drops the views of the previous adapter instead of
                // reusing them.
                mRecyclerView.swapAdapter(mAdapterSubcategory, true);
            }
            setUpActionBar();
        }
    }

    /**
     * Runs on each new view, so each inflated RecyclerView gets one divider.
     */
    private void addDividerItemDecorator() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_vertical_divider_white_two));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Builds but does not attach the category adapter and its grid; showCategoryAdapter or
     * showSubCategoryAdapter must follow.
     */
    private void setRecyclerView() {
        mRecyclerView.setHasFixedSize(true);

        mAdapterCategory = new PhotoGiftRecyclerAdapter(getActivity(),
                mProducts, mProductsCategories, mProductsTypes, mCategoriesClickListener, true);

        mCategoriesLayoutManager = new GridLayoutManager(getContext(), TOTAL_CELLS_PER_ROW);
        mCategoriesLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first category cell spans the full row; every later one takes one of the two
                // columns.
                if (position == 0) {
                    return TOTAL_CELLS_PER_ROW;
                } else {
                    return SINGLE_CELL_PER_ROW;
                }
            }
        });
    }

    private void showCategoryAdapter() {
        mRecyclerView.setLayoutManager(mCategoriesLayoutManager);
        mRecyclerView.setAdapter(mAdapterCategory);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addDividerItemDecorator();

        // Data kept from an earlier view, or restored from saved state, is shown at once without a
        // new request.
        if (mProducts != null) {
            setRecyclerView();

            // An open category is shown again only if it has its own type list; otherwise the
            // category grid is shown.
            if (mItemClicked != null && haveSubAdapter()) {
                showSubCategoryAdapter(mItemClicked);
            } else {
                showCategoryAdapter();
            }

            // An empty product list leaves the loader visible.
            if (!mProducts.isEmpty()) {
                hideLoader();
            }
        }
        setUpActionBar();
    }

    @Override
    protected String getScreenTitle() {
        if (mItemClicked != null) {
            // The title is the resource of the open category; mItemClicked must index
            // mProductsCategories.
            return getString(mProductsCategories.get(mItemClicked).getTitleResId());
        } else {
            return getString(R.string.main_shop);
        }
    }

    @Override
    public void onProductsSuccess(List<Product> productsList) {
        // Copied into an ArrayList, the type the saved state stores.
        mProducts = new ArrayList<>(productsList);
        // Read here so that later type lists and the prints list receive the promos.
        mCategoryPromo = getPresenter().getCategoryPromo();

        setRecyclerView();
        showCategoryAdapter();
        hideLoader();
    }

    @Override
    public void onProductsError(Throwable throwable) {
        // Only a lost connection gets the fixed message and hides the loader; any other error
        // shows its own text and the loader stays.
        if (throwable instanceof NoInternetConnectionException) {
            showErrorView(mToolbar, getString(R.string.common_connection_error));
            hideLoader();
        } else {
            showErrorView(mToolbar, throwable.toString());
        }
    }

    /**
     * Sets proper name for screen depending on the clicked category.
     *
     * @param position position of view clicked associated with category of the products.
     */
    private void setProperScreenName(int position) {
        // Boxed id compared with int values, so each comparison unboxes and compares numbers, not
        // references.
        Integer categoryId = mProductsCategories.get(position).getId(getActivity());
        if (categoryId == ProductCategory.PRINT.getId(getActivity())) {
            setAnalyticsScreenName("SelectPrintsType");
        } else if (categoryId == ProductCategory.PHOTO_IMAGE.getId(getActivity())) {
            setAnalyticsScreenName("SelectPhotoPaintingType");
        } else if (categoryId == ProductCategory.PHOTO_POSTER.getId(getActivity())) {
            setAnalyticsScreenName("SelectPhotoPosterType");
        } else if (categoryId == ProductCategory.PHOTO_CALENDAR.getId(getActivity())) {
            setAnalyticsScreenName("SelectCalendarType");
        } else {
            setAnalyticsScreenName("SelectGadgetType");
        }
    }

    /**
     * Logs selected category type and counts it as item view click
     */
    private void logCategoryClick(ProductCategory category) {
        Bundle bundle = new Bundle();
        bundle.putString("item_category", category.getFaItemCategory());
        bundle.putString("category_type", category.getFaItemCategoryType());

        // The event name wraps the category's value, so a category returning "poster" logs
        // "photos_view_poster_list".
        logAnalyticsEvent("photos_view_" + category.getFaItemCategory() + "_list", bundle);
    }

    /**
     * Logs selected item type and counts it as item view click
     */
    private void logItemClick(ProductType itemType, ProductCategory category) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", itemType.itemName());
        bundle.putString("item_category", category.getFaItemCategory());
        bundle.putString("category_type", category.getFaItemCategoryType());

        // Same pattern as logCategoryClick, ending in "_item", and adds the product type name to
        // the bundle.
        logAnalyticsEvent("photos_view_" + category.getFaItemCategory() + "_item", bundle);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume back when a category is open, closing it back to the grid; false
        // leaves back handling to the caller.
        if (mItemClicked != null) {
            mItemClicked = null;
            showCategoryAdapter();
            setUpActionBar();
            setAnalyticsScreenName("SelectProduct");
            return true;
        }
        return false;
    }

    private void hideLoader() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).hideNavigationBottomBar();

        // Here the screen name is chosen from the raw clicked position, while setProperScreenName
        // goes by the category id at that position.
        if (mItemClicked == null) {
            setAnalyticsScreenName("SelectProduct");
        } else if (mItemClicked == 1) {
            setAnalyticsScreenName("SelectPhotoPaintingType");
        } else if (mItemClicked == 2) {
            setAnalyticsScreenName("SelectPhotoPosterType");
        } else if (mItemClicked == 13) {
            setAnalyticsScreenName("SelectCalendarType");
        } else {
            setAnalyticsScreenName("SelectGadgetType");
        }
    }

    /**
     * Checks whether the clicked category should show its own list of subcategories.
     *
     * @return {@code true} if the category has more than one product type,
     * {@code false} if it has only one or if the category is the phone case category
     */
    private boolean haveSubAdapter() {
        // Reads mItemClicked and mAdapterCategory, so it may only run when both are set, as in
        // onViewCreated after setRecyclerView.
        return mAdapterCategory.getProductTypes(mProductsCategories.get(mItemClicked).getId(getActivity())).size() > 1
                && mProductsCategories.get(mItemClicked) != ProductCategory.PHOTO_GIFT_CASE;
    }

    /**
     * Opens specific type of Photo Gift product, depending on which item is clicked.
     *
     * @param position        position of clicked item
     * @param isFromPopUpMenu whether the clicked item comes from the prints list or the subcategory list
     */
    private void switchToPhotoGiftPage(int position, boolean isFromPopUpMenu) {
        List<Product> products;
        ProductCategory category;
        ProductType productType;

        // The flag picks which adapter supplies the products, category and type at position.
        if (isFromPopUpMenu) {
            products = mPhotoCopyAdapter.getProducts(position);
            category = mPhotoCopyAdapter.getProductCategory();
            productType = mPhotoCopyAdapter.getProductType(position);
        } else {
            products = mAdapterSubcategory.getProducts(position);
            category = mAdapterSubcategory.getProductCategory();
            productType = mAdapterSubcategory.getProductType(position);
        }
        logItemClick(productType, category);

        // Phone cases open their own screen; otherwise the collage path is taken only with more
        // than one stored photo and a product the presenter wants size-checked.
        if (category == ProductCategory.PHOTO_GIFT_CASE) {
            mNavigator.navigateToPhoneCase(null, false, false);
        } else if (getPresenter().getStoragePhotos().size() > 1 && getPresenter().shouldCheckProductSize(
                products.get(0), category)) {
            // Matching aspect ratios open the collage type choice; mixed ratios open the collage
            // editor directly.
            if (haveAllProductsSameAspectRatio(products)) {
                mNavigator.navigateToCollageType(products.get(0), category, false);
            } else {
                mNavigator.navigateToCollagePhotoGift(products.get(0), null, false);
            }
        } else {
            mNavigator.navigateToProductPhotoGift(products.get(0), false, false);
        }
    }

    /**
     * This method checks if all products from list have the same aspect ratio.
     *
     * @param products list of products, which aspect ratio we want to compare.
     * @return {@code true} if aspect ratio is same for every product on the list,
     * {@code false} if any product has a different aspect ratio.
     */
    private boolean haveAllProductsSameAspectRatio(List<Product> products) {
        // A single product matches itself and skips the division.
        if (products.size() != 1) {
            float proporciatonal = (float) products.get(0).printX() / products.get(0).printY();
            for (int i = 1; i < products.size(); i++) {
                // Ratios within 0.0005 count as equal: 10x15 gives 0.6667 and 20x30 the same, so
                // true; 13x18 gives 0.7222, so false.
                if (Math.abs(proporciatonal - (float) products.get(i).printX() / products.get(i).printY()) > 0.0005)
                    return false;
            }
        }
        return true;
    }
}
