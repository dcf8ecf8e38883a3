/*
 * Supplies the category pages of the shop's ViewPager: position 0 and any position past 4 show a
 * CategoryItem, positions 1 and 2 show subcategory pickers built by createCategoryItem, and
 * positions 3 and 4 show the photo book and calendar lists. The page count comes from the main
 * category list, not from the switch. The pickers at 1 and 2 are kept in itemMap, so subtitles,
 * back presses and saved state reach the picker the fragment reports through setCurrentPosition. A
 * one-shot preselection flows from the constructor's category id, or from restored state, into the
 * next picker built and is then cleared.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.shop.categories.photogift.CategoryPhotoGiftItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

@SuppressWarnings("ConstantConditions")
class CategoriesAdapter extends PagerAdapter {


    private Context mContext;
    private List<Product> mList;
    private List<ProductType> mProductsTypes;
    private List<ProductCategory> mPhotoGiftCategories;
    private List<ProductCategory> mPhotoPaintingsCategories;
    /**
     * Picker pages now attached, keyed by pager position; only positions 1 and 2 are ever put
     * here.
     */
    private Map<Integer, CategoryPhotoGiftItem> itemMap = new HashMap<>();
    /**
     * Index of the subcategory a picker opens with, or null for none; set by restoreState or by a
     * category match, and cleared after each picker is created.
     */
    private Integer mAdapterPositionToClick = null;
    private Navigator mNavigator;
    /**
     * Category to preselect, -1 for none; reset to -1 after the first match so a re-created page
     * does not jump to it again.
     */
    private int mCategoryId = -1;
    private int mProductId = -1;
    private int mBestsellerProductTypeId;
    private List<ProductCategory> mMainCategories;
    private List<CategoryPromo> mCategoryPromo;
    /**
     * Visible page as reported by setCurrentPosition, -1 until then; saveState only saves a
     * picker's state when this is 1 or 2.
     */
    private int mPosition = -1;


    /**
     * startView becomes the category to preselect and containedId the product id handed to every
     * page; the lists are held by reference, not copied.
     */
    CategoriesAdapter(Context context, Navigator navigator,
                      List<Product> products, List<ProductType> productTypes,
                      List<ProductCategory> photoGiftCategories, List<ProductCategory> photoPaintingsCategories,
                      int startView, int containedId, int bestsellerProductTypeId,
                      List<ProductCategory> mainCategories, List<CategoryPromo> categoryPromo) {
        mContext = context;
        mNavigator = navigator;
        mList = products;
        mProductsTypes = productTypes;
        mPhotoGiftCategories = photoGiftCategories;
        mPhotoPaintingsCategories = photoPaintingsCategories;
        mCategoryId = startView;
        mProductId = containedId;
        mBestsellerProductTypeId = bestsellerProductTypeId;
        mMainCategories = mainCategories;
        mCategoryPromo = categoryPromo;
    }

    @Override
    public int getCount() {
        // Positions past the five handled cases fall to the default branch of instantiateItem and
        // get a CategoryItem.
        return mMainCategories.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ICategoryItem item;
        switch (position) {
            case 0:
                item = new CategoryItem(mContext, container, mNavigator, position, mList, mProductsTypes, mProductId,
                        mBestsellerProductTypeId, mCategoryPromo);
                break;

            case 1:
                item = createCategoryItem(container, position, mPhotoGiftCategories,
                        mContext.getString(R.string.category_photo_gift));
                break;

            case 2:
                item = createCategoryItem(container, position, mPhotoPaintingsCategories,
                        mContext.getString(R.string.category_paintings_and_posters));
                break;

            case 3:
                item = new CategoryPhotoPaintingItem(mContext, container, mNavigator, position, mList, ProductCategory.PHOTO_BOOK,
                        mProductsTypes, mProductId, mCategoryPromo);
                break;

            case 4:
                item = new CategoryPhotoPaintingItem(mContext, container, mNavigator, position, mList, ProductCategory.PHOTO_CALENDAR,
                        mProductsTypes, mProductId, mCategoryPromo);
                break;

            default:
                item = new CategoryItem(mContext, container, mNavigator, position, mList, mProductsTypes, mProductId,
                        mBestsellerProductTypeId, mCategoryPromo);
                break;
        }
        // The root view must be attached here because isViewFromObject matches a page to its view
        // by that root.
        container.addView(item.getRootView());
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ICategoryItem view = (ICategoryItem) object;
        container.removeView(view.getRootView());
        // The entry is removed only when it is this exact page, so a different page stored under
        // the same position is not dropped.
        if (view == itemMap.get(position)) {
            itemMap.remove(position);
        }
        view.reset();

    }

    @Override
    public int getItemPosition(Object object) {
        // The ViewPager reads this as the page's index, so each page keeps the slot it was created
        // for.
        return ((ICategoryItem) object).getPosition();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof ICategoryItem && ((ICategoryItem) object).getRootView() == view;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(mMainCategories.get(position).getTitleResId());
    }

    public CharSequence getPageSubTitle(int position) {
        if (isCategoryPhotoGiftOrPaintingItem(position)) {
            // A picker with its own title, such as a chosen subcategory, overrides the main tab
            // title; without one the tab title is used.
            if (!itemMap.isEmpty() && itemMap.get(position) != null && itemMap.get(position).getTitle() != null) {
                return itemMap.get(position).getTitle();
            }
        }
        return getPageTitle(position);
    }

    boolean onBackPressed(int position) {
        if (isCategoryPhotoGiftOrPaintingItem(position)) {
            // The picker for this position must already be in itemMap, since its entry is used
            // without a null check.
            return itemMap.get(position).onBackPressed();
        }
        return false;
    }

    void setCurrentPosition(int position) {
        mPosition = position;
    }

    @Override
    public Parcelable saveState() {
        // Only the visible picker's clicked item is saved, wrapped by Parceler; every other page
        // falls back to PagerAdapter's default state.
        if (!itemMap.isEmpty() && isCategoryPhotoGiftOrPaintingItem(mPosition)) {
            return Parcels.wrap(itemMap.get(mPosition).getItemClicked());
        }
        return super.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            // The unwrapped value becomes the preselection for the next picker built, and the
            // visible page is set to 1, the photo gift page.
            mAdapterPositionToClick = Parcels.unwrap(state);
            mPosition = 1;
        }
        super.restoreState(state, loader);
    }


    /**
     * Example: if categories.get(3) has the id in mCategoryId, the picker opens on index 3 and
     * mCategoryId becomes -1, so a picker built later for the other page finds no match and gets
     * null.
     */
    private ICategoryItem createCategoryItem(ViewGroup container, int position, List<ProductCategory> categories, String title) {
        // preselect the subcategory matching the requested category, only once
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId(mContext) == mCategoryId) {
                mAdapterPositionToClick = i;
                mCategoryId = -1;
                break;
            }
        }

        CategoryPhotoGiftItem item = new CategoryPhotoGiftItem(mContext, container, mNavigator, position, mList, categories,
                mProductsTypes, mAdapterPositionToClick, mProductId, mCategoryPromo, title);
        itemMap.put(position, item);
        // Cleared so one preselection is never applied to both picker pages.
        mAdapterPositionToClick = null;

        return item;
    }

    /**
     * Must match the switch in instantiateItem, where only these two positions are built as
     * pickers and put in itemMap.
     */
    private boolean isCategoryPhotoGiftOrPaintingItem(int position) {
        return position == 1 || position == 2;
    }
}
