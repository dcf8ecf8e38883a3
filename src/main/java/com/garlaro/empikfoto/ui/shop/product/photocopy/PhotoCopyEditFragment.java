/*
 * Shows one print basket item as a list of photo rows so the user can remove rows, change copies,
 * edit a photo or add more photos. In edit mode the result replaces or removes the item in basket
 * storage; otherwise the photos are added to the basket as a new item. mList is the working state
 * behind every path: it is handed to the adapter, and the presenter turns it back into photos for
 * saving, the basket, the back key and pricing. The price label is refreshed by a discount request
 * on resume and after each quantity change or removal, and the answer arrives in onDiscountSuccess
 * or onDiscountError. mBasketItem must be set through create or setBasketItem before the first
 * onCreate, because onCreate and onViewCreated read it.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.basket.BasketUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PhotoCopyEditPresenter.class)
public class PhotoCopyEditFragment extends BaseFragment<PhotoCopyEditPresenter>
        implements AdapterListener, PhotoCopyView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.edit_photo_copy_save)
    Button mButtonSave;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.print_type)
    TextView printType;

    private PhotoCopyEditAdapter mAdapter;

    @Inject Navigator mNavigator;

    @Inject SettingsStorage mSettingsStorage;

    /**
     * True when an existing basket item is being edited, which keeps the save button. False shows
     * the to-basket button instead and makes the back key keep the photo selection.
     */
    @State Boolean mEdit;

    @State ProductType mProductType;

    /**
     * The row sent to the photo editor, held across that round trip so onActivityResult can find
     * and replace it. It is reset to null after every activity result.
     */
    @State PhotoCopyModel mPhotoCopyModel;

    @BindView(R.id.to_basket) Button mTtoBasket;

    /**
     * Rows built from mBasketItem's photos and passed to the adapter. fillPhotosWithBasketItem
     * clears and refills this same list in place. After recreation the list is taken from the
     * presenter instead.
     */
    private ArrayList<PhotoCopyModel> mList = new ArrayList<>();

    protected BasketItem mBasketItem;

    private long lastTimeEditClick = 0; // the last time button was clicked

    /**
     * Marks results coming back from the edit-photo screen, so onActivityResult can tell them
     * apart from other results.
     */
    private final static Integer REQUEST_CODE = 2213;

    public static PhotoCopyEditFragment create(BasketItem basketItem, boolean edit) {
        PhotoCopyEditFragment fragment = new PhotoCopyEditFragment();
        fragment.mBasketItem = basketItem;
        fragment.mEdit = edit;
        return fragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        // After recreation the item and rows come from state the presenter saved in
        // onSaveInstanceState. On a first start any such leftover state is deleted before the
        // fresh item is used.
        if (savedInstanceState != null) {
            mBasketItem = getPresenter().restoreBasketItemState();
            mList = getPresenter().restorePhotoCopyModelState();
        } else {
            // try delete anyways
            getPresenter().deleteBasketItemState();
            getPresenter().deletePhotoCopyModelState();
        }

        // On a first start, rows are built from the basket item and mProductType is taken from the
        // product type whose id equals the product's typeId; if several match, the last one wins.
        // After recreation mProductType comes back through Icepick instead.
        if (savedInstanceState == null) {
            fillPhotosWithBasketItem();

            for (ProductType productType : getPresenter().getProductsTypes()) {
                if (mBasketItem.product().typeId() == productType.id()) {
                    mProductType = productType;
                }
            }
        }
    }

    /**
     * One row per photo, each sized with the product's width and height.
     */
    private void fillPhotosWithBasketItem() {
        mList.clear();
        for (Photo photo : mBasketItem.photos()) {
            PhotoCopyModel photoCopyModel = PhotoCopyModel.create(photo,
                    false,
                    mBasketItem.product().width(),
                    mBasketItem.product().height());
            mList.add(photoCopyModel);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores what onCreate reads back from the presenter when savedInstanceState is not null.
        getPresenter().saveBasketItemState(mBasketItem);
        getPresenter().savePhotoCopyModelState(mList);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_copy_edit, container, false);
    }

    @Override public void onDestroyView() {
        mAdapter = null;
        super.onDestroyView();
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).hideNavigationBottomBar();

        // PRINTS
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the product, the working list, this fragment as listener, and the
        // retro-print flag the presenter derives from the product.
        mAdapter = new PhotoCopyEditAdapter(mBasketItem.product(), mList, this,
                getPresenter().isItemRetroPrint(mBasketItem.product()));

        mRecyclerView.setAdapter(mAdapter);

        // The label is the type name, a comma, and the first entry of productPage(), so that list
        // needs at least one entry.
        printType.setText(mProductType.name() + ", " + mBasketItem.product().productPage().get(0));

        setUpActionBar();
        // Outside edit mode the to-basket button is shown and save is hidden; in edit mode the
        // layout's own visibility is left as it is.
        if (!mEdit) {
            mTtoBasket.setVisibility(View.VISIBLE);
            mButtonSave.setVisibility(View.GONE);
        }
    }

    /**
     * The count is the sum of copies, not of rows: rows with counts 2, 1 and 4 give a title ending
     * in " (7)".
     */
    @Override protected String getScreenTitle() {
        return getString(ProductCategory.PRINT.getTitleResId()) +
                " (" + getPhotosCount() + ")";
    }

    private void refreshTitle() {
        setUpActionBar();
    }

    /**
     * Any pending row removal is finished before mList is read. The old item is then rebuilt with
     * the current photos. If no photos are left it is removed from storage; otherwise it replaces
     * the entry at the index of the old item's id. The before and after numbers logged are photo
     * list sizes, not copy counts.
     */
    @OnClick(R.id.edit_photo_copy_save) void onSaveButtonClick() {

        getPresenter().finishPhotoItemRemoval();

        final List<Photo> photoList = getPresenter().getPhotosFromPhotoCopyList(mList);

        // Analytics event stuff:
        // -------------------------------------------------------
        int quantityBefore = mBasketItem.photos().size();
        int quantityAfter = photoList.size();
        // -------------------------------------------------------

        final BasketItem basketItem = BasketItem.create(mBasketItem, photoList);

        if (basketItem.photos().isEmpty()) {
            getPresenter().getBasketStorage().removeFromBasketStorage(mBasketItem);
        } else {
            int index = getPresenter().getBasketStorage().getIndexOfItem(mBasketItem.id());
            getPresenter().getBasketStorage().replaceInBasketStorage(index, basketItem);
        }

        logSaveItem(quantityBefore, quantityAfter);
        navigateBack();
    }


    /**
     * Photos are added and the photo storage cleared only when at least one photo remains. The
     * event is logged and the basket tab selected in every case.
     */
    @OnClick(R.id.to_basket) void onToBasketButtonClick() {
        getPresenter().finishPhotoItemRemoval();

        List<Photo> photoList = getPresenter().getPhotosFromPhotoCopyList(mList);
        if (photoList.size() > 0) {
            getPresenter().addToBasket(photoList, mBasketItem);
            getPresenter().clearPhotoStorage();
        }

        logBasketEvent();

        mNavigator.showBasketTab();
        ((MainActivity) getActivity()).setSelection(4);
    }

    /**
     * A removal changes the copy total, so the price request and the title are redone after the
     * row leaves the adapter.
     */
    @Override public void onRemovalFinished(PhotoCopyModel photoCopyModel) {
        mAdapter.removeItem(photoCopyModel);
        logRemove();
        sendDiscountRequest();
        refreshTitle();
    }

    @Override public void startItemRemoving(PhotoCopyModel photoCopyModel) {
        getPresenter().startPhotoItemRemoval(photoCopyModel);
    }


    @Override public void stopItemRemoving() {
        getPresenter().stopPhotoItemRemoval();
    }


    /**
     * Only side effects happen here; afterwards the price is requested again and the title is
     * refreshed so the copy total shows.
     */
    @Override public void increaseQuantity() {
        logIncreaseQuantity();
        sendDiscountRequest();
        refreshTitle();
    }


    @Override public void decreaseQuantity() {
        logDecreaseQuantity();
        sendDiscountRequest();
        refreshTitle();
    }


    /**
     * A tap within 500 ms of the last accepted one is ignored. With the last tap at 10000 ms, a
     * tap at 10400 returns here, while one at 10500 goes on, since 10000 + 500 is not greater than
     * 10500.
     */
    @Override public void onEditClick(final PhotoCopyModel photoCopyModel) {
        // prevent double clicking
        if (lastTimeEditClick + 500L > System.currentTimeMillis()) {
            return;
        }

        lastTimeEditClick = System.currentTimeMillis();
        mPhotoCopyModel = photoCopyModel;

        getPresenter().finishPhotoItemRemoval();
        mNavigator.startEditPhotoScreenForResult(this, photoCopyModel.photo(), mBasketItem.product(), REQUEST_CODE);
    }


    @Override public void onAddMoreClick() {
        getPresenter().finishPhotoItemRemoval();
        onAddMorePhotosClick();
    }


    /**
     * Only an OK result for REQUEST_CODE is applied. The edited photo from "extraPhoto" replaces
     * the first row equal to mPhotoCopyModel, merged with that model through
     * PhotoCopyModel.create. The loop stops before the last adapter position.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // OK
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            Photo editedPhoto = data.getParcelableExtra("extraPhoto");
            for (int i = 0; i < mAdapter.getItemCount() - 1; i++) {
                if (mAdapter.getItem(i).equals(mPhotoCopyModel)) {
                    PhotoCopyModel model = PhotoCopyModel.create(editedPhoto, mPhotoCopyModel);
                    mAdapter.swapItems(i, model);
                    break;
                }
            }
        }
        mPhotoCopyModel = null;
    }


    @Override
    public boolean onBackPressed() {
        // when not editing a basket item, keep the selected photos in the photo storage
        if (!mEdit) {
            List<Photo> photoList = getPresenter().getPhotosFromPhotoCopyList(mList);
            getPresenter().setPhotoStorage(photoList);
        }
        // The back key's handling result is whatever the base fragment returns.
        return super.onBackPressed();
    }

    /**
     * The price is requested again every time the screen resumes, so it matches the current rows.
     */
    @Override public void onResume() {
        super.onResume();
        setAnalyticsScreenName("CartPhotosEdit");
        sendDiscountRequest();
    }


    //    region    ---------------------------------Analytics: ---------------------------------

    private void logSaveItem(int quantityBefore, int quantityAfter) {
        Bundle bundle = getProductBundle();

        bundle.putInt("quantity_before", quantityBefore);
        bundle.putInt("quantity_after", quantityAfter);

        logAnalyticsEvent("save_item", bundle);
    }

    private void logIncreaseQuantity() {
        Bundle bundle = getProductBundle();
        logAnalyticsEvent("increase_quantity", bundle);
    }


    private void logDecreaseQuantity() {
        Bundle bundle = getProductBundle();
        logAnalyticsEvent("decrease_quantity", bundle);
    }


    private void logRemove() {
        Bundle bundle = getProductBundle();
        logAnalyticsEvent("cart_remove_item", bundle);
    }

    /**
     * Common keys for the save, increase, decrease and remove events. logBasketEvent builds the
     * same keys itself and adds quantity, currency and value.
     */
    private Bundle getProductBundle() {
        final Bundle bundle = new Bundle();
        bundle.putInt("item_id", mBasketItem.product().id());
        bundle.putString("item_name", mProductType.itemName());
        bundle.putString("name_type", mBasketItem.product().nameType());
        bundle.putString("item_category", ProductCategory.PRINT.getFaItemCategory());
        bundle.putString("category_type", ProductCategory.PRINT.getFaItemCategoryType());
        return bundle;
    }

    // endregion ------------------------------------------------------------------------------------


    private void sendDiscountRequest() {
        ArrayList<Integer> itemIds = new ArrayList<>();
        ArrayList<Integer> quantities = new ArrayList<>();

        int totalPhotosCount = getPhotosCount();
        if (totalPhotosCount == 0) {
            setPriceToTextView(BigDecimal.ZERO);
            return;
        }

        itemIds.add(mBasketItem.product().id());
        quantities.add(totalPhotosCount);

        BasketDiscountItem basketDiscountItem = BasketDiscountItem.create(
                calculateBasketValue(), "", itemIds, quantities, null);
        getPresenter().sendDiscountRequest(basketDiscountItem);
    }

    private int getPhotosCount() {
        int totalPhotosCount = 0;
        for (PhotoCopyModel photoCopyModel : mList) {
            totalPhotosCount += photoCopyModel.photo().count();
        }
        return totalPhotosCount;
    }

    /**
     * The item is rebuilt from the current rows. The unit price is the discount price when it is
     * not zero, else the regular price, and it is multiplied by the photo count from BasketUtils.
     * Regular 0.50, discount 0.40 and 10 photos give 4.00; with a discount of 0 the result is
     * 5.00.
     */
    private BigDecimal calculateBasketValue() {
        List<Photo> photoListFromPhotoCopyModel = getPresenter().getPhotosFromPhotoCopyList(mList);
        BasketItem basketItem = BasketItem.create(mBasketItem, photoListFromPhotoCopyModel);
        BigDecimal basketValue = BigDecimal.ZERO;
        int photosCount = BasketUtils.getBasketItemPhotosCount(basketItem, true);
        BigDecimal regularPrice = BasketUtils.getPhotoCopyRegularPrice(basketItem);
        basketValue = basketValue.add(
                (BasketUtils.getPhotoCopyDiscountPrice(basketItem).compareTo(BigDecimal.ZERO) != 0 ?
                        BasketUtils.getPhotoCopyDiscountPrice(basketItem) :
                        regularPrice).multiply(BigDecimal.valueOf(photosCount)));
        return basketValue;
    }

    /**
     * Any message other than the exact text "Discount approved" shows the wrong-code error, but
     * the price is still taken from the reply.
     */
    @Override public void onDiscountSuccess(DiscountRequest pair) {
        if (!pair.msg().equals("Discount approved")) {
            showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.basket_wrong_discount_code));
        }
        setProductPrice(pair);
    }


    /**
     * With no reply the price falls back to the local calculation.
     */
    @Override public void onDiscountError(Throwable throwable) {
        showErrorView(((BaseActivity) getActivity()).getToolbar(), getString(R.string.common_connection_error));
        setProductPrice(null);
    }


    /**
     * With a reply, a null or zero discount counts as nothing: total 12.00 with discount 2.00
     * shows 10.00, and with a null discount 12.00. Without a reply, calculateBasketValue gives the
     * price.
     */
    private void setProductPrice(DiscountRequest validateDiscountCode) {
        BigDecimal basketValue;

        if (validateDiscountCode != null) {
            BigDecimal discount =
                    validateDiscountCode.discount() != null && validateDiscountCode.discount().compareTo(BigDecimal.ZERO) != 0 ?
                            validateDiscountCode.discount() : BigDecimal.ZERO;
            basketValue = validateDiscountCode.total().subtract(discount);
        } else {
            basketValue = calculateBasketValue();
        }
        setPriceToTextView(basketValue);

    }


    private void setPriceToTextView(BigDecimal basketValue) {
        price.setText(getString(R.string.basket_price, basketValue));
    }

    /**
     * Count and regular price come from mBasketItem as it was when opened, not from the current
     * rows. The value is price times count as a double: 0.50 times 6 gives 3.0.
     */
    private void logBasketEvent() {

        int totalPhotosCount = BasketUtils.getBasketItemPhotosCount(mBasketItem, true);
        BigDecimal price = BasketUtils.getPhotoCopyRegularPrice(mBasketItem);

        Bundle bundle = new Bundle();
        bundle.putInt("item_id", mBasketItem.product().id());
        bundle.putString("item_name", mProductType.itemName());
        bundle.putString("name_type", mBasketItem.product().nameType());
        bundle.putString("item_category", ProductCategory.PRINT.getFaItemCategory());
        bundle.putString("category_type", ProductCategory.PRINT.getFaItemCategoryType());
        bundle.putInt("quantity", totalPhotosCount);
        bundle.putString("currency", getPresenter().getUserSettings().getCurrency());
        bundle.putDouble("value", price.multiply(BigDecimal.valueOf(totalPhotosCount)).doubleValue());
        bundle.putString("from", "button");
        logAnalyticsEvent("add_prints_to_cart", bundle);
    }


    /**
     * Also reached through onAddMoreClick after a pending removal is finished. mProductType goes
     * to the photo picker together with the updated item.
     */
    @OnClick(R.id.toolbarPlus) void onAddMorePhotosClick() {
        // zapis wybranych elementow z galerii do basketItema (mBasketItem), zeby wybrac wiecej
        List<Photo> photoList = getPresenter().getPhotosFromPhotoCopyList(mList);
        mBasketItem = BasketItem.create(mBasketItem, photoList);
        mNavigator.navigateToPhotos(this, mProductType, mBasketItem);
    }

    /**
     * Replaces the item and refills mList in place. The adapter is not recreated here.
     */
    public void setBasketItem(BasketItem basketItem) {
        mBasketItem = basketItem;
        fillPhotosWithBasketItem();
    }
}
