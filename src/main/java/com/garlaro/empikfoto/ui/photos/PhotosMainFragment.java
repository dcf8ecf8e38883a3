/*
 * Hosts the photo-picking screen, where a tab strip swaps child fragments for the local, Facebook,
 * Google, Instagram and Empik photo sources through the Navigator. The presenter keeps the chosen
 * photos in its storage, and setPhotosCount turns a count into the bottom buttons, the counter
 * badge and the bar visibility. The create factories set product, type, category and flags before
 * the fragment is attached, and onCreate then seeds storage from a collage or basket item. Next
 * routes by product kind to the calendar, book, print or gift screens. Upload goes through login
 * and then the Empik albums activity, and onActivityResult picks up both results.
 */
package com.garlaro.empikfoto.ui.photos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.photos.empik.EmpikPhotosFragment;
import com.garlaro.empikfoto.ui.shop.product.photocopy.PhotoCopyEditFragment;
import com.garlaro.empikfoto.ui.utils.MobileServicesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PhotosMainPresenter.class)
public class PhotosMainFragment extends BaseFragment<PhotosMainPresenter> {

    /**
     * Request codes that onActivityResult tells apart: REGISTER comes back from login and CREATE
     * comes back from the albums activity.
     */
    private static final int REGISTER = 999;
    private static final int CREATE = 654;
    /**
     * Marks that no tab has been chosen; onViewCreated then shows the local child directly, and
     * addTabSelectionListener afterwards turns this value into 0.
     */
    private static final int TAB_UNSELECTED = -1;

    @Inject
    Navigator mNavigator;

    /**
     * Last count taken by setPhotosCount; it feeds the title, the collage button choice and the
     * minimum checks made on Next.
     */
    Integer mCount = 0;

    protected ProductCategory mProductCategory;
    protected ProductType mProductType;
    protected Product mProduct;

