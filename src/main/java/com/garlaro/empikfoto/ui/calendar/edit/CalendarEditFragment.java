/*
 * Lets the user fill a 13-page photo calendar by dragging thumbnails from a horizontal photo strip
 * onto the page shown in a snapping page strip, then passes the pages on to the confirmation
 * screen. A factory sets the product and mode. onCreate loads the photos from user storage or from
 * a basket item, and onViewCreated fills pages automatically or from the basket before building
 * both lists. The strip's touch listener runs each drag: a move creates and positions a floating
 * copy, and lifting the finger drops it on the visible page. mItemList, which maps page index to
 * photo, is shared by the page adapter, the used-photo marks, saving and the photo editor result.
 */
package com.garlaro.empikfoto.ui.calendar.edit;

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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.domain.model.ProductType;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.calendar.CalendarItemAdapter;
import com.garlaro.empikfoto.ui.calendar.CalendarOnClickListener;
import com.garlaro.empikfoto.ui.calendar.CalendarOnLongClickListener;
import com.garlaro.empikfoto.ui.calendar.ThumbnailsAdapter;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.TouchInterceptingRecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CalendarEditPresenter.class)
public class CalendarEditFragment extends BaseFragment<CalendarEditPresenter> {

    /**
     * Total horizontal margin in dp, subtracted from the screen width before the thumbnail size is
     * computed.
     */
    private static final int TOTAL_MARGIN_SIZE = 75;
    /**
     * Number of thumbnails that fit across the remaining width; because it is a float, the size
     * division keeps its fraction until it is rounded up.
     */
    private static final float IMAGES_IN_SCREEN = 4.0f;

    /**
     * Request code that ties the photo editor's result back to onActivityResult.
     */
    private static final int REQUEST_EDIT_PHOTO = 7554;
    private Handler mHandler = new Handler();

    @BindView(R.id.progress_bar) FrameLayout mProgressBar;
    @BindView(R.id.calendar_photo_recycler_view) TouchInterceptingRecyclerView mPhotoRecyclerView;
	@BindView(R.id.calendar_item_recycler_view) RecyclerView mItemRecyclerView;
	@BindView(R.id.calendar_tip_info) FrameLayout mTipInfoLayout;
    @BindView(R.id.main_layout) RelativeLayout mMainLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @Inject Navigator mNavigator;

    protected Product mProduct;
    protected ProductType mProductType;
    protected BasketItem mBasketItem;

    protected boolean mIsAutomatic;
    private CalendarItemAdapter mAdapter;
    private ThumbnailsAdapter mPhotoAdapter;

    /**
     * Source photos for the strip; this list is not part of the saved state, so onCreate rebuilds
     * it when it is empty.
     */
    protected ArrayList<Photo> mPhotoList = new ArrayList<>();
    /**
     * Maps page index to the photo placed on that page; the calendar counts as complete at 13
     * entries, and saving reads keys 0 up to size minus one in order.
     */
    protected SparseArray<Photo> mItemList = new SparseArray<>();
    /**
     * Indexes into mPhotoList of the photos already placed on some page; refreshPhotoUsageList
     * rebuilds it and the thumbnail adapter reads it.
     */
    protected ArrayList<Integer> mPhotoUsedList = new ArrayList<>();
    protected ProductCategory mProductCategory = ProductCategory.PHOTO_CALENDAR;

    protected boolean mIsFromBasket;
    /**
     * Page whose photo is out for editing; it is set on a long click and reset to -1 once the
     * edited photo comes back.
     */
    protected int mEditedPosition;

	protected boolean mIsProductInEditMode;

    /**
     * Starts a new calendar from a product; the photo list is left empty here so that onCreate
     * fills it from user storage.
     */
    public static CalendarEditFragment create(final Product product, boolean isAutomatic, ProductType productType) {
        final CalendarEditFragment calendarEditFragment = new CalendarEditFragment();
        calendarEditFragment.mProduct = product;
        calendarEditFragment.mIsAutomatic = isAutomatic;
        calendarEditFragment.mProductType = productType;
        calendarEditFragment.mIsFromBasket = false;
        calendarEditFragment.mIsProductInEditMode = false;
        return calendarEditFragment;
    }

