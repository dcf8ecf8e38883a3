/*
 * Shows one product that carries photos, such as a gift, print, book or calendar, and lets the
 * user pick, change or edit photos, then add the result to the basket or update an existing basket
 * item. One factory method starts a new-item flow and the other opens an existing basket item.
 * Lifecycle callbacks restore the photo list and basket item through the presenter and choose a
 * layout in onResume. For calendars they also build two snapping horizontal sliders for year and
 * month. The sliders' scroll listeners keep mYear and mMonth in step, and mIsMonthSliderIdle
 * blocks month updates while a year change rebuilds the month list.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.calendar.CalendarDateAdapter;
import com.garlaro.empikfoto.ui.calendar.CalendarOnClickListener;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProductPhotoGiftPresenter.class)
public class FragmentProductPhotoGift extends BaseFragmentPhotoGift {


    /**
     * Years shown in the year slider: the entries of YEARS that calculateAvailableYears keeps for
     * today's date.
     */
    @State
    ArrayList<String> mAvailableYears;
    @State
    ArrayList<String> mAvailableMonths;

    /**
     * Empty until onViewCreated picks the first available year; a non-empty value restored from
     * state is kept, so the selection survives recreation.
     */
    @State
    String mYear = "";

    /**
     * Two-digit month string such as "03"; left empty until onViewCreated or a year change picks
     * the first available month.
     */
    @State
    String mMonth = "";

    /**
     * Photo shown in the preview: the basket item's first photo in update mode, otherwise the
     * first stored photo set by loadPhotos.
     */
    @State
    protected Photo mPhoto;

    private ArrayList<Photo> mPhotos;

    /**
     * Set to false while a year change rebuilds the month list, so the month scroll listener
     * ignores the scroll that this causes.
     */
    @State
    boolean mIsMonthSliderIdle = true;

    private CalendarDateAdapter mYearAdapter;

    private CalendarDateAdapter mMonthAdapter;

    /**
     * The only years a calendar can be ordered for; calculateAvailableYears drops past years and
     * drops the current year in December.
     */
    private static String[] YEARS = new String[] {
            "2018",
            "2019",
            "2020",
    };

    /**
     * Time of the last accepted edit-button tap, in milliseconds, used to drop repeat taps.
     */
    private long lastTimeEditClick = 0;

    /**
     * New-item flow: not in update mode, amount 1, and no photo until loadPhotos finds stored
     * ones.
     */
    public static FragmentProductPhotoGift create(Product product, boolean isFromShopPath) {
        FragmentProductPhotoGift fragmentProductPhotoGift = new FragmentProductPhotoGift();
        fragmentProductPhotoGift.mCurrentProduct = product;
        fragmentProductPhotoGift.mUpdateItemMode = false;
        fragmentProductPhotoGift.mCurrentItemAmount = 1;
        fragmentProductPhotoGift.mIsFromShopPath = isFromShopPath;
        return fragmentProductPhotoGift;
    }

    /**
     * Edit flow for an existing basket item; the item needs at least one photo because its first
     * photo becomes mPhoto, and mPhotos gets its own ArrayList copy of the photo list.
     */
    public static FragmentProductPhotoGift create(BasketItem basketItem) {
        FragmentProductPhotoGift fragmentProductPhotoGift = new FragmentProductPhotoGift();
        fragmentProductPhotoGift.mCurrentProduct = basketItem.product();
        fragmentProductPhotoGift.mUpdateItemMode = true;
        fragmentProductPhotoGift.mBasketItemId = basketItem.id();
        fragmentProductPhotoGift.mCurrentItemAmount = basketItem.count();
        fragmentProductPhotoGift.mPhoto = basketItem.photos().get(0);
        fragmentProductPhotoGift.mPhotos = new ArrayList<>(basketItem.photos());
        return fragmentProductPhotoGift;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the basket item and photo list come back from the presenter; on a fresh
        // start the presenter's saved copies are deleted so an earlier screen's state is not
        // picked up.
        if (savedInstanceState != null) {
            mBasketItem = getPresenter().restoreBasketItemState();
            mPhotos = ((ProductPhotoGiftPresenter) getPresenter()).restorePhotosState();
        } else {
            getPresenter().deletePhotosState();
            getPresenter().deleteBasketItemState();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // For calendars, an empty year list sends the screen to the error branch; for example in
        // December 2020 the year check passes but every year in YEARS is filtered out, so the
        // basket and photo buttons are disabled.
        if (getPresenter().isItemCalendar(mCurrentProduct)) {
            // Calendars are only offered for the years listed in YEARS
            if (Calendar.getInstance().get(Calendar.YEAR) > 2020 || calculateAvailableYears().isEmpty()) {
                showErrorView(mToolbar, R.string.common_operation_failed);
                mToBasket.setEnabled(false);
                mToBasket2.setEnabled(false);
                mSelectPhoto.setEnabled(false);
                mCalendarYearMonthSlider.setVisibility(View.GONE);
            } else {
                mAvailableYears = calculateAvailableYears();
                // A restored year is kept; otherwise the earliest available year is used, because
                // YEARS is ascending and filtering keeps its order.
                if (mYear.isEmpty()) {
                    mYear = mAvailableYears.get(0);
                }
                // Months are recomputed for the chosen year; for example in March of the current
                // year the list starts at "03".
                mAvailableMonths = calculateAvailableMonths(mYear);
                if (mMonth.isEmpty()) {
                    mMonth = mAvailableMonths.get(0);
                }

                mCalendarYearMonthSlider.setVisibility(View.VISIBLE);
                // Both sliders read mAvailableYears and mYear, so they are built only after those
                // values are set.
                initYearRecyclerView();
                initMonthRecyclerView();
            }
        } else {
            mCalendarYearMonthSlider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapters are created again in onViewCreated, so the references are dropped along
        // with the view.
        mMonthAdapter = null;
        mYearAdapter = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mBasketItem and mPhotos are not saved by Icepick, so the presenter holds them until
        // onCreate reads them back.
        getPresenter().saveBasketItemState(mBasketItem);
        ((ProductPhotoGiftPresenter) getPresenter()).savePhotosState(mPhotos);
    }

    @Override
    boolean isFromShopPath() {
        return mIsFromShopPath;
    }

    @Override
    void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).hideNavigationBottomBar();

        // loadPhotos runs first so that mPhoto and mPhotos reflect photos picked on other screens
        // before a layout is chosen.
        loadPhotos();
        // Books and calendars opened outside the shop path get the select/forward layout; every
        // other case shows either the photo preview or the no-photo layout.
        if ((getPresenter().isItemCalendar(mCurrentProduct) || mProductCategory == ProductCategory.PHOTO_BOOK)
                && !mIsFromShopPath) {
            setLayoutToBookOrCalendar();
        } else {
            if (mPhoto != null) {
                setLayoutToWithPhoto();
            } else {
                setLayoutToWithoutPhoto();
            }

            // A product without a packet has its price view hidden.
            if (mCurrentProduct.productPacket() == null) {
                mItemPrice.setVisibility(View.GONE);
            }
            if (mProducts != null) {
                setLayoutType(mCurrentProduct.typeProduct());
            }

            changeItemInfo(mCurrentProduct);
            mButtonItemAmount.setText(getNumberInfo());
            hideProgress();
            logScreenName(mPhoto != null);
        }
    }

    /**
     * Outside update mode, takes mPhotos from presenter storage when storage has photos and
     * previews the first one; in update mode the basket item's photos are left as they are.
     */
    private void loadPhotos() {
        if (!mUpdateItemMode) {
            if (((ProductPhotoGiftPresenter) getPresenter()).getStoragePhotos() != null) {
                mPhotos = ((ProductPhotoGiftPresenter) getPresenter()).getStoragePhotos();
            }
            if (mPhotos != null && mPhotos.size() > 0) {
                mPhoto = mPhotos.get(0);
            }
        }
    }

    private void setLayoutToBookOrCalendar() {
        mEditImageLayout.setVisibility(View.GONE);
        mToBasket.setVisibility(View.GONE);
        mChangeImageFrameLayout.setVisibility(View.GONE);
        mToBasket2.setVisibility(View.GONE);

        mSelectPhoto.setVisibility(View.VISIBLE);
        mItemPrice.setVisibility(View.VISIBLE);

        changeItemInfo(mCurrentProduct);
        hideProgress();

        if (mProducts != null) {
            setLayoutType(mCurrentProduct.typeProduct());
        }
        // Once photos exist, the select button's text changes to the forward label.
        if (mPhotos != null && mPhotos.size() > 0) {
            mSelectPhoto.setText(R.string.calendar_type_forward);
        }
        logScreenName(mPhotos != null && mPhotos.size() > 0);
    }

    private void setLayoutToWithPhoto() {
        // Print products get no edit-image control.
        if (mProductCategory != ProductCategory.PRINT) {
            mEditImageLayout.setVisibility(View.VISIBLE);
        }

        mSelectPhoto.setVisibility(View.GONE);

        mToBasket.setVisibility(View.VISIBLE);
        // When editing an existing item, quantity controls replace the change-image option and the
        // single button saves instead of adding.
        if (mUpdateItemMode) {
            mChangeImageFrameLayout.setVisibility(View.GONE);
            managePlusMinusItemState();
            mItemQuantityLayout.setVisibility(View.VISIBLE);
            mToBasket2.setVisibility(View.GONE);
            mToBasket.setText(R.string.product_photo_gift_save);
        } else {
            mToBasket2.setVisibility(View.VISIBLE);
            if (getPresenter().isItemPrint(mCurrentProduct)) {
                mToBasket.setText(R.string.photos_forward);
                mToBasket2.setText(R.string.photos_forward);
            }
        }
    }

    private void setLayoutToWithoutPhoto() {
        mItemQuantityLayout.setVisibility(View.GONE);
        mToBasket2.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(Product product) {
        // A different print size invalidates the edits made to the photo
        if (mPhoto != null && product != null && product.printX() != null && mCurrentProduct.printX() != null
                && (!product.printX().equals(mCurrentProduct.printX())
                || !product.printY().equals(mCurrentProduct.printY()))) {
            // The photo's edits are cleared, and every mPhotos entry with the same URL is
            // replaced, so the list matches mPhoto before the parent handles the new product.
            mPhoto = Photo.clearEdited(mPhoto);
            for (int i = 0; i < mPhotos.size(); i++) {
                if (mPhotos.get(i).url().compareTo(mPhoto.url()) == 0) {
                    mPhotos.set(i, mPhoto);
                }
            }
        }
        super.onItemClick(product);
    }

    @Override
    boolean hasPhoto() {
        return mPhoto != null;
    }

    @Override
    void setImageWithMask(Product product) {
        // Picks one of three renderers: a 3D view when the product has a model type and the
        // presenter reports the phone compatible, a flat masked image, or a curved image; the flat
        // and curved renderers use the edited image when one exists.
        Integer mask_resId = Utils.getImageResourceFromName(getActivity(), product.imageMask());
        mItemPhoto.showProgress(null);
        mItemPhoto.setMaskImageWithoutHidingProgress(mask_resId);

        mItemPhoto.setMaskImageParams(product.maxWidth(), product.maxHeight(), false);

        boolean showDropText = false;

        if (product.modelType() != null && getPresenter().isPhoneCompatible()) {
            mItemPhoto.setVisibility(View.GONE);
            mProduct3dView.setVisibility(View.VISIBLE);
            mProduct3dView.init(mPhoto, product);
        } else if (!product.imageCurved()) {
            if (mPhoto.editedUrl() != null) {
                mItemPhoto.setEditedPhoto(mPhoto.editedUrl());
            } else {
                mItemPhoto.setPhotoImageNormal(mPhoto, product);
            }
            mItemPhoto.setPhotoImageParams(product.minWidth(), product.minHeight(), product.marginLeft(), product.marginTop(), false);
            showDropText = showPhotoImageDropText(product);
        } else {
            if (mPhoto.editedUrl() != null) {
                mItemPhoto.setPhotoImageCurvedEdited(mPhoto.editedUrl(), product.curvedType(), product);
            } else {
                mItemPhoto.setPhotoImageCurved(mPhoto, product.curvedType(), product, getPresenter().isItemPrint(product));
            }
            mItemPhoto.setPhotoImageCurvedParams(product.minWidth(), product.minHeight(), product.marginLeft(), product.marginTop());
        }

        // Quality is judged on the edited dimensions when an edit exists, otherwise on the photo's
        // own size; in both cases it is checked against mCurrentProduct's size and minimum DPI,
        // not against the product argument.
        boolean isLowQuality;
        if (mPhoto.editedUrl() != null) {
            isLowQuality = Utils.isLowQuality(mPhoto.photoState().editedWidth(), mPhoto.photoState().editedHeight(), mCurrentProduct.width().floatValue(), mCurrentProduct.height().floatValue(), mCurrentProduct.minDPI());
        } else {
            isLowQuality = Utils.isLowQuality(mPhoto.width(), mPhoto.height(), mCurrentProduct.width().floatValue(), mCurrentProduct.height().floatValue(), mCurrentProduct.minDPI());
        }
        // Only the flat branch can set showDropText; the 3D and curved branches pass false.
        showProperError(isLowQuality, showDropText);
    }

    @OnClick(R.id.select_photo)
    void onSelectPhotosClick() {
        Bundle bundle = getProductBundle();
        logAnalyticsEvent("select_" + mProductCategory.getFaItemCategory() + "_item", bundle);
        logPhotobook();
        // A calendar product is given the chosen year and month before navigating; if photos were
        // already picked, the user goes straight to filling the calendar.
        if (mProductCategory == ProductCategory.PHOTO_CALENDAR) {
            mCurrentProduct = Product.create(mCurrentProduct, CalendarDate.create(mYear, mMonth));
            if (mPhotos == null || mPhotos.size() == 0) {
                goToPhotos();
            } else {
                mNavigator.navigateToCalendarFillFragment(mCurrentProduct, mProductType);
            }
        } else if (mProductCategory == ProductCategory.PHOTO_BOOK && mPhotos != null && mPhotos.size() != 0) {
            mNavigator.navigateToBookFillFragment(mCurrentProduct, mProductType);
        } else {
            goToPhotos();
        }
    }

    private void logPhotobook() {
        if (mProductCategory == ProductCategory.PHOTO_BOOK) {
            // Logs the last five characters of the product type's name as the photobook size.
            int maxLength = mProductType.name().length();
            Bundle bundle = new Bundle();
            bundle.putString("photobook_size", mProductType.name().substring(maxLength - 5, maxLength));
            logAnalyticsEvent("select_photobook_photos_click", bundle);
        }
    }

    private void goToPhotos() {
        // mCurrentProduct is saved first, including any calendar date set in onSelectPhotosClick.
        saveProduct(mCurrentProduct);
        mNavigator.navigateToPhotos(mCurrentProduct, mProductType, mProductCategory, false);
    }

    @OnClick({R.id.to_basket, R.id.to_basket2})
    void onToBasketClick(View v) {
        ((MainActivity) getActivity()).setSelection(4);
        // Update mode replaces the item and goes back; prints go to the copy-edit screen without
        // touching the basket here; every other product is added or merged and the basket tab is
        // shown.
        if (mUpdateItemMode) {
            logSaveItem();
            updateBasketItem();
            navigateBack();
        } else if (getPresenter().isItemPrint(mCurrentProduct)) {
            toPhotoCopyEditScreen();
        } else {
            // Which of the two basket buttons was pressed is used only for the analytics event.
            boolean isAddMoreOnBottomButton = v.getId() == R.id.to_basket2;
            logAddToCard(isAddMoreOnBottomButton, mPhotos.size());
            createBasketItem();
            mNavigator.showBasketTab();
        }
    }

    private void toPhotoCopyEditScreen() {
        // Builds a basket item with count 1 from the stored photos, using the id from
        // getLastItemId, and passes it to the copy screen without adding it to storage.
        final ArrayList<Photo> photos = new ArrayList<>(((ProductPhotoGiftPresenter) getPresenter()).getStoragePhotos());
        final long currentBasketItemId = getPresenter().getBasketStorage().getLastItemId();
        final BasketItem basketItem = BasketItem.builder()
                .id(currentBasketItemId)
                .count(1)
                .product(mCurrentProduct)
                .photos(photos)
                .build();
        mNavigator.navigateToPhotoCopy(basketItem);
    }

    @OnClick(R.id.change_image)
    void onChangeImageClick() {
        logChangePhoto();
        mNavigator.navigateToPhotos(mCurrentProduct, mProductType, mProductCategory, true);
    }

    @OnClick(R.id.edit_image)
    void onEditImageClick() {
        // Drops taps within 500 ms of the last accepted one; for example, a tap at t=1200 after
        // one accepted at t=1000 is ignored, so the editor is not opened twice.
        if (lastTimeEditClick + 500 > System.currentTimeMillis()) {
            return;
        }
        lastTimeEditClick = System.currentTimeMillis();

        logEditPhoto();
        // 1236 is the request code that onActivityResult checks for the edited photo.
        mNavigator.startEditPhotoScreenForResult(this, mPhoto, mCurrentProduct, true, 1236);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The returned photo replaces the stored copy and mPhoto, plus only the first mPhotos
        // entry with the same URL, because the loop returns on its first match.
        if (requestCode == 1236 && resultCode == Activity.RESULT_OK) {
            final Photo returnedPhoto = data.getParcelableExtra("extraPhoto");
            getPresenter().replaceStoragePhoto(returnedPhoto);
            mPhoto = returnedPhoto;

            for (int i = 0; i < mPhotos.size(); i++) {
                if (mPhotos.get(i).url().compareTo(returnedPhoto.url()) == 0) {
                    mPhotos.set(i, returnedPhoto);
                    return;
                }
            }
        }
    }

    private void initYearRecyclerView() {
        mYearAdapter = new CalendarDateAdapter(mAvailableYears, mOnYearClickListener, CalendarDateAdapter.CalendarDateType.YEAR);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mRecyclerViewYear.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewYear.setLayoutManager(mLayoutManager);
        mRecyclerViewYear.setAdapter(mYearAdapter);

        // Side padding of half the screen width minus 80 dp, as converted by Utils.DPtoPX, lets
        // the first and last years reach the centre, where LinearSnapHelper snaps.
        int paddingPixel = (Utils.getScreenWidth(getContext()) / 2) - Utils.DPtoPX(80, Resources.getSystem());
        mRecyclerViewYear.setPadding(paddingPixel, 0, paddingPixel, 0);
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerViewYear);
        mRecyclerViewYear.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the year slider settles on a different year, the month list is rebuilt and
                // reset to its first month while mIsMonthSliderIdle is false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    String forScrollSnap = mAvailableYears.get(getPositionOfSnappedView(snapHelper, recyclerView, mLayoutManager));
                    if (!mYear.equals(forScrollSnap)) {
                        mIsMonthSliderIdle = false;
                        mYear = forScrollSnap;
                        updateMonthAdapter(mYear);
                        mIsMonthSliderIdle = true;
                    }
                }
            }

        });
    }

    private void initMonthRecyclerView() {
        // Takes a freshly computed month list for mYear rather than mAvailableMonths; from
        // onViewCreated both hold the same values.
        mMonthAdapter = new CalendarDateAdapter(calculateAvailableMonths(mYear), mOnMonthClickListener, CalendarDateAdapter.CalendarDateType.MONTH);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mRecyclerViewMonth.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewMonth.setLayoutManager(mLayoutManager);
        mRecyclerViewMonth.setAdapter(mMonthAdapter);

        // Same centring padding as the year slider, but using 47 dp.
        int paddingPixel = (Utils.getScreenWidth(getContext()) / 2) - Utils.DPtoPX(47, Resources.getSystem());
        mRecyclerViewMonth.setPadding(paddingPixel, 0, paddingPixel, 0);
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerViewMonth);
        mRecyclerViewMonth.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A settled month is recorded only while no year rebuild is in progress, so a
                // rebuild's scroll cannot overwrite the reset month.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mIsMonthSliderIdle) {
                    String forScrollSnap = mAvailableMonths.get(getPositionOfSnappedView(snapHelper, recyclerView, mLayoutManager));
                    if (!mMonth.equals(forScrollSnap)) {
                        mMonth = forScrollSnap;
                    }
                }
            }
        });
    }

    private int getPositionOfSnappedView(SnapHelper snapHelper, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        // findSnapView gives the view LinearSnapHelper has centred; its adapter position indexes
        // into the matching list.
        return recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
    }

    /**
     * Keeps the entries of YEARS that are not in the past; the current year is also dropped in
     * December (Calendar.MONTH 11), so in December 2019 only "2020" remains.
     */
    private ArrayList<String> calculateAvailableYears() {
        ArrayList<String> availableYears = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        for (String year : YEARS) {
            int y = Integer.parseInt(year);

            if ((currentYear > y) || (currentYear == y && currentMonth == 11)) {
                continue;
            }
            availableYears.add(year);
        }
        return availableYears;
    }

    private ArrayList<String> calculateAvailableMonths(String year) {
        ArrayList<String> availableMonths = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        // Only the current year drops past months, and Calendar.MONTH is zero-based: in May (index
        // 4) months 1 to 4 are skipped, giving "05" to "12". Any other year gives all twelve
        // months.
        boolean isCurrentYearHasAdditionalConstraints = Integer.parseInt(year) == currentYear;
        for (int i = 1; i <= 12; i++) {
            if (isCurrentYearHasAdditionalConstraints) {
                if (i < currentMonth + 1) {
                    continue;
                }
            }
            availableMonths.add(getProperMonthIndicator(i));
        }
        return availableMonths;
    }

    /**
     * Pads to two digits: 7 becomes "07", and 11 stays "11".
     */
    private String getProperMonthIndicator(int month) {
        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = String.valueOf(month);
        }
        return monthStr;
    }

    /**
     * On every year change the month resets to the first available one and the slider scrolls back
     * to the start.
     */
    private void updateMonthAdapter(String year) {
        mAvailableMonths = calculateAvailableMonths(year);
        mMonthAdapter.updateList(mAvailableMonths);
        mMonth = mAvailableMonths.get(0);
        mRecyclerViewMonth.scrollToPosition(0);
    }

    /**
     * A tap scrolls the item into place; the scroll listeners record the selection once scrolling
     * stops.
     */
    private CalendarOnClickListener mOnYearClickListener = pos -> mRecyclerViewYear.smoothScrollToPosition(pos);
    private CalendarOnClickListener mOnMonthClickListener = pos -> mRecyclerViewMonth.smoothScrollToPosition(pos);

    @Override
    public boolean onBackPressed() {
        // The parent handles back first; if it consumes the event, nothing else runs.
        if (super.onBackPressed()) {
            return true;
        }

        mProduct3dView.onPause();

        // On the shop path with a photo, user storage is cleared and the shop list opens;
        // otherwise only edited photos are cleared and the parent's back handling runs a second
        // time.
        if (mIsFromShopPath && mPhoto != null) {
            getPresenter().clearUserStorage();
            mNavigator.navigateToShopList();
            return true;
        } else {
            getPresenter().clearStorageEditedPhotos();
        }
        return super.onBackPressed();
    }

    private void updateBasketItem() {
        // Rebuilds the item under the same id with the current product, amount and photos, and
        // replaces it at its position in storage.
        mBasketItem = BasketItem.builder()
                .product(mCurrentProduct)
                .count(mCurrentItemAmount)
                .id(mBasketItemId)
                .photos(mPhotos)
                .build();

        getPresenter().getBasketStorage().replaceInBasketStorage(getBasketItemPositionInStorage(mBasketItemId), mBasketItem);
    }

    private void createBasketItem() {
        final List<BasketItem> basketItems = getPresenter().getBasketStorage().getBasketStorage();
        BasketItem equalBasketItem = null;
        for (BasketItem item : basketItems) {
            // Only a print item with the same product id and type id can match; any other product,
            // or a print with no match, becomes a new basket item.
            if (item.product().id() == mCurrentProduct.id() && item.product().typeId() == mCurrentProduct.typeId() && getPresenter().isItemPrint(item.product())) {
                equalBasketItem = item;
                break;
            }
        }

        // Loops over a copy so that appends to the item's list do not disturb the iteration. A
        // same-URL photo gets its count raised by one unless either copy is edited, in which case
        // the new photo is appended. A photo with no URL match by the last entry is appended. For
        // example, existing [a, b] and new [b, c]: b's count goes up and c is appended.
        if (equalBasketItem != null) {
            List<Photo> photos = new ArrayList<>(equalBasketItem.photos());
            for (Photo newPhoto : mPhotos) {
                for (Photo existingPhoto : photos) {
                    if (existingPhoto.url().equals(newPhoto.url())) {
                        if (existingPhoto.editedUrl() != null || newPhoto.editedUrl() != null) {
                            equalBasketItem.photos().add(newPhoto);
                        } else {
                            final Photo photoWithIncrementedCount = Photo.create(existingPhoto, existingPhoto.count() + 1);
                            equalBasketItem.photos().set(photos.indexOf(existingPhoto), photoWithIncrementedCount);
                        }
                        break;
                    } else {
                        if (photos.indexOf(existingPhoto) == photos.size() - 1) {
                            equalBasketItem.photos().add(newPhoto);
                            break;
                        }
                    }
                }
            }
            // Written back at the item's index so that storage records the merged photos.
            getPresenter().getBasketStorage().replaceInBasketStorage(basketItems.indexOf(equalBasketItem), equalBasketItem);
        } else {
            // No match: a new item is added, using the id from getLastItemId and the current
            // amount and photos.
            final long currentBasketItemId = getPresenter().getBasketStorage().getLastItemId();
            mBasketItem = BasketItem.builder()
                    .product(mCurrentProduct)
                    .count(mCurrentItemAmount)
                    .id(currentBasketItemId)
                    .photos(mPhotos)
                    .build();

            getPresenter().getBasketStorage().addToBasketStorage(mBasketItem);
        }
    }

    @Override
    protected long getBasketItemId() {
        return mBasketItemId;
    }

    @Override
    protected boolean isCollage() {
        return false;
    }
}
