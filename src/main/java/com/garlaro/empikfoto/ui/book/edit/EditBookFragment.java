/*
 * Lets the user fill a photo book's pages in one of two ways: dragging thumbnails from a
 * horizontal strip onto a horizontal list of pages that snaps to each item, or having them filled
 * automatically. It then builds a basket item and navigates to confirmation. Placed photos live in
 * the sparse array mItemList, keyed by page number. refreshPhotoUsageList derives mPhotoUsedList
 * from it, and the thumbnail adapter shares that list. A drag starts on the first ACTION_MOVE over
 * a thumbnail, which copies it into a floating ImageView, and ends on ACTION_UP, where the image's
 * center picks the page. Long-pressing a page opens the photo editor, and onActivityResult writes
 * the result back to the page remembered in mEditedPageNumber.
 */
package com.garlaro.empikfoto.ui.book.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.PageSizes;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.calendar.ThumbnailsAdapter;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.TouchInterceptingRecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EditBookPresenter.class)
public class EditBookFragment extends BaseFragment<EditBookPresenter> {

    /**
     * Horizontal margin in dp that is subtracted from the screen width before thumbnails are
     * sized.
     */
    private static final int TOTAL_MARGIN_SIZE = 75;

    /**
     * Number of thumbnails that should fit across the usable width; it is a float so the division
     * in createPhotoAdapter keeps its fraction for ceil.
     */
    private static final float IMAGES_IN_SCREEN = 4f;

    /**
     * Lets onActivityResult recognize the result of the photo editor that a page long press
     * starts.
     */
    private static final int REQUEST_EDIT_PHOTO = 7554;

    /**
     * Requests automatic filling in the next onViewCreated and is cleared right after, so a
     * recreated view does not fill the pages again.
     */
    protected boolean mIsAutomatic;

    /**
     * Keeps the original automatic choice for analytics and navigation after mIsAutomatic has been
     * cleared.
     */
    protected boolean mIsAutomaticForFirebase;

    protected boolean mIsFromBasket;

    protected Product mProduct;

    /**
     * One photo per page number; keys can have gaps, and the automatic and basket paths never fill
     * page 1.
     */
    protected SparseArray<Photo> mItemList = new SparseArray<>();