    /**
     * Opens an existing basket item for editing, taking the product from it and seeding the photo
     * list with its photos, each URL kept once.
     */
    public static CalendarEditFragment create(final BasketItem basketItem, ProductType productType) {
        final CalendarEditFragment calendarEditFragment = new CalendarEditFragment();
        calendarEditFragment.mProduct = basketItem.product();
        calendarEditFragment.mProductType = productType;
        calendarEditFragment.mBasketItem = basketItem;
        calendarEditFragment.mIsAutomatic = false;
        calendarEditFragment.mPhotoList = filterPhotos(basketItem);
        calendarEditFragment.mIsFromBasket = true;
        calendarEditFragment.mIsProductInEditMode = true;
        return calendarEditFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        // Only an empty list is filled, so a list already seeded by the basket factory is kept.
        if (mPhotoList.isEmpty()) {
            if (mIsFromBasket) {
                mPhotoList = filterPhotos(mBasketItem);
            } else {
                mPhotoList.addAll(getPresenter().loadUserStorage());
            }
        }
        // else already populated from args
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpActionBar();
	    ((MainActivity)getActivity()).hideNavigationBottomBar();
	    if(!getPresenter().mSettingsStorage.wasCalendarHintShown()) {
		    getPresenter().mSettingsStorage.setCalendarHintShown();
		    showHint();
	    }
        // Automatic fill runs before the adapters are built, so they start with the filled pages.
        if (mIsAutomatic) {
            fillUpAutomatically();
        }

        // Basket photos are copied in page order only when no pages are held yet, so pages that
        // are already present are not overwritten.
        if (mIsFromBasket && mItemList.size() == 0) {
            for (int i = 0; i < mBasketItem.photos().size(); i++) {
                mItemList.put(i, mBasketItem.photos().get(i));
            }
        }
        // init recyclerviews
        initPhotoRecyclerView();
        initItemRecyclerView();
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Drops the adapters and the page layout manager together with the view; the drag and edit
        // code that uses them runs only while a view exists.
        mPhotoAdapter = null;
        mAdapter = null;
        mItemLayoutManager = null;
        super.onDestroyView();
    }

	@Override
	public void onResume() {
		super.onResume();
		setAnalyticsScreenName("CalendarPhotoFill");
	}

	private void createPhotoAdapter() {
        final Integer width = Utils.getScreenWidth(getActivity());
        final Integer totalMarginSize = Utils.DPtoPX(TOTAL_MARGIN_SIZE, getResources());
        // The width left after margins is split into four thumbnails and rounded up; for example,
        // a 1080 px screen whose margins convert to 225 px gives (1080 - 225) / 4.0 = 213.75, so
        // 214 px.
        int photoSize = (int) Math.ceil((width - totalMarginSize) / IMAGES_IN_SCREEN);

        mPhotoAdapter = new ThumbnailsAdapter(mPhotoList, mPhotoUsedList, photoSize);
    }