    @BindView(R.id.create_collage)
    Button mCreateCollage;
    @BindView(R.id.create_product)
    Button mCreateProduct;
    @BindView(R.id.upload_photos)
    Button mUploadPhotos;
    @BindView(R.id.bottom_photos_layout)
    View mBottomPhotos;
    @BindView(R.id.next)
    Button mNext;
    @BindView(R.id.button_next)
    Button mButtonNext;
    @BindView(R.id.image_count_layout)
    RelativeLayout mPhotoCountLayout;
    @BindView(R.id.photo_count_label)
    TextView mPhotoCountText;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.photoContent)

    FrameLayout photoContent;

    /**
     * Tab position, an index into both tabLayout and currentTabs; the Icepick class saves it so
     * that a recreated view reselects the same tab.
     */
    int mSelectedTab = TAB_UNSELECTED;

    protected boolean mChangePhoto = false;
    protected Collage mCollage;
    protected boolean mIsFromShopPath;
    protected BasketItem mBasketItem;

    /**
     * Time of the back press that last opened the confirm dialog, used to ignore repeat presses
     * within 500 ms.
     */
    private long mLastTimeClicked = 0;
    private Handler mHandler = new Handler();

    /**
     * Maps a tab position to its photo source, so it must hold the same sources in the same order
     * as tabLayout's tabs.
     */
    private List<TabService> currentTabs = new ArrayList<>();

    /**
     * Sets the fields directly on the new instance; with changePhoto true and no collage or basket
     * item, setPhotosCount pops this screen as soon as one photo is picked.
     */
    public static PhotosMainFragment create(Product product, ProductType productType, ProductCategory productCategory, boolean changePhoto) {
        PhotosMainFragment fragment = new PhotosMainFragment();
        fragment.mProduct = product;
        fragment.mProductType = productType;
        fragment.mProductCategory = productCategory;
        fragment.mChangePhoto = changePhoto;

        return fragment;
    }

    /**
     * Always turns change-photo mode on; the collage makes Next go to the collage type screen with
     * isFromShopPath.
     */
    public static PhotosMainFragment create(Product product, ProductType productType, ProductCategory productCategory, Collage collage, boolean isFromShopPath) {
        PhotosMainFragment fragment = new PhotosMainFragment();
        fragment.mProduct = product;
        fragment.mProductType = productType;
        fragment.mProductCategory = productCategory;
        fragment.mChangePhoto = true;
        fragment.mCollage = collage;
        fragment.mIsFromShopPath = isFromShopPath;

        return fragment;
    }

    /**
     * Takes the product from the basket item and forces PRINT, so on Next navigateToPrintsScreen
     * sees mBasketItem and updates that item instead of building a new one.
     */
    public static PhotosMainFragment create(ProductType productType, BasketItem basketItem) {
        PhotosMainFragment fragment = new PhotosMainFragment();
        fragment.mProduct = basketItem.product();
        fragment.mProductType = productType;
        fragment.mProductCategory = ProductCategory.PRINT;
        fragment.mChangePhoto = true;
        fragment.mBasketItem = basketItem;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_photos_main, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mNavigator; this must happen before onViewCreated and the click handlers use it.
        getFragmentComponent().inject(this);

        // On a fresh start the stored photos and collage state from earlier use are cleared; on
        // recreation the presenter's saved collage replaces mCollage.
        if (savedInstanceState == null) {
            getPresenter().clearPhotoStorage();
        }

        if (savedInstanceState != null) {
            mCollage = getPresenter().restoreCollageState();
        } else {
            getPresenter().deleteCollageState();
        }

        // Storage is seeded from whichever source this screen edits; with both set, the basket
        // item's photos are applied second and win.
        if (mCollage != null) {
            getPresenter().setStorage(mCollage.allPhotos());
        }

        if (mBasketItem != null) {
            getPresenter().setStorage(mBasketItem.photos());
        }

        // The tab list is filled once per fragment, while each new view (onViewCreated) has all
        // five tabs again; onViewCreated removes GOOGLE from both where it goes away.
        currentTabs.add(TabService.LOCAL);
        currentTabs.add(TabService.FACEBOOK);
        currentTabs.add(TabService.GOOGLE);
        currentTabs.add(TabService.INSTAGRAM);
        currentTabs.add(TabService.EMPIK);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreCollageState in onCreate, which reads the collage back only when
        // savedInstanceState is not null.
        getPresenter().saveCollageState(mCollage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Standalone photos screen
        if (mProduct == null && getPresenter().getStorageCount() == 0) {
            ((MainActivity) getActivity()).showNavigationBottomBar();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpActionBar();
        // Without Google mobile services the Google tab goes away, from each new view's tabs (in
        // TabService order) and from currentTabs, before a restored mSelectedTab, an index into
        // currentTabs, is selected. Later tabs shift down one index: EMPIK moves from 4 to 3.
        if (!(MobileServicesUtil.getCurrentMobileServices(requireContext()) == MobileServicesUtil.MobileServices.GOOGLE)) {
            tabLayout.removeTabAt(TabService.GOOGLE.ordinal());
            currentTabs.remove(TabService.GOOGLE);
        }
        // The restored tab is selected before the listener is added, so this selection does not
        // reach it and no child fragment is shown again here.
        if (mSelectedTab == TAB_UNSELECTED) {
            mNavigator.showLocalPhotosChildFragment(this, mProduct, mProductCategory, mChangePhoto, mCollage);
        } else {
            tabLayout.getTabAt(mSelectedTab).select();
        }
        addTabSelectionListener();
    }

    private void addTabSelectionListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions outside currentTabs navigate nowhere but are still recorded; without
                // Google, position 2 gives INSTAGRAM.
                if(position > -1 && position < currentTabs.size()) {
                    TabService tabService = currentTabs.get(position);
                    switch (tabService) {
                        case LOCAL:
                            mNavigator.showLocalPhotosChildFragment(PhotosMainFragment.this, mProduct, mProductCategory, mChangePhoto, mCollage);
                            break;
                        case FACEBOOK:
                            mNavigator.showFacebookPhotosChildFragment(PhotosMainFragment.this, mProduct, mProductCategory, mChangePhoto, mCollage);
                            break;
                        case GOOGLE:
                            mNavigator.showGooglePhotosChildFragment(PhotosMainFragment.this, mProduct, mProductCategory, mChangePhoto, mCollage);
                            break;
                        case INSTAGRAM:
                            mNavigator.showInstagramPhotosChildFragment(PhotosMainFragment.this, mProduct, mProductCategory, mChangePhoto, mCollage);
                            break;
                        case EMPIK:
                            mNavigator.showEmpikPhotosChildFragment(PhotosMainFragment.this, mProduct, mProductCategory, mChangePhoto, mCollage);
                            break;
                    }
                }
                mSelectedTab = position;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The first view shows the local child without a tab event, so position 0 (LOCAL) is
        // recorded to match it.
        if (mSelectedTab == TAB_UNSELECTED) {
            mSelectedTab = 0;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REGISTER:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful login continues to the albums activity under CREATE, so its
                    // result arrives in the CREATE case below.
                    mNavigator.startEmpikAlbumsActivityForResult(this, CREATE);
                }
                break;

            case CREATE:
                if (resultCode == Activity.RESULT_OK) {
                    // The current child must implement BasePhotosView; after an upload its
                    // selection is cleared.
                    BasePhotosView fragment = (BasePhotosView) mNavigator.getChildFragment(this);
                    fragment.deselectAllPhotos();

                    // indexOf follows currentTabs, so the Empik tab is at 4 with Google and 3
                    // without, and the cast is only made on that tab.
                    if (mSelectedTab == currentTabs.indexOf(TabService.EMPIK)) {
                        ((EmpikPhotosFragment) fragment).reload();
                    }
                }
                break;

        }
    }

    @Override
    protected String getScreenTitle() {
        // For a photo book the title shows the count against pagesCount minus 3; with pagesCount
        // 24 the second value is 21.
        if (mProductCategory == ProductCategory.PHOTO_BOOK) {
            return getString(R.string.book_selected_photos_count, mCount, (mProduct.bookDefinition().pagesCount() - 3));
        } else {
            return getString(R.string.photos_title);
        }
    }

    /**
     * Standalone (no product) shows create-product and upload but no Next. With a product and no
     * collage, calendars, books and prints get Next only, and other products get the collage
     * button from two photos on. With a collage, Next is shown.
     */
    private void showBottomPhotosLayout() {
        mBottomPhotos.setVisibility(View.VISIBLE);
        shadow.setVisibility(View.VISIBLE);
        if (mProduct == null) {
            mCreateProduct.setVisibility(View.VISIBLE);
            mUploadPhotos.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.GONE);
        } else {
            mCreateProduct.setVisibility(View.GONE);
            mUploadPhotos.setVisibility(View.GONE);

            if (mCollage == null) {
                if (getPresenter().isItemCalendar(mProduct) || mProductCategory == ProductCategory.PHOTO_BOOK || mProductCategory == ProductCategory.PRINT) {
                    mCreateCollage.setVisibility(View.GONE);
                    mNext.setVisibility(View.VISIBLE);
                } else {
                    // Compares the unboxed count: 2 photos show the collage button, 1 shows Next.
                    if (mCount > 1) {
                        // Collage or next option
                        mCreateCollage.setVisibility(View.VISIBLE);
                        mNext.setVisibility(View.GONE);
                    } else {
                        // Next option
                        mCreateCollage.setVisibility(View.GONE);
                        mNext.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideBottomPhotosLayout() {
        mBottomPhotos.setVisibility(View.GONE);
        shadow.setVisibility(View.GONE);
    }

    /**
     * When the fragment is not attached the count is not stored either. A negative count skips
     * both visibility branches, but the photo book and pop checks below still run.
     */
    public void setPhotosCount(int count) {
        if (getActivity() == null) {
            // Fragment might not be attached to activity yet.
            return;
        }
        // Update image count
        mCount = count;

        if (count == 0) {
            if (mProduct == null) { // Standalone
                ((MainActivity) getActivity()).showNavigationBottomBar();
            }

            // Hide all controls
            hideBottomPhotosLayout();

        } else if (count > 0) {
            ((MainActivity) getActivity()).hideNavigationBottomBar();
            showBottomPhotosLayout();

            if (count > 1) { // Show photo counter
                mPhotoCountLayout.setVisibility(View.VISIBLE);
                mPhotoCountText.setText(String.valueOf(count));
                // Shrinks the badge text as the digits grow: 42 uses 11dp, 150 uses 7.5dp and 1200
                // uses 6.5dp.
                if (count < 100) {
                    mPhotoCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                } else if (count < 1000) {
                    mPhotoCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7.5f);
                } else {
                    mPhotoCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6.5f);
                }
            } else { // Hide photo counter
                mPhotoCountLayout.setVisibility(View.GONE);
            }
        }

        // Refreshes the title with the new mCount and shows button_next once the minimum is
        // reached; with pagesCount 24, a count of 21 shows it and 20 hides it.
        if (mProductCategory == ProductCategory.PHOTO_BOOK) {
            setUpActionBar();

            if (count >= mProduct.bookDefinition().pagesCount() - 3) {
                mButtonNext.setVisibility(View.VISIBLE);
            } else {
                mButtonNext.setVisibility(View.GONE);
            }
        }

        // In single-photo change mode, with no collage or basket item, picking one photo leaves
        // this screen at once.
        if (count == 1 && mChangePhoto && mCollage == null && mBasketItem == null) {
            getFragmentManager().popBackStack();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_product)
    void onCreateProductClick() {
        Bundle bundle = getSourceBundle();
        bundle.putInt("count", mCount);
        logAnalyticsEvent("create_product", bundle);
        mNavigator.navigateToShopTransitional();
    }

    @OnClick(R.id.upload_photos)
    @SuppressWarnings("unused")
    void onUploadPhotosClick() {
        // An empty storage only resyncs the UI to zero, which hides the bottom controls, instead
        // of starting an upload.
        if (getPresenter().getStorageCount() == 0) {
            setPhotosCount(getPresenter().getStorageCount());
        } else {
            logAnalyticsEvent("upload_photos", getSourceBundle());
            // Logged-in users go straight to the albums activity; others log in first under
            // REGISTER, and onActivityResult then continues to the albums.
            if (getPresenter().checkIfAlreadyLoggedIn()) {
                mNavigator.startEmpikAlbumsActivityForResult(this, CREATE);
            } else {
                mNavigator.startLoginActivityForResult(this, REGISTER);
            }
        }
    }

    private Bundle getSourceBundle() {
        // Asks the current child, which must implement BasePhotosView, which photo source it shows
        // for the analytics event.
        BasePhotosView fragment = (BasePhotosView) mNavigator.getChildFragment(this);
        String source = fragment.getPhotosSourceForAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        return bundle;
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled in order: change mode leaves it to the host, then the child back stack,
        // then a confirm dialog when photos are selected, and otherwise false.
        if (mChangePhoto) {
            return false;
        }
        if (mNavigator.navigateBackInChildFragment(this)) {
            return true;
        }

        if (getPresenter().getStorageCount() > 0) {
            int sTimeTolerant = 500;
            // Press at 1000 ms opens the dialog and stores 1000; a press at 1300 has 1000 > 800,
            // so it is consumed without a second dialog.
            if (mLastTimeClicked > System.currentTimeMillis() - sTimeTolerant) {
                return true;
            }

            mLastTimeClicked = System.currentTimeMillis();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle)
                    .setMessage(R.string.photos_confirm_unselection_message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.photos_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.photos_confirm_unselection,
                            (dialog, which) -> {
                                getPresenter().clearPhotoStorage();
                                // As the first fragment this screen stays and resets to zero with
                                // the child's selection cleared; otherwise it navigates back.
                                if (mNavigator.isFirstFragment(PhotosMainFragment.this)) {
                                    setPhotosCount(0);
                                    deselectPhotos();
                                } else {
                                    super.navigateBack();
                                }
                            });
            builder.create().show();
            return true;
        }
        return false;
    }

    private void deselectPhotos() {
        BasePhotosView fragment = (BasePhotosView) mNavigator.getChildFragment(this);
        fragment.deselectAllPhotos();
    }

    @OnClick({ R.id.next, R.id.button_next })
    @SuppressWarnings("unused")
    void onNextClick() {
        logBook();
        if (mCollage == null) {
            navigateToNextProductNonCollageScreen();
        } else {
            mNavigator.navigateToCollageType(mProduct, mProductCategory, mIsFromShopPath);
        }
    }

    private void logBook() {
        if (mProductCategory != null && mProductCategory == ProductCategory.PHOTO_BOOK) {
            // The size is the last five characters of the type's name, so the name must have at
            // least five characters; for length 12 this is substring(7, 12).
            int byIndex = mProductType.name().length();

            Bundle bundle = new Bundle();
            bundle.putString("photobook_size", mProductType.name().substring(byIndex - 5, byIndex));
            logAnalyticsEvent("selected_photobook_photos_click", bundle);
        }
    }

    private void navigateToPrintsScreen() {
        // An existing basket item gets the new photos and returns to its edit screen; otherwise a
        // new item goes to the photo copy screen.
        if (mBasketItem != null) {
            saveDiffAndGoBack();
        } else {
            mNavigator.navigateToPhotoCopy(createBasketItem());
        }
    }

    private void navigateToNextProductNonCollageScreen() {
        Product product = mProduct;
        if (getPresenter().isItemCalendar(product)) {
            // Calendars need at least 13 photos; with 12 the restriction message is shown and
            // hidden after a delay.
            if (mCount < 13) {
                showErrorView(((BaseActivity) getActivity()).getToolbar(),
                        getString(R.string.photos_calendar_restriction));
                hideErrorViewWithDelay();
            } else {
                mNavigator.navigateToCalendarFillFragment(product, mProductType);
            }
        } else {
            // ProductCategory is an enum, so mProductCategory must not be null here or the switch
            // throws.
            switch (mProductCategory) {

                case PHOTO_BOOK:
                    if (mCount < mProduct.bookDefinition().pagesCount() - 3) {
                        // The message gets the shortfall: pagesCount 24 and mCount 18 give 24 - 3
                        // - 18 = 3.
                        showErrorView(((BaseActivity) getActivity()).getToolbar(),
                                getString(R.string.photos_book_restriction,
                                        mProduct.bookDefinition().pagesCount() - 3 - mCount));

                        hideErrorViewWithDelay();
                    } else {
                        mNavigator.navigateToBookFillFragment(product, mProductType);
                    }
                    break;

                case PRINT:
                    navigateToPrintsScreen();
                    break;

                default:
                    mNavigator.navigateToProductPhotoGift(product, false, true);
                    break;
            }
        }
    }

    private void hideErrorViewWithDelay() {
        if (mHandler != null) {
            // The dismissal runs 10 seconds later on the uptime clock that postAtTime uses, and
            // only if an error view still exists then.
            mHandler.postAtTime(() -> {
                if (getCustomErrorView() != null) {
                    getCustomErrorView().dismiss();
                }
            }, SystemClock.uptimeMillis() + 10000);
        }
    }

    @OnClick(R.id.create_collage)
    @SuppressWarnings("unused")
    void onCollageClick() {
        // Always passes true for isFromShopPath, unlike onNextClick, which passes the field.
        mNavigator.navigateToCollageType(mProduct, mProductCategory, true);
    }

    @OnClick(R.id.image_count_layout)
    @SuppressWarnings("unused")
    void onStorageClick() {
        mNavigator.navigateToStorage(mProduct);
    }

    private BasketItem createBasketItem() {
        // Copies the stored photos into a new list and takes the id from the basket storage's last
        // item id, with a count of 1.
        List photos = new ArrayList<>(getPresenter().getStoragePhotos());
        long id = getPresenter().getBasketStorage().getLastItemId();

        return BasketItem.builder()
                .id(id)
                .count(1)
                .product(mProduct)
                .photos(photos)
                .build();
    }

    @Override
    public int getChildContentResId() {
        return R.id.photoContent;
    }

    private void saveDiffAndGoBack() {
        // Adds the new photos to the basket item and hands it to the target fragment, which must
        // be a PhotoCopyEditFragment, before going back to that screen.
        getPresenter().addNewPhotosToBasket(mBasketItem);
        ((PhotoCopyEditFragment) getTargetFragment()).setBasketItem(mBasketItem);
        mNavigator.backToPhotoCopyEdit();
    }

    /**
     * The order must match the layout's tabs, since ordinal() picks the tab to remove and
     * positions map onto currentTabs.
     */
    enum TabService {
        LOCAL, FACEBOOK, GOOGLE, INSTAGRAM, EMPIK
    }
}