    /**
     * Page whose photo is open in the editor, or -1 once the edited photo has been applied.
     */
    protected int mEditedPageNumber;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.progress_bar)
    FrameLayout mProgressBar;

    @BindView(R.id.book_item_recycler_view)
    RecyclerView mItemRecyclerView;

    @BindView(R.id.book_photo_recycler_view)
    TouchInterceptingRecyclerView mPhotoRecyclerView;

    @BindView(R.id.calendar_tip_info)
    FrameLayout mTipInfoLayout;

    @Inject
    Navigator mNavigator;

    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;

    /**
     * Photos offered in the thumbnail strip; this list is not in the saved state, so onCreate
     * reloads it whenever it is empty.
     */
    protected ArrayList<Photo> mPhotoList = new ArrayList<>();

    /**
     * Indices into mPhotoList of photos already placed on a page, rebuilt by refreshPhotoUsageList
     * and shared with the thumbnail adapter.
     */
    protected ArrayList<Integer> mPhotoUsedList = new ArrayList<>();

    /**
     * Position of the dragged thumbnail at drag start, summed from the offsets of the thumbnail,
     * its cell, the strip and the strip's parent.
     */
    private int xSelectedImagePosition;

    private int ySelectedImagePosition;

    /**
     * Touch point in strip coordinates at drag start; together with the image position it keeps
     * the finger's offset on the preview fixed while dragging.
     */
    private int xTouchStart;

    private int yTouchStart;

    /**
     * Drag preview added to the main layout; it is non-null only while a drag is in progress.
     */
    private ImageView mFloatingImageView;

    /**
     * Photo carried by the current drag, taken from the tag of the thumbnail cell.
     */
    private Photo mCurrentPhoto;

    private ThumbnailsAdapter mPhotoAdapter;

    private BookItemAdapter mAdapter;

    private LinearLayoutManager mItemLayoutManager;

    protected ProductCategory mProductCategory = ProductCategory.PHOTO_BOOK;

    protected ProductType mProductType;

    protected boolean mIsProductInEditMode;

    protected BasketItem mBasketItem;

    private Handler mHandler = new Handler();

    /**
     * Starts a new book; the thumbnail strip is filled later in onCreate from user storage.
     */
    public static EditBookFragment create(Product creationProduct, boolean isAutomatic, ProductType productType) {
        EditBookFragment fragment = new EditBookFragment();
        fragment.mProduct = creationProduct;
        fragment.mIsAutomatic = isAutomatic;
        fragment.mIsAutomaticForFirebase = isAutomatic;
        fragment.mProductType = productType;
        fragment.mIsFromBasket = false;
        fragment.mIsProductInEditMode = false;

        return fragment;
    }

    /**
     * Edits an existing basket item: the strip gets the item's distinct photos, and saving updates
     * this item rather than adding a new one.
     */
    public static EditBookFragment create(BasketItem basketItem, ProductType productType) {
        EditBookFragment fragment = new EditBookFragment();
        fragment.mProduct = basketItem.product();
        fragment.mProductType = productType;
        fragment.mBasketItem = basketItem;
        fragment.mIsAutomatic = false;
        fragment.mIsAutomaticForFirebase = false;
        fragment.mPhotoList = filterPhotos(basketItem);
        fragment.mIsFromBasket = true;
        fragment.mIsProductInEditMode = true;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        // A fragment from the basket factory arrives with its photos, but after recreation the
        // list is empty and has to be rebuilt from the basket item or from storage.
        if (mPhotoList.isEmpty()) {
            if (mIsFromBasket) {
                mPhotoList = filterPhotos(mBasketItem);
            } else {
                mPhotoList.addAll(getPresenter().loadUserStorage());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpActionBar();

        ((MainActivity) getActivity()).hideNavigationBottomBar();

        // The hint is marked as shown before it is displayed, so it appears only on the first
        // visit.
        if (!getPresenter().mSettingsStorage.wasBookHintShown()) {
            getPresenter().mSettingsStorage.setBookHintShown();
            showHint();
        }

        // Clearing the flag right after filling keeps a recreated view, which restores the saved
        // flag, from overwriting the user's changes.
        if (mIsAutomatic) {
            fillUpAutomatically();
            mIsAutomatic = false;
        }

        // Basket photos go in order onto pages 0, 2, 3 and so on, skipping page 1; for example,
        // three photos land on pages 0, 2 and 3. The size check keeps restored pages from being
        // overwritten.
        if (mIsFromBasket && mItemList.size() == 0) {
            int currentPageNumber = 0;
            for (int i = 0; i < mBasketItem.photos().size(); i++) {
                // skip page 1
                if (currentPageNumber == 1) {
                    currentPageNumber++;
                }
                mItemList.put(currentPageNumber, mBasketItem.photos().get(i));
                currentPageNumber++;
            }
        }

        // Both lists read mItemList, so it must be filled first: the strip marks the used photos
        // and the page adapter shows them.
        initPhotoRecyclerView();
        initItemRecyclerView();

        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Adapters are detached and dropped along with the view, and onViewCreated creates them
        // again.
        mPhotoRecyclerView.setAdapter(null);
        mPhotoAdapter = null;

        mItemRecyclerView.setAdapter(null);
        mAdapter.onDestroy();
        mAdapter = null;

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name takes the last five characters of the product type's enum name, so that
        // name needs at least five characters.
        int length = mProductType.name().length();
        setAnalyticsScreenName(
                "fill_photobook_view_photobook_size_" +
                        mProductType.name()
                                .substring(length - 5, length) +
                        "_was_automatically_" + mIsAutomaticForFirebase);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.book_title);
    }

    private void createPhotoAdapter() {
        Integer screenWidth = Utils.getScreenWidth(getActivity());
        Integer margin = Utils.DPtoPX(TOTAL_MARGIN_SIZE, getResources());

        // Example: a width of 1080 px with a margin of 225 px gives (1080 - 225) / 4 = 213.75,
        // rounded up to 214 px per thumbnail.
        final int imageSize = (int) Math.ceil((screenWidth - margin) / IMAGES_IN_SCREEN);

        mPhotoAdapter = new ThumbnailsAdapter(mPhotoList, mPhotoUsedList, imageSize);
    }

    /**
     * Initializes photo recycler view
     */
    private void initPhotoRecyclerView() {

        createPhotoAdapter();

        mPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(mPhotoRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoRecyclerView.addOnTouchListener(mOnRecycleViewTouchListener);

        refreshPhotoUsageList();
    }

    /**
     * Initializes book pages recycler view
     */
    private void initItemRecyclerView() {

        mAdapter = new BookItemAdapter(mProduct, mItemList);
        mAdapter.setOnLongClickListener(mOnBookLongClickListener);
        mAdapter.setOnClickListener(mOnClickListener);

        mItemLayoutManager = new LinearLayoutManager(mItemRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mItemRecyclerView.setLayoutManager(mItemLayoutManager);
        mItemRecyclerView.setHasFixedSize(true);
        mItemRecyclerView.setAdapter(mAdapter);

        // will force onBindViewHolder every time anything change
        ((SimpleItemAnimator) mItemRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Snapping keeps one page item settled in view, which lets setPhotoToBookSpot hit-test
        // only the first completely visible item.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mItemRecyclerView);
    }

    private void refreshPhotoUsageList() {
        // Each placed photo is matched by url against mPhotoList, and the index of the first match
        // is added; a photo with no match adds nothing, and a photo placed on two pages adds its
        // index twice.
        mPhotoUsedList.clear();
        for (int i = 0; i < mItemList.size(); i++) {
            int key = mItemList.keyAt(i);
            Photo photo = mItemList.get(key);

            for (Photo photoFromList : mPhotoList) {
                if (photo.url().compareTo(photoFromList.url()) == 0) {
                    mPhotoUsedList.add(mPhotoList.indexOf(photoFromList));
                    break;
                }
            }
        }

        // Rebinds every thumbnail so that its used state follows the new list.
        mPhotoAdapter.notifyDataSetChanged();
    }

    private BookItemAdapter.BookOnClickListener mOnClickListener = new BookItemAdapter.BookOnClickListener() {
        @Override
        public void onClick() {
            showErrorView(mToolbar, R.string.basket_low_image_quality, true);
        }
    };

    private BookItemAdapter.BookOnLongClickListener mOnBookLongClickListener = new BookItemAdapter.BookOnLongClickListener() {
        @Override
        public void onLongClick(int pageNumber, PageSizes pageSizes) {
            hideHint();
            // Remembered so onActivityResult knows which page to replace; the page's print size is
            // passed on to the editor.
            mEditedPageNumber = pageNumber;
            Photo photo = mItemList.get(pageNumber);
            mNavigator.startEditPhotoScreenForResult(EditBookFragment.this, photo, mProduct, pageSizes.printX(), pageSizes.printY(), REQUEST_EDIT_PHOTO);
        }
    };

    /**
     * Touch listener for whole Rv with images
     */
    private View.OnTouchListener mOnRecycleViewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Any touch on the strip hides the hint. Each event is consumed except an ACTION_MOVE
            // over empty space with no drag running, which returns false.
            hideHint();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    return moveFloatingImage(motionEvent);

                case MotionEvent.ACTION_UP:
                    finishFloatingImage();
                    break;
            }

            return true;
        }
    };

    /**
     * Removes flying image and put it on page in place user drag & dropped it.
     */
    private void finishFloatingImage() {

        // An ACTION_UP without a preceding drag, such as a tap, has nothing to drop.
        if (mFloatingImageView == null) {
            return;
        }

        int[] centerImagePosition = getFloatingImageCenterPositionOnScreen();
        setPhotoToBookSpot(centerImagePosition[0], centerImagePosition[1]);

        refreshPhotoUsageList();

        // Clearing the field lets the next ACTION_MOVE start a new drag.
        mMainLayout.removeView(mFloatingImageView);
        mFloatingImageView = null;
    }

    /**
     * Sets currently dragged photo on the book page found under the given screen point.
     *
     * @param x x position of image center
     * @param y y position of image center
     */
    void setPhotoToBookSpot(int x, int y) {

        // Ignore drops outside the pages list
        int[] itemRecyclePosition = new int[2];
        // The drop point and these bounds are both screen coordinates; the bounds are half-open,
        // so a point exactly on the right or bottom edge counts as outside.
        mItemRecyclerView.getLocationOnScreen(itemRecyclePosition);
        int yMin = itemRecyclePosition[1];
        int yMax = yMin + mItemRecyclerView.getHeight();
        int xMin = itemRecyclePosition[0];
        int xMax = xMin + mItemRecyclerView.getWidth();

        if (y < yMin || y >= yMax) {
            return;
        }

        if (x < xMin || x >= xMax) {
            return;
        }

        // When no item is completely visible, no holder is found and the drop is ignored;
        // otherwise the adapter maps the point inside that item to a page number, or to null.
        int firstVisibleItem = mItemLayoutManager.findFirstCompletelyVisibleItemPosition();
        RecyclerView.ViewHolder holder = mItemRecyclerView.findViewHolderForLayoutPosition(firstVisibleItem);

        if (holder == null) {
            return;
        }

        Integer pageNumber = mAdapter.getPageNumber(firstVisibleItem, x, y, holder);

        if (pageNumber != null) {
            // Replaces any photo already on that page, and refreshes the item that the adapter
            // maps the page to.
            mItemList.put(pageNumber, mCurrentPhoto);
            mAdapter.notifyItemChanged(mAdapter.getAdapterPositionForPage(pageNumber));
        }
        // moveFloatingImage sets this again when the next drag starts.
        mCurrentPhoto = null;
    }

    /**
     * Flying photo is thumbnail user want to put on book, it's automatically added to whole screen to see user where he put it.
     *
     * @param motionEvent move event of the touch
     * @return false if no thumbnail is under the touch, true otherwise
     */
    private boolean moveFloatingImage(MotionEvent motionEvent) {
        // Find the child view that was touched (perform a hit test)
        if (mFloatingImageView == null) {
            // Finds the cell under the finger in the strip's coordinates; a move over empty space
            // returns false and starts no drag.
            ViewGroup vg = (ViewGroup) mPhotoRecyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

            if (vg == null) {
                return false;
            }

            // The cell's tag carries its Photo, and its image child supplies both the drawable and
            // the size, so the preview matches the thumbnail.
            mCurrentPhoto = (Photo) vg.getTag();
            ImageView view = (ImageView) vg.findViewById(R.id.image);
            mFloatingImageView = new ImageView(getActivity());

            mFloatingImageView.setImageDrawable(view.getDrawable());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
            mFloatingImageView.setLayoutParams(params);

            // This is used as the preview's translation inside mMainLayout, so the preview first
            // appears over the thumbnail.
            xSelectedImagePosition = (int) (view.getX() + vg.getX() + mPhotoRecyclerView.getX() + ((View) mPhotoRecyclerView.getParent()).getX());
            ySelectedImagePosition = (int) (view.getY() + vg.getY() + mPhotoRecyclerView.getY() + ((View) mPhotoRecyclerView.getParent()).getY());
            xTouchStart = (int) motionEvent.getX();
            yTouchStart = (int) motionEvent.getY();

            mMainLayout.addView(mFloatingImageView);
        }

        // The preview moves by the finger's displacement from the drag start: a thumbnail at x 300
        // touched at 320 and moved to 400 is drawn at 300 - 320 + 400 = 380.
        int deltaX = xSelectedImagePosition - xTouchStart;
        int deltaY = ySelectedImagePosition - yTouchStart;

        int x = (int) (deltaX + motionEvent.getX());
        int y = (int) (deltaY + motionEvent.getY());

        mFloatingImageView.setTranslationX(x);
        mFloatingImageView.setTranslationY(y);

        return true;
    }

    /**
     * Returns center position of flying photo for page determinization
     *
     * @return array of 2 ints, x and y on screen
     */
    private int[] getFloatingImageCenterPositionOnScreen() {
        // On-screen position of the image including its translation
        int[] position = new int[2];
        mFloatingImageView.getLocationOnScreen(position);

        // Half the width and height shift the top-left screen position to the center; for example,
        // a 214 px wide preview at x 380 gives a center x of 487.
        position[0] += mFloatingImageView.getWidth() / 2;
        position[1] += mFloatingImageView.getHeight() / 2;

        return position;
    }

    @OnClick(R.id.save_button)
    public void onSaveClick() {
        if (isBookCompleted()) {
            createOrUpdateBasketItem();
        } else {
            showErrorView(mToolbar, R.string.book_fill_all_pages_error);
            hideErrorViewWithDelay();
        }
    }

    /**
     * Hides error view from bottom of app after 5s.
     */
    private void hideErrorViewWithDelay() {
        // Posts the dismissal 5000 ms of uptime later, and looks up the error view again when it
        // runs, skipping it if there is none.
        if (mHandler != null) {
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (getCustomErrorView() != null) {
                        getCustomErrorView().dismiss();
                    }
                }
            }, SystemClock.uptimeMillis() + 5000);
        }
    }

    /**
     * Creates or update basketItem depending on adding or editing mode.
     * Then navigates to the book confirmation screen.
     */
    private void createOrUpdateBasketItem() {

        // SparseArray keeps its keys in ascending order, so the photos are listed in page order
        // with the gaps between pages removed.
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < mItemList.size(); i++) {
            photos.add(mItemList.valueAt(i));
        }

        BasketItem basketItem;

        // Edit mode rebuilds the existing item with the new photos; otherwise a new item with
        // count 1 takes its id from the basket storage's last item id.
        if (mIsProductInEditMode) {
            basketItem = BasketItem.create(mBasketItem, photos);
        } else {
            long id = getPresenter().getBasketStorage().getLastItemId();

            basketItem = BasketItem.builder()
                    .product(mProduct)
                    .count(1)
                    .id(id)
                    .photos(photos)
                    .build();
        }

        logBookPhotoFill();
        mNavigator.navigateConfirmBookFragment(basketItem, mIsProductInEditMode, mProductType, mIsAutomatic, mIsAutomaticForFirebase);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Fills whole photo book automatically until last page.
     */
    private void fillUpAutomatically() {
        int currentPageNumber = 0;
        // Pages from 0 up to pagesCount - 3 are filled, and page 1 is skipped. The photo list is
        // cycled again as many times as needed, so photos repeat when there are fewer photos than
        // pages. With an empty photo list no page is filled.
        while (!mPhotoList.isEmpty() && currentPageNumber < mProduct.bookDefinition().pagesCount() - 2) {
            for (Photo photo : mPhotoList) {
                // skip page 1
                if (currentPageNumber == 1) {
                    currentPageNumber++;
                }

                // skip last page
                else if (currentPageNumber == mProduct.bookDefinition().pagesCount() - 2) {
                    currentPageNumber++;
                }

                // Trace with pagesCount 10 and photos A, B, C: pages 0, 2 and 3 get A, B and C;
                // the list restarts, so pages 4 to 6 get A, B and C and page 7 gets A; the page
                // count then reaches 8 and filling stops, leaving seven pages filled.
                mItemList.put(currentPageNumber, Photo.clearEdited(photo));
                currentPageNumber++;

                if (currentPageNumber >= mProduct.bookDefinition().pagesCount() - 2) {
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_EDIT_PHOTO && resultCode == Activity.RESULT_OK) {
            // Only a successful result from the editor is applied; the returned photo replaces the
            // one on the remembered page.
            Photo photo = data.getParcelableExtra("extraPhoto");
            mItemList.put(mEditedPageNumber, photo);
            mAdapter.notifyItemChanged(mAdapter.getAdapterPositionForPage(mEditedPageNumber));
            // -1 marks that no page is being edited.
            mEditedPageNumber = -1;
        }
    }

    private void hideHint() {
        // hideHint also runs from touches and from the delayed runnable, so it does nothing while
        // the layout reference is null.
        if (mTipInfoLayout == null) {
            return;
        }

        mTipInfoLayout.setVisibility(View.GONE);
    }

    private void showHint() {
        mTipInfoLayout.setVisibility(View.VISIBLE);
        Handler handler;

        // The view's handler is null while the view is detached, and then no timed hide is
        // scheduled, leaving the hint until a touch or long press hides it.
        if ((handler = mTipInfoLayout.getHandler()) != null) {
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (mTipInfoLayout != null) {
                        hideHint();
                    }
                }
            }, SystemClock.uptimeMillis() + 5000);
        }
    }

    /**
     * Checks if book is full of photos
     *
     * @return true if whole book full of photos, false otherwise
     */
    private boolean isBookCompleted() {
        // Counts the filled pages instead of checking which pages they are; with pagesCount 10,
        // seven entries such as pages 0 and 2 to 7 make the book complete.
        return mItemList.size() == (mProduct.bookDefinition().pagesCount() - 3);
    }

    /**
     * Returns the basket item's photos without duplicates, with their edits cleared.
     *
     * @param basketItem basket item to take photos from
     * @return list of unique photos
     */
    private static ArrayList<Photo> filterPhotos(BasketItem basketItem) {
        // Requires at least one photo, because the first one is read before the loop. Uniqueness
        // is by url, so urls a, b, a, c give a, b, c; since the first photo is already present, it
        // matches itself in the loop and is not added twice.
        ArrayList<Photo> photos = new ArrayList<>();

        /* Add first image to photos because we need it every time */
        photos.add(Photo.clearEdited(basketItem.photos().get(0)));

        /* Check for uniqueness */
        for (Photo photo : basketItem.photos()) {
            boolean found = true;
            for (Photo existing : new ArrayList<>(photos)) {
                if (photo.url().equals(existing.url())) {
                    found = false;
                }
            }
            if (found) {
                photos.add(Photo.clearEdited(photo));
            }
        }

        return photos;
    }

    /*** ANALYTICS
     *
     */

    private void logBookPhotoFill() {
        Bundle bundle = new Bundle();
        // Reports the original choice, because mIsAutomatic has already been cleared after
        // automatic filling.
        String isAutomatic = mIsAutomaticForFirebase ? "automatic" : "manual";
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, mProduct.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mProductType.itemName());
        bundle.putString("name_type", mProduct.nameType());

        bundle.putString("fill_type", isAutomatic);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, mProductCategory.getFaItemCategory());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mProductCategory.getFaItemCategoryType());

        logAnalyticsEvent("save_book_fill", bundle);

        // The second event uses the same five-character size suffix as the screen name in
        // onResume.
        int length = mProductType.name().length();
        Bundle secondBundle = new Bundle();
        secondBundle.putString("photobook_size", mProductType.name().substring(length - 5, length));
        secondBundle.putBoolean("was_automatically", mIsAutomaticForFirebase);
        logAnalyticsEvent("fill_photobook_click", secondBundle);
    }
}