    private void initPhotoRecyclerView() {
        createPhotoAdapter();

        mPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(mPhotoRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoRecyclerView.addOnTouchListener(mOnRecycleViewTouchListener);
        // Marks the photos already placed; this must come after createPhotoAdapter because it
        // notifies that adapter.
        refreshPhotoUsageList();
    }

    /**
     * Every touch on the photo strip hides the hint; a move starts or continues a drag, and
     * lifting the finger drops any dragged image.
     */
    private View.OnTouchListener mOnRecycleViewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
	        hideHint();
	        switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Returns false only when the first move is not over a thumbnail, so no drag
                    // begins.
                    return moveFloatingImage(motionEvent);
                case MotionEvent.ACTION_UP:
                    finishFloatingImage();
                    break;
            }
            return true;
        }

    };

	private CalendarOnClickListener mOnClickListener = new CalendarOnClickListener() {
		@Override
		public void onClick(int id) {
            // Every click on a page, whatever its id, shows the low image quality message on the
            // toolbar.
            showErrorView(mToolbar, R.string.basket_low_image_quality, true);
		}
	};

    private LinearLayoutManager mItemLayoutManager;
    private void initItemRecyclerView() {
        // The layout ratio comes from getCalendarLayoutRatio; long clicks open the photo editor,
        // and clicks show the quality message.
        mAdapter = new CalendarItemAdapter(mProduct, mItemList, R.layout.calendar_item_horizontal,
                getActivity(), getCalendarLayoutRatio(mProduct), mOnCalendarLongClickListener, mOnClickListener);
        mItemLayoutManager = new LinearLayoutManager(mItemRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mItemRecyclerView.setLayoutManager(mItemLayoutManager);
        mItemRecyclerView.setAdapter(mAdapter);
        //remove blinking
        SimpleItemAnimator animator = (SimpleItemAnimator) mItemRecyclerView.getItemAnimator();
        // With change animations off, a page does not blink when notifyItemChanged redraws it
        // after a drop or an edit.
        animator.setSupportsChangeAnimations(false);
        // Snapping moves one page at a time and keeps a single page fully in view, which the drop
        // target lookup relies on.
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mItemRecyclerView);
    }

    private void refreshPhotoUsageList() {
        mPhotoUsedList.clear();
        // For each page, the index of the first photo in mPhotoList with the same URL is recorded;
        // a page whose photo is not in the list adds nothing.
        for (int i = 0; i < mItemList.size(); i++) {
            int index = mItemList.keyAt(i);
            Photo item = mItemList.get(index);
            for (Photo photo : mPhotoList) {
                if (item.url().compareTo(photo.url()) == 0) {
                    mPhotoUsedList.add(mPhotoList.indexOf(photo));
                    break;
                }
            }
        }
        mPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.calendar_toolbar_title);
    }

    private ImageView mFloatingImageView;
    private Photo mCurrentPhoto;

    private int xSelectedImagePosition;
    private int ySelectedImagePosition;
    private int xTouchStart;
    private int yTouchStart;

    /**
     * Runs when the finger lifts; without an active drag there is nothing to drop.
     */
    private void finishFloatingImage() {
        if (mFloatingImageView == null) {
            return;
        }
        // The drop point is the center of the floating image, not the finger position.
        int[] pos = getFloatingImageCenterPositionOnScreen();
        setPhotoToCalendarSpot(pos[0], pos[1]);
        refreshPhotoUsageList();
        // The floating copy is removed and cleared, so the next move starts a new drag.
        mMainLayout.removeView(mFloatingImageView);
        mFloatingImageView = null;
    }

    /**
     * Places the dragged photo on the page in view when the given point lies inside the page
     * strip. The left and top edges count as inside and the right and bottom edges do not. A drop
     * outside leaves mCurrentPhoto set until the next drag start replaces it.
     */
    void setPhotoToCalendarSpot(int floatingImageXCenterPositionOnScreen, int floatingImageYCenterPositionOnScreen) {
        int[] position = new int[2];
        mItemRecyclerView.getLocationInWindow(position);
        // is within
        if (floatingImageYCenterPositionOnScreen < position[1]
                || floatingImageYCenterPositionOnScreen >= position[1] + mItemRecyclerView.getHeight())
            return;

        if (floatingImageXCenterPositionOnScreen < position[0]
                || floatingImageXCenterPositionOnScreen >= position[0] + mItemRecyclerView.getWidth())
            return;
        // The drop targets the first fully visible page, not the page under the finger; the pager
        // snap keeps one page fully in view. If none is, this is -1 and the drop is ignored.
        int idx = mItemLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (idx == RecyclerView.NO_POSITION) {
            return;
        }
        mItemList.put(idx, mCurrentPhoto);
        mAdapter.notifyItemChanged(idx);
        mCurrentPhoto = null;
    }

    private boolean moveFloatingImage(MotionEvent motionEvent) {
        // The first move of a gesture picks the thumbnail under the finger, reads its Photo from
        // the view tag and adds a same-size copy of its drawable to the main layout.
        if (mFloatingImageView == null) {
            ViewGroup viewGroupChild = (ViewGroup) mPhotoRecyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (viewGroupChild == null) {
                return false;
            }
            mCurrentPhoto = (Photo) viewGroupChild.getTag();
            ImageView photoToAddImageView = (ImageView) viewGroupChild.findViewById(R.id.image);

            mFloatingImageView = new ImageView(getActivity());
            mFloatingImageView.setImageDrawable(photoToAddImageView.getDrawable());
            mFloatingImageView.setLayoutParams(new RelativeLayout.LayoutParams(photoToAddImageView.getWidth(), photoToAddImageView.getHeight()));
            // The start position adds up the offsets of the image in its row, the row in the
            // strip, the strip in its parent and that parent, so the copy appears over the
            // thumbnail.
            xSelectedImagePosition = (int) (photoToAddImageView.getX() + viewGroupChild.getX() + mPhotoRecyclerView.getX() + ((View) mPhotoRecyclerView.getParent()).getX());
            ySelectedImagePosition = (int) (photoToAddImageView.getY() + viewGroupChild.getY() + mPhotoRecyclerView.getY() + ((View) mPhotoRecyclerView.getParent()).getY());
            xTouchStart = (int) motionEvent.getX();
            yTouchStart = (int) motionEvent.getY();
            mMainLayout.addView(mFloatingImageView);
        }
        // Each move shifts the copy by how far the finger has travelled since the drag began; for
        // example, a start at x 300 with a touch that began at 120 and is now at 150 gives a
        // translation of 330.
        int currentFloatingImageXPosition = (int) (xSelectedImagePosition - xTouchStart + motionEvent.getX());
        int currentFloatingImageYPosition = (int) (ySelectedImagePosition - yTouchStart + motionEvent.getY());
        mFloatingImageView.setTranslationX(currentFloatingImageXPosition);
        mFloatingImageView.setTranslationY(currentFloatingImageYPosition);

        return true;
    }

    /**
     * Returns the floating image's screen position plus half its width and height, which is its
     * center.
     */
    private int[] getFloatingImageCenterPositionOnScreen() {
        int[] position = new int[2];
        mFloatingImageView.getLocationOnScreen(position);
        position[0] += mFloatingImageView.getWidth() / 2;
        position[1] += mFloatingImageView.getHeight() / 2;
        return position;
    }

    private void createOrUpdateBasketItem() {
        final ArrayList<Photo> photos = new ArrayList<>();
        // Pages are read by key from 0 up to size minus one, so a key missing from that range
        // yields a null entry.
        for (int idx = 0; idx < mItemList.size(); idx++) {
            photos.add(mItemList.get(idx));
        }

	    final BasketItem basketItem;
	    // Editing reuses the existing basket item with the new photos; a new item gets count 1 and
	    // takes its id from the basket storage's last item id.
	    if(mIsProductInEditMode) {
		    basketItem = BasketItem.create(mBasketItem, photos);
	    } else {
		    final long newId =  getPresenter().getBasketStorage().getLastItemId();
		    basketItem = BasketItem.builder()
				    .product(mProduct)
				    .count(1)
				    .id(newId)
				    .photos(photos)
				    .build();
	    }
	    logCalendarPhotoFill();
	    // mIsProductInEditMode tells the confirmation screen whether this updates an existing
	    // item.
	    mNavigator.navigateToConfirmCalendarFragment(basketItem, mIsProductInEditMode, mProductCategory, mProductType, mIsAutomatic);
    }


    @OnClick(R.id.save)
    public void onSaveClick() {
        // Saving goes ahead only when all 13 pages are filled; otherwise the error is shown and
        // dismissed five seconds later.
        if (isCalendarCompleted())
            createOrUpdateBasketItem();
        else {
            showErrorView(mToolbar, R.string.calendar_fill_all_pages_error);
            hideErrorViewWithDelay();
        }
    }

    private void hideErrorViewWithDelay() {
        if (mHandler == null) {
            return;
        }
        // The dismiss is scheduled on the uptime clock, so it runs 5000 ms after posting and first
        // checks that the error view still exists.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (getCustomErrorView() != null) {
                    getCustomErrorView().dismiss();
                }
            }
        }, SystemClock.uptimeMillis() + 5000L);
    }

    /**
     * Cycles the photo list over pages 0..12 until 13 are filled, with edits cleared; an empty
     * mPhotoList fills nothing.
     */
    private void fillUpAutomatically() {
        int pos = 0;
        // The while loop starts the list again each time it runs out; with 5 photos, the passes
        // fill pages 0 to 4, then 5 to 9, then 10 to 12, and stop at the break once there are 13.
        while (mItemList.size() < 13 && !mPhotoList.isEmpty()) {
            for (Photo item : mPhotoList) {
                mItemList.put(pos, Photo.clearEdited(item));
                pos++;
                if (mItemList.size() == 13) {
                    break;
                }
            }
        }
    }

    private CalendarOnLongClickListener mOnCalendarLongClickListener = new CalendarOnLongClickListener() {
        @Override
        public void onLongClick(int position, int x, int y) {
	        hideHint();
	        // The page index is kept so that onActivityResult knows which page the edited photo
	        // replaces.
	        mEditedPosition = position;
            Photo photoToEdit = mItemList.get(position);
	        // The x and y of the long click are passed on to the editor screen.
	        mNavigator.startEditPhotoScreenForResult(CalendarEditFragment.this, photoToEdit, mProduct, x, y,
                    REQUEST_EDIT_PHOTO);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result from the photo editor replaces the page; a cancelled one leaves
        // the page as it was.
        if (requestCode == REQUEST_EDIT_PHOTO && resultCode == Activity.RESULT_OK) {
            Photo edited = data.getParcelableExtra("extraPhoto");
            mItemList.put(mEditedPosition, edited);
            mAdapter.notifyItemChanged(mEditedPosition);
            mEditedPosition = -1;
        }
    }

	private void hideHint() {
		// The touch and long-click handlers call this, possibly after the view bindings are
		// cleared, so a missing layout is ignored.
		if(mTipInfoLayout == null) {
			return;
		}
		mTipInfoLayout.setVisibility(View.GONE);
	}

	private void showHint() {
		mTipInfoLayout.setVisibility(View.VISIBLE);
		// The view has a handler only while it is attached; without one, the hint stays visible
		// until a touch hides it.
		if(mTipInfoLayout.getHandler() != null) {
			mTipInfoLayout.getHandler().postAtTime(new Runnable() {
				@Override
				public void run() {
					if(mTipInfoLayout != null) {
						hideHint();
					}
				}
			}, SystemClock.uptimeMillis() + 5000);
		}
	}

	private boolean isCalendarCompleted() {
        // Counts stored pages only.
        return mItemList.size() == 13;
    }

    /**
     * Builds a photo list from a basket item that keeps each URL once, in the order first seen and
     * with edits cleared; the first photo is added before the loop, so the loop skips it as a
     * duplicate.
     */
    private static ArrayList<Photo> filterPhotos(BasketItem projectDraft) {

        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(Photo.clearEdited(projectDraft.photos().get(0)));
        // clean of duplicates
        for (Photo photo : projectDraft.photos()) {
            boolean add = true;
            ArrayList<Photo> copy = new ArrayList<>(photos);
            for (Photo checker : copy) {
                if (photo.url().equals( checker.url()) ) {
                    add = false;
                }
            }
            if (add) {
                photos.add(Photo.clearEdited(photo));
            }
        }
        return photos;
    }

	/**
	 * Logs an analytics event named "save_" plus the category's item category plus "_fill",
	 * carrying the product id, item name, name type, fill type and category fields.
	 */
	private void logCalendarPhotoFill(){
		final Bundle params = new Bundle();
		final String fillType = mIsAutomatic ? "automatic" : "manual";

		params.putInt("item_id", mProduct.id());
		params.putString("item_name", mProductType.itemName());
		params.putString("name_type", mProduct.nameType());
		params.putString("fill_type", fillType);

		//please note: Item category is defined at the item level, content type is defined at the event or screen level.
		params.putString("item_category",	mProductCategory.getFaItemCategory());
		params.putString("content_type", mProductCategory.getFaItemCategoryType());

		logAnalyticsEvent("save_" + mProductCategory.getFaItemCategory() + "_fill", params);

	}
	private double getCalendarLayoutRatio(final Product product) {
		// Office calendars use a layout ratio of 0.65 and all others 0.55; the page adapter
		// receives this value.
		return getPresenter().isCalendarOfficeType(product)	? 0.65 : 0.55;
	}

}
