/*
 * Binds basket items to RecyclerView rows and handles the quantity, edit and delete actions that
 * come back from each row. Each BasketViewHolder is given this adapter as its BasketDataListener.
 * Row actions update mList, notify the RecyclerView, log an analytics event and forward the change
 * to BasketPresenterListener for storage. Removing a row is delayed: decreaseQuantity posts a 2000
 * ms Handler task. mRemoveInProgress and mItemPositionRemoveInProgress track that pending removal
 * and are shared by decreaseQuantity, finishPendingItemRemoval, stopRemoving and onBindViewHolder.
 * Prices come from BasketUtils per item, or from mDiscountRequest once one is set.
 */
package com.garlaro.empikfoto.ui.basket;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.DiscountProduct;
import com.garlaro.empikfoto.domain.model.PageSizes;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BasketDataListener {

    /**
     * The layout id doubles as the only view type, which getItemViewType returns for every
     * position.
     */
    private static final int ITEM_BASKET = R.layout.item_basket;
    private List<BasketItem> mList;
    /**
     * Runs the delayed removal task stored in mRunnable.
     */
    private Handler mHandler = new Handler();
    private Context mContext;
    /**
     * True while a row waits out the removal delay; mItemPositionRemoveInProgress holds that row's
     * adapter position.
     */
    private boolean mRemoveInProgress;
    private int mItemPositionRemoveInProgress;
    private BasketPresenterListener mBasketPresenterListener;
    private Runnable mRunnable;
    private int mTargetProductWidth;
    private int mTargetSmallProductWidth;
    private List<ProductType> mProductTypes;
    private final ViewBinderHelperFix mBinderHelper = new ViewBinderHelperFix();
    /**
     * When non-null, prices come from the matching DiscountProduct instead of the item itself. It
     * is cleared once the list becomes empty.
     */
    private DiscountRequest mDiscountRequest;

    /**
     * Stable ids let getItemId key rows by basket item id. Preview widths are converted once: 50dp
     * for ordinary products, 35dp for calendars and books.
     */
    BasketAdapter(List<BasketItem> list, Context context, BasketPresenterListener basketPresenterListener, List<ProductType> productTypes) {
        setHasStableIds(true);
        mList = list;
        mContext = context;
        mBasketPresenterListener = basketPresenterListener;
        mBinderHelper.setOpenOnlyOne(true);
        mTargetProductWidth = Utils.DPtoPX(50,context.getResources());
        mTargetSmallProductWidth = Utils.DPtoPX(35,context.getResources());
        mProductTypes = productTypes;
    }

    public void setDiscountRequest(DiscountRequest discountRequest) {
        mDiscountRequest = discountRequest;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BasketViewHolder(getViewType(parent), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BasketViewHolder tempHolder = (BasketViewHolder) holder;
        BasketItem basketItem = getItem(position);
        // The swipe layout is bound under the item id, so its open or closed state follows the
        // item rather than the recycled row.
        if (mList != null && position >= 0 && position < getListSize()) {
            String randomId = getItem(position).id().toString();
            mBinderHelper.bind(tempHolder.mSwipeLayout, randomId);
        }
        // A count of 1 shows a delete icon instead of minus. The tag keeps the drawable id so the
        // icon shown can be read back from the view.
        if (basketItem.count() == 1) {
            tempHolder.mItemBasketRemove.setImageResource(R.drawable.ic_basket_delete);
            tempHolder.mItemBasketRemove.setTag(R.drawable.ic_basket_delete);
        } else {
            tempHolder.mItemBasketRemove.setImageResource(R.drawable.ic_basket_minus);
            tempHolder.mItemBasketRemove.setTag(R.drawable.ic_basket_minus);
        }

        // Prints hide the add button. decreaseQuantity also treats any print as a single unit.
        if (mBasketPresenterListener.isItemPrint(basketItem.product())) {
            tempHolder.mItemBasketAdd.setVisibility(View.GONE);
        } else {
            tempHolder.mItemBasketAdd.setVisibility(View.VISIBLE);
        }
        if (mBasketPresenterListener.isItemCalendar(basketItem.product())) {
            setCalendarWithMask(basketItem, tempHolder);
        } else if (mBasketPresenterListener.isItemBook(basketItem.product())) {
            setBookWithMask(basketItem, tempHolder);
        } else {
            setImageWithMask(basketItem, tempHolder);
        }
        tempHolder.mItemBasketMore.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_more));
        // Recycled rows are reset to their normal layout. The row waiting on removal is skipped so
        // its pending state stays visible.
        if (!mRemoveInProgress || position != mItemPositionRemoveInProgress) {
            tempHolder.setLayoutsVisibility(View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        }

        new SpanHelper(tempHolder.mItemBasketTitle.getContext(), tempHolder.mItemBasketTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, basketItem.product().name())
                .setToTextView();

        int numberOfPhotos = BasketUtils.getBasketItemPhotosCount(basketItem,
                mBasketPresenterListener.isItemPrint(basketItem.product()));

        BigDecimal itemRegularPrice;
        BigDecimal itemDiscountPrice;
        // Without a discount request, prints and gifts use different BasketUtils price getters.
        // With one, both prices come from the DiscountProduct matched by product id.
        if (mDiscountRequest == null) {
            if (mBasketPresenterListener.isItemPrint(basketItem.product())) {
                itemRegularPrice = BasketUtils.getPhotoCopyRegularPrice(basketItem);
                itemDiscountPrice = BasketUtils.getPhotoCopyDiscountPrice(basketItem);
            } else {
                itemRegularPrice = BasketUtils.getPhotoGiftRegularPrice(basketItem);
                itemDiscountPrice = BasketUtils.getPhotoGiftDiscountPrice(basketItem);
            }
        } else {
            DiscountProduct discountProduct = getDiscountProduct(basketItem);
            itemRegularPrice = BasketUtils.getDiscountProductRegularPrice(discountProduct);
            itemDiscountPrice = BasketUtils.getDiscountProductDiscountPrice(discountProduct);
        }

        // Set up item description and prices
        if (mBasketPresenterListener.isItemPrint(basketItem.product())) {
            setUpItemPrintDescription(tempHolder, basketItem, itemRegularPrice, itemDiscountPrice, numberOfPhotos);
        } else {
            setUpNonItemPrintDescription(tempHolder, basketItem, numberOfPhotos);
        }

        // A nonzero discount price shows the regular total in the discount view and the discounted
        // total in the main price. Example: regular 1.00, discount 0.80 and 3 photos show 3.00 and
        // 2.40.
        if (itemDiscountPrice.compareTo(BigDecimal.ZERO) != 0) {
            setUpItemDiscountPrice(tempHolder, itemRegularPrice, numberOfPhotos);
            setUpItemPrice(tempHolder, itemDiscountPrice, numberOfPhotos);
            tempHolder.mItemBasketPriceDiscount.setVisibility(View.VISIBLE);

        } else {
            setUpItemPrice(tempHolder, itemRegularPrice, numberOfPhotos);
            tempHolder.mItemBasketPriceDiscount.setVisibility(View.GONE);
        }

    }

    private View getViewType(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return layoutInflater.inflate(ITEM_BASKET, parent, false);
    }

    @Override
    public int getItemCount() {
        return getListSize();
    }

    /**
     * Saves the swipe open states into outState; restoreStates reads them back.
     */
    void saveStates(Bundle outState) {
        mBinderHelper.saveStates(outState);
    }

    void restoreStates(Bundle inState) {
        mBinderHelper.restoreStates(inState);
    }

    private int getListSize() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id();
    }

    @Override
    public void increaseQuantity(Integer position) {
        // At 250 the count is refused and only the restriction message is shown. The edit is
        // logged before the item changes.
        BasketItem item = getItem(position);
        int count = item.count();
        if (checkCountRestriction(count)) {
            mBasketPresenterListener.showCountRestriction();
            return;
        }
        logEditItem(position);
        count++;
        // The item is replaced by a new BasketItem, the row redrawn, then the change persisted at
        // the same position.
        BasketItem basketItem = BasketItem.create(item, count);
        mList.set(position, basketItem);
        notifyItemChanged(position);
        mBasketPresenterListener.changeItemInStorage(position, basketItem);
    }

    /**
     * Only counts below 250 may grow, so 249 can become 250 but 250 cannot go higher.
     */
    private boolean checkCountRestriction(int count) {
        return count >= 250;
    }

    @Override
    public boolean decreaseQuantity(Integer position) {
        BasketItem item = getItem(position);
        int countIteration;
        // Prints always take the removal branch, whatever their count. Other items drop by one
        // until they reach 1.
        if (mBasketPresenterListener.isItemPrint(item.product())) {
            countIteration = 1;
        } else {
            countIteration = item.count();
        }
        if (countIteration == 1) {
            // A removal already pending is carried out at once and its task cancelled. The new
            // position shifts down by one if it lay after the removed row. Example: pending 2 and
            // a tap on 5 remove row 2 and schedule row 4; a tap on 1 schedules row 1.
            if (mRemoveInProgress) {
                removeItem(mItemPositionRemoveInProgress);
                mHandler.removeCallbacks(mRunnable);
                if (position > mItemPositionRemoveInProgress) {
                    mItemPositionRemoveInProgress = position - 1;
                } else {
                    mItemPositionRemoveInProgress = position;
                }
            } else {
                mItemPositionRemoveInProgress = position;
            }
            // The task captures the position now, and the flag is set after posting. The method
            // returns true when a removal is scheduled and false when the count was only
            // decremented.
            setRunnable(mItemPositionRemoveInProgress);
            mHandler.postDelayed(mRunnable, 2000);
            mRemoveInProgress = true;
            return true;
        }
        logEditItem(position);
        countIteration--;
        BasketItem basketItem = BasketItem.create(item, countIteration);
        mList.set(position, basketItem);
        notifyItemChanged(position);
        mBasketPresenterListener.changeItemInStorage(position, basketItem);
        return false;
    }

    /**
     * Carries out a pending removal immediately instead of waiting for the delay, then cancels the
     * posted task.
     */
    void finishPendingItemRemoval() {
        if (mRemoveInProgress) {
            mRemoveInProgress = false;
            removeItem(mItemPositionRemoveInProgress);
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void editItem(Integer position) {
        logEditItem(position);
        BasketItem item = getItem(position);
        mBasketPresenterListener.editItem(position, item);
    }

    /**
     * The analytics bundle is built first because it reads the item at this position. Only after
     * that is the item handed to removeFromStorage and the row notified as removed.
     */
    private void removeItem(int position) {
        logRemoveItem(position);
        mBasketPresenterListener.removeFromStorage(getItem(position));
        notifyItemRemoved(position);

        // An emptied basket drops the discount request so later items fall back to their own
        // prices.
        if (mList.isEmpty()) {
            mDiscountRequest = null;
        }

        mRemoveInProgress = false;
    }

    private void logRemoveItem(int position) {
        Bundle bundle = getBundle(position);
        ((BaseActivity) mContext).logAnalyticsEvent("cart_remove_item", bundle);
    }

    private void logEditItem(int position) {
        Bundle bundle = getBundle(position);
        ((BaseActivity) mContext).logAnalyticsEvent("cart_edit_item", bundle);
    }

    /**
     * The item's typeId must match an entry in mProductTypes, and that type's categoryId must
     * match a ProductCategory, because both lookups are dereferenced directly.
     */
    private Bundle getBundle(int position) {
        Product item = getItem(position).product();
        ProductType productTypeById = getProductTypeById(item.typeId());
        Bundle bundle = new Bundle();
        bundle.putInt("item_id", item.id());
        bundle.putString("item_name", productTypeById.itemName());
        bundle.putString("name_type", item.nameType());
        bundle.putString("item_category", getCategoryById(productTypeById.categoryId()).getFaItemCategory());
        bundle.putString("category_type", getCategoryById(productTypeById.categoryId()).getFaItemCategoryType());
        return bundle;
    }

    /**
     * Linear search returning the first type with this id, or null when none matches.
     */
    private ProductType getProductTypeById(int typeId) {
        for (ProductType productType : mProductTypes) {
            if (productType.id() == typeId) {
                return productType;
            }
        }
        return null;
    }

    /**
     * Category ids are resolved through the context, so each enum value is compared via
     * getId(mContext).
     */
    private ProductCategory getCategoryById(int categoryId) {
        for (ProductCategory productCategory : ProductCategory.values()) {
            if (productCategory.getId(mContext) == categoryId) {
                return productCategory;
            }
        }
        return null;
    }

    /**
     * Cancels whichever removal is pending and clears the flag, leaving the item in the list.
     */
    @Override
    public void stopRemoving(Integer position) {
        mHandler.removeCallbacks(mRunnable);
        mRemoveInProgress = false;
    }

    /**
     * The position is copied into a local for the lambda. mRunnable is replaced each time, so
     * removeCallbacks only ever cancels the latest task.
     */
    private void setRunnable(int position) {
        int positionToRemove = position;
        mRunnable = () -> removeItem(positionToRemove);
    }

    private BasketItem getItem(int position) {
        return mList.get(position);
    }

    /**
     * Uses the first calendar mask's URL under key "1000" and the "cover" page sizes. The item
     * needs at least one mask and one photo. An edited photo URL is preferred over the original
     * placed at the cover's print size.
     */
    private void setCalendarWithMask(BasketItem basketItem, BasketViewHolder tempHolder) {
        String maskUrl = basketItem.product().calendarMaskList().get(0).maskUrl().get("1000");
        PageSizes coverSizes = basketItem.product().calendarSizes().get("cover");
        Photo firstPhoto = basketItem.photos().get(0);
        tempHolder.mItemBasketImage.setIsProductCalendar(true);
        tempHolder.mItemBasketImage.setScale(mTargetSmallProductWidth);
        tempHolder.mItemBasketImage.setMaskImageFromNetwork(maskUrl, coverSizes.maxWidth(), coverSizes.maxHeight());
        tempHolder.mItemBasketImage.mIsPhotoAdded = true;
        tempHolder.mItemBasketImage.setMaskImageParams(coverSizes.maxWidth(), coverSizes.maxHeight(), true);
        tempHolder.mFakeShadow.setBackgroundResource(R.color.whiteFive);
        if (firstPhoto.editedUrl() != null) {
            tempHolder.mItemBasketImage.setEditedPhoto(firstPhoto.editedUrl());
        } else {
            tempHolder.mItemBasketImage.setPhotoImageNormal(firstPhoto, coverSizes.printX(), coverSizes.printY());
        }
        tempHolder.mItemBasketImage.setPhotoImageParams(coverSizes.minWidth(), coverSizes.minHeight(), coverSizes.marginLeft(), coverSizes.marginTop(), true);
    }

    /**
     * The cover mask is a drawable looked up by the cover name. Progress is shown first and stays
     * visible while the mask loads. An edited photo URL is preferred over the original placed at
     * the cover's print size.
     */
    private void setBookWithMask(BasketItem basketItem, BasketViewHolder tempHolder) {
        String coverName = basketItem.product().bookDefinition().cover();
        PageSizes coverDimens = basketItem.product().bookDefinition().coverDimens();
        Photo firstPhoto = basketItem.photos().get(0);
        tempHolder.mItemBasketImage.setTransparentBgOnLoadEnd(true);
        tempHolder.mItemBasketImage.setScale(mTargetSmallProductWidth);
        tempHolder.mFakeShadow.setBackgroundResource(R.color.whiteFive);
        tempHolder.mItemBasketImage.showProgress(null);
        tempHolder.mItemBasketImage.setMaskImageWithoutHidingProgress(Utils.getImageResourceFromName(mContext, coverName));
        tempHolder.mItemBasketImage.setMaskImageParams(coverDimens.maxWidth(), coverDimens.maxHeight(), true);
        tempHolder.mItemBasketImage.setPhotoImageParams(coverDimens.minWidth(), coverDimens.minHeight(), coverDimens.marginLeft(), coverDimens.marginTop(), true);
        if (firstPhoto.editedUrl() != null) {
            tempHolder.mItemBasketImage.setEditedPhoto(firstPhoto.editedUrl());
        } else {
            tempHolder.mItemBasketImage.setPhotoImageNormal(firstPhoto, coverDimens.printX(), coverDimens.printY());
        }
    }

    /**
     * When the item has no photos, the collage file stands in as the edited URL and editedPhoto
     * stays null. The view is cleared first because rows are recycled.
     */
    private void setImageWithMask(BasketItem basketItem, BasketViewHolder tempHolder) {
        Product item = basketItem.product();
        Photo editedPhoto = null;
        String editedPhotoUrl;
        if (basketItem.photos() != null) {
            Photo firstPhoto = basketItem.photos().get(0);
            editedPhotoUrl = firstPhoto.editedUrl();
            editedPhoto = firstPhoto;
        } else {
            editedPhotoUrl = basketItem.collage().file();
        }
        Integer fileName = Utils.getImageResourceFromName(mContext, item.imageMask());
        tempHolder.mItemBasketImage.clear();
        tempHolder.mItemBasketImage.setScale(mTargetProductWidth);
        tempHolder.mItemBasketImage.setMaskImageWithoutHidingProgress(fileName);
        tempHolder.mItemBasketImage.setMaskImageParams(item.maxWidth(), item.maxHeight(), false);
        tempHolder.mFakeShadow.setBackgroundResource(android.R.color.transparent);
        tempHolder.mItemBasketImage.setTransparentBgOnLoadEnd(true);
        // Curved products use the curved setters and their own params call. For other products, an
        // edited URL is shown directly; otherwise the original photo is laid out from the product
        // dimensions.
        if (item.imageCurved()) {
            if (editedPhotoUrl != null) {
                tempHolder.mItemBasketImage.setPhotoImageCurvedEdited(editedPhotoUrl, item.curvedType(), item);

            } else {
                tempHolder.mItemBasketImage.setPhotoImageCurved(editedPhoto, item.curvedType(), item, mBasketPresenterListener.isItemPrint(item));
            }
            tempHolder.mItemBasketImage.setPhotoImageCurvedParams(item.minWidth(), item.minHeight(), item.marginLeft(), item.marginTop());
        } else if (editedPhotoUrl != null) {
            tempHolder.mItemBasketImage.setEditedPhoto(editedPhotoUrl);
            tempHolder.mItemBasketImage.setPhotoImageParams(item.minWidth(), item.minHeight(), item.marginLeft(), item.marginTop(), false);
        } else {
            tempHolder.mItemBasketImage.setPhotoImageNormal(editedPhoto, item);
            tempHolder.mItemBasketImage.setPhotoImageParams(item.minWidth(), item.minHeight(), item.marginLeft(), item.marginTop(), false);
        }
    }

    /**
     * Matches by product id and returns the first hit, or null when the discount request has no
     * such product.
     */
    private DiscountProduct getDiscountProduct(BasketItem basketItem) {
        for (DiscountProduct discountProduct : mDiscountRequest.products()) {
            if (basketItem.product().id() == discountProduct.id()) {
                return discountProduct;
            }
        }
        return null;
    }

    /**
     * Shows the product pages, then the photo count and unit price. The unit price is the discount
     * price when nonzero, otherwise the regular price.
     */
    private void setUpItemPrintDescription(BasketViewHolder holder, BasketItem item, BigDecimal itemRegularPrice, BigDecimal itemDiscountPrice, int numberOfPhotos) {

        if (itemDiscountPrice.compareTo(BigDecimal.ZERO) != 0) {
            holder.mItemBasketDescription.setText(formatProductPage(item.product().productPage()) + mContext.getString(R.string.basket_prints_description, numberOfPhotos, itemDiscountPrice));
        } else {
            holder.mItemBasketDescription.setText(formatProductPage(item.product().productPage()) + mContext.getString(R.string.basket_prints_description, numberOfPhotos, itemRegularPrice));
        }

    }

    /**
     * Skips empty entries and follows each kept page with ", ". Example: ["A", "", "B"] gives "A,
     * B, ".
     */
    private String formatProductPage(ArrayList<String> productPages) {
        StringBuilder stringBuilder = new StringBuilder();

        for (String page : productPages) {
            if (page.isEmpty()) {
                continue;
            }
            stringBuilder.append(page);
            stringBuilder.append(", ");
        }

        return stringBuilder.toString();
    }

    /**
     * A non-null, non-empty page list prefixes the description; otherwise the second variant
     * string shows the count alone.
     */
    private void setUpNonItemPrintDescription(BasketViewHolder holder, BasketItem item, int numberOfPhotos) {

        if (item.product().productPage() != null && !item.product().productPage().isEmpty()) {
            holder.mItemBasketDescription.setText(formatProductPage(item.product().productPage()) + mContext.getString(R.string.basket_description, numberOfPhotos));
        } else {
            holder.mItemBasketDescription.setText(mContext.getString(R.string.basket_description_second_variant, numberOfPhotos));
        }
    }

    /**
     * The price shown is the unit price times the photo count, for example 0.50 × 4 = 2.00.
     */
    private void setUpItemPrice(BasketViewHolder holder, BigDecimal itemPrice, int numberOfPhotos) {

        new SpanHelper(holder.mItemBasketPrice.getContext(), holder.mItemBasketPrice)
                .add(SpanType.TXT_ORANGE_BOLD, mContext.getString(R.string.basket_price, itemPrice.multiply(BigDecimal.valueOf(numberOfPhotos))))
                .setToTextView();
    }

    /**
     * Same total as setUpItemPrice, written in warm gray into the discount view to show the
     * pre-discount amount.
     */
    private void setUpItemDiscountPrice(BasketViewHolder holder, BigDecimal itemPrice, int numberOfPhotos) {

        new SpanHelper(holder.mItemBasketPriceDiscount.getContext(), holder.mItemBasketPriceDiscount)
                .add(SpanType.TXT_WARM_GRAY_BOLD, mContext.getString(R.string.basket_price, itemPrice.multiply(BigDecimal.valueOf(numberOfPhotos))))
                .setToTextView();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_BASKET;
    }
}
