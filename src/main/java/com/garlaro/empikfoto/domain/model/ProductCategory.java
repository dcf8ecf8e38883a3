/*
 * Fixed set of product categories, each tying together an integer resource for its numeric id, a
 * title string, an image drawable, two category strings (mFaItemCategory and mFaItemCategoryType)
 * and a minimum and maximum production time. Ids are resolved through getId with a Context, so the
 * numeric values live in resources rather than in the enum. The other getters return the
 * constructor arguments unchanged.
 */
package com.garlaro.empikfoto.domain.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;

import com.garlaro.empikfoto.R;

public enum ProductCategory {

    /**
     * Argument order: id resource, title, image, category string, type string, minimum and maximum
     * production time. Only PRINT has a minimum below its maximum (1 and 2); every other entry
     * repeats one value.
     */
    PRINT(R.integer.id_print, R.string.category_photocopy, R.drawable.category_print, "prints", "prints", 1, 2),
    PHOTO_IMAGE(R.integer.id_painting, R.string.category_painting, R.drawable.category_painting, "paintingsAndPosters", "painting", 4, 4),
    PHOTO_POSTER(R.integer.id_poster, R.string.category_poster, R.drawable.category_poster, "paintingsAndPosters", "poster", 4, 4),
    PHOTO_GIFT_MUG(R.integer.id_mug, R.string.category_mug, R.drawable.category_mug, "photogifts", "cups", 4, 4),
    PHOTO_GIFT_CASE(R.integer.id_case, R.string.category_case, R.drawable.category_case, "photogifts", "case", 4, 4),
    PHOTO_GIFT_PUZZLE(R.integer.id_puzzle, R.string.category_puzzle, R.drawable.category_puzzle, "photogifts", "puzzle", 5, 5),
    PHOTO_GIFT_BAG(R.integer.id_bag, R.string.category_bag, R.drawable.category_bag, "photogifts", "bags", 4, 4),
    PHOTO_GIFT_PILLOW(R.integer.id_pillow, R.string.category_pillow, R.drawable.category_pillow, "photogifts", "pillows", 4, 4),
    PHOTO_GIFT_PANEL(R.integer.id_panel, R.string.category_panel, R.drawable.category_panel, "photogifts", "fotopanel", 4, 4),
    PHOTO_BOOK(R.integer.id_book, R.string.category_photo_book, R.drawable.category_book, "photogifts", "photobooks", 4, 4),
    PHOTO_CALENDAR(R.integer.id_calendar, R.string.category_calendar, R.drawable.category_calendar, "calendars", "calendars", 4, 4),
    /**
     * PHOTO_GIFT and PAINTINGS carry 0 for both production times and use the same string for
     * category and type; code that shows a production range should expect zeros for them.
     */
    PHOTO_GIFT(R.integer.id_gift, R.string.category_photo_gift, R.drawable.category_photogift, "photogifts", "photogifts", 0, 0),
    SHIRT(R.integer.id_shirt, R.string.category_shirt, R.drawable.category_shirt, "photogifts", "t-shirts", 4, 4),
    PHOTO_BOX(R.integer.id_photo_box, R.string.category_box, R.drawable.category_box, "photogifts", "box", 3, 3),
    MAGNET(R.integer.id_magnet, R.string.category_magnets, R.drawable.category_magnet, "photogifts", "magnet", 4, 4),
    LAPTOP_CASE(R.integer.id_laptop_cover, R.string.category_laptop_case, R.drawable.category_laptop_case, "photogifts", "laptop_case", 4, 4),
    PAINTINGS(R.integer.id_painting_poster_group, R.string.category_paintings_and_posters, R.drawable.category_paintings, "paintingsAndPosters", "paintingsAndPosters", 0, 0),
    BACKPACK(R.integer.id_backpack, R.string.category_backpack, R.drawable.category_backpack, "photogifts", "drawstring_bag", 4, 4),
    NOTEBOOK(R.integer.id_notebook, R.string.category_notebook, R.drawable.category_notebook, "photogifts", "notebook", 4, 4),
    KEY_RING(R.integer.id_keyring, R.string.category_keyring, R.drawable.category_key_ring, "photogifts", "key_rings", 4, 4);

    @IntegerRes
    private final int mIdRes;
    @StringRes
    private final int mTitleResId;
    @DrawableRes
    private final int mImageResId;
    /**
     * Shared by several constants, "photogifts" by most of them, so it does not identify a
     * constant, whereas mFaItemCategoryType differs between every constant.
     */
    private final String mFaItemCategory;
    private final String mFaItemCategoryType;
    /**
     * Plain ints with no unit given here; across the constants the values run from 0 to 5.
     */
    private final int mMinProductionTime;
    private final int mMaxProductionTime;

    ProductCategory(@IntegerRes int idRes,
                    @StringRes int titleResId,
                    @DrawableRes int imageResId,
                    String faItemCategory,
                    String itemCategoryType,
                    int minProductionTime,
                    int maxProductionTime) {
        this.mIdRes = idRes;
        this.mTitleResId = titleResId;
        this.mImageResId = imageResId;
        this.mFaItemCategory = faItemCategory;
        this.mFaItemCategoryType = itemCategoryType;
        this.mMinProductionTime = minProductionTime;
        this.mMaxProductionTime = maxProductionTime;
    }

    /**
     * Reads the integer resource on every call, so it needs a live Context; unlike the other
     * getters, which return stored fields, its value comes from the app's resources.
     */
    public int getId(Context context) {
        return context.getResources().getInteger(mIdRes);
    }

    @StringRes
    public int getTitleResId() {
        return mTitleResId;
    }

    public
    @DrawableRes
    int getImageResId() {
        return mImageResId;
    }

    public String getFaItemCategory() {
        return mFaItemCategory;
    }

    public String getFaItemCategoryType() {
        return mFaItemCategoryType;
    }

    public int getMinProductionTime() {
        return mMinProductionTime;
    }

    public int getMaxProductionTime() {
        return mMaxProductionTime;
    }

}
