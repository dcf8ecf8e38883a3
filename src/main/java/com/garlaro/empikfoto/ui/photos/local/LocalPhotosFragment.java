/*
 * Shows the phone's own photos under two tabs: an album list (tab 0) that opens into a
 * three-column grid of one album, and a timeline grid (tab 1). The user selects photos there by
 * tap or drag. Each load first passes a storage-permission check, then asks the presenter, whose
 * success callbacks build the matching adapter. The presenter's photo storage holds the selection:
 * selectPhotos copies it into every new adapter, and mPhotosSelectionListener writes adapter
 * changes back and reports the count to the parent PhotosMainFragment. One-time hints are shown,
 * with their shown flags kept in SettingsStorage.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.base.BasePhotoAdapter;
import com.garlaro.empikfoto.ui.photos.IClickListener;
import com.garlaro.empikfoto.ui.photos.OpenedAlbumAdapter;
import com.garlaro.empikfoto.ui.photos.PhotosMainFragment;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerViewAdapter;
import com.garlaro.empikfoto.ui.widget.DummyRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LocalPhotosPresenter.class)
public class LocalPhotosFragment extends BaseFragment<LocalPhotosPresenter> implements LocalPhotosView {

    /**
     * Index into mAlbumsList of the open album, or UNSELECTED while the album list or the timeline
     * is showing; onBackPressed and onViewCreated branch on it.
     */
    @State
    int              mOpenedAlbumIndex = UNSELECTED;
    /**
     * 0 means the album tab; any other value is treated as the timeline.
     */
    @State
    int              mSelectedTab      = 0;
    @State
    ArrayList<Album> mAlbumsList;
    @State
    protected Product mProduct;
    /**
     * Reset to false on every onResume; while it is true, touches do not start drag selection.
     */
    @State
    boolean          mBlockSelection   = false;
    @State
    protected boolean mChangePhoto     = false;
    @State
    ProductCategory  mProductCategory;
    /**
     * Not kept in the bundle; onSaveInstanceState and onCreate carry it through the presenter
     * instead.
     */
    protected Collage mCollage;
    @Inject
    protected Navigator mNavigator;
    @Inject
    SettingsStorage mSettingsStorage;
    @BindView(R.id.recyclerView)
    CustomDragSelectRecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.book_tip)
    TextView mBookTip;
    @BindView(R.id.tooltip)
    View mTooltip;
    @BindView(R.id.move_main)
    View mTooltipMove;
    @BindView(R.id.select_many_main)
    View mTooltipMany;
    /**
     * The adapter of the photo grid last shown, either OpenedAlbumAdapter or TimelineAdapter; it
     * is cleared in onDestroyView, and showAlbumsList leaves it as it is.
     */
    private BasePhotoAdapter    mAdapter;
    private ItemTouchHelper     mItemTouchHelper;
    /**
     * Photos of whichever album or timeline loaded last; like mCollage it is carried through the
     * presenter, not the bundle.
     */
    private ArrayList<Photo>    mPhotosList;
    private static final int REQUEST_CODE_EDIT_PHOTO = 8974;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_EXTERNAL_STORAGE = 12345;
    private static final int UNSELECTED = -1;

    public static LocalPhotosFragment create(Product product, ProductCategory productCategory, boolean changePhoto, Collage collage) {
        LocalPhotosFragment fragment = new LocalPhotosFragment();
        fragment.mProduct = product;
        fragment.mProductCategory = productCategory;
        fragment.mChangePhoto = changePhoto;
        fragment.mCollage = collage;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before mSettingsStorage or mNavigator is used.
        getFragmentComponent().inject(this);

        // On recreation the photos and collage the presenter kept are reloaded; on a fresh start
        // they are deleted, so the previous instance's leftovers are not picked up.
        if (savedInstanceState != null) {
            mPhotosList = getPresenter().restorePhotosState();
            mCollage = getPresenter().restoreCollageState();
        } else {
            getPresenter().deletePhotosState();
            getPresenter().deleteCollageState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        getPresenter().savePhotosState(mPhotosList);
        getPresenter().saveCollageState(mCollage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tab is selected before setUpTabs adds its listener, so restoring the highlight does
        // not trigger a reload.
        mTabLayout.getTabAt(mSelectedTab).select();

        // Reloads only when the current tab's data is missing; otherwise it redraws from the
        // restored lists. For example, tab 1 with a restored mPhotosList goes straight to
        // showTimeline. Both paths still require the permission.
        if ((mAlbumsList == null && mSelectedTab == 0) || (mPhotosList == null && mSelectedTab == 1)) {
            if (mSelectedTab == 0) {
                listLocalAlbumsWithPermissionsCheck();
            } else {
                listLocalTimelineWithPermissionsCheck();
            }
        } else {
            if (permissionsCheck()) {
                if (mSelectedTab == 0) {
                    if (mOpenedAlbumIndex != UNSELECTED) {
                        showAlbumContent();
                    } else {
                        showAlbumsList();
                    }
                } else {
                    showTimeline();
                }
            }
        }

        setUpTabs();
    }

    /**
     * Shows the photo-book hint once ever: the flag is stored before the text is built, and the
     * hint hides itself after five seconds.
     */
    private void showHint() {
        if (mSettingsStorage.wasFillBookHintShown()) {
            return;
        }
        mSettingsStorage.setFillBookHintShown();
        new SpanHelper(getActivity(), mBookTip).add(SpanType.TXT_BROWNISH_GRAY, R.string.book_please_select)
                                               .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                                               .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.book_minimum)
                                               .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                                               .add(SpanType.TXT_BROWNISH_GRAY, R.string.book_29_photos).setToTextView();
        mBookTip.setVisibility(View.VISIBLE);
        // The handler is null while the view is not attached, and then the hint stays until
        // hideTooltip runs.
        if (mBookTip.getHandler() != null) {
            mBookTip.getHandler().postAtTime(() -> {
                // The bound view may be gone by the time the delayed task runs.
                if (mBookTip != null) {
                    hideHint();
                }
            }, SystemClock.uptimeMillis() + 5000L);
        }
    }

    private void hideHint() {
        if (mBookTip == null) {
            return;
        }
        mBookTip.setVisibility(View.GONE);
    }

    private void listLocalAlbumsWithPermissionsCheck() {
        if(!permissionsCheck()) return;

        listLocalPhotosAlbums();
    }

    private void listLocalTimelineWithPermissionsCheck() {
        if(!permissionsCheck()) return;

        listLocalPhotosTimeline();
    }

    /**
     * Below API 23 it always returns true. Otherwise a missing READ_EXTERNAL_STORAGE grant
     * triggers a request and returns false so the caller stops; onRequestPermissionsResult resumes
     * the load.
     */
    private boolean permissionsCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_CODE_ASK_PERMISSIONS_EXTERNAL_STORAGE);
                }
                return false;
            }
        }

        return true;
    }

    private void listLocalPhotosAlbums() {
        getPresenter().listUserPhotosAlbums();
    }

    private void listLocalPhotosTimeline() {
        getPresenter().listUserPhotosTimeline();
    }

    /**
     * Unlike the album and timeline loaders, this one does its own permission check.
     */
    private void listLocalPhotosInAlbum(Album album) {
        if(!permissionsCheck()) return;

        getPresenter().listUserPhotosInAlbum(album);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_photos, container, false);
    }

    private void setUpTabs() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each switch reloads the tab's data from the presenter rather than reusing the
                // lists held here.
                int position = tab.getPosition();
                mSelectedTab = position;

                if (position == 0) {
                    listLocalAlbumsWithPermissionsCheck();
                } else {
                    listLocalTimelineWithPermissionsCheck();
                    // The timeline has no open album, so a later back press will not try to return
                    // to the album list.
                    mOpenedAlbumIndex = UNSELECTED;
                }

                hideTooltip();
                if (mSelectedTab == 0) {
                    setAnalyticsScreenName("SelectPhoneAlbumPhotos");
                } else {
                    setAnalyticsScreenName("SelectPhoneTimelinePhotos");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void hideTooltip() {
        hideTooltip(mTooltip);
        hideTooltip(mBookTip);
    }

    /**
     * Fades the view out over 250 ms and then sets it to GONE. It does nothing if the view is not
     * visible or is already animating, so repeated calls do not restart the fade.
     */
    private void hideTooltip(View viewToHide) {
        if (viewToHide != null && viewToHide.getVisibility() == View.VISIBLE && viewToHide.getAnimation() == null) {
            AlphaAnimation hideAnim = new AlphaAnimation(1.0f, 0.0f);
            hideAnim.setDuration(250);
            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (viewToHide != null) {
                        viewToHide.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            viewToHide.startAnimation(hideAnim);
        }
    }

    @Override
    public void onLocalPhotosAlbumsSuccess(List<Album> albums) {
        // A copy is kept so the presenter's list is not shared with the adapter.
        mAlbumsList = new ArrayList<>(albums);
        showAlbumsList();

    }

    @Override
    public void onLocalPhotosInAlbumsSuccess(List<Photo> photos) {
        mPhotosList = new ArrayList<>(photos);
        showAlbumContent();
    }

    /**
     * The album list uses a plain vertical list, and a row click goes to mOnAlbumClickListener.
     */
    private void showAlbumsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        AlbumsAdapter adapter = new AlbumsAdapter(getActivity(), mOnAlbumClickListener, false);
        adapter.addAlbums(mAlbumsList);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Attaching the touch helper to a throwaway view detaches it from mRecyclerView, so
        // touches on album rows cannot start drag selection.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(new DummyRecyclerView(getContext()));
        }

        hideTooltip();
    }

    @Override
    public void onDestroyView() {
        // Detached the same way so the helper no longer holds the recycler view being destroyed.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(new DummyRecyclerView(getContext()));
            mItemTouchHelper = null;
        }
        mAdapter = null;
        super.onDestroyView();
    }

    private void showAlbumContent() {
        // Every cell spans one of the three columns; there are no header rows here.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
        mAdapter = new OpenedAlbumAdapter(mProduct, mOnPhotoClickListener, getPresenter().isVariableProductSize(mProduct), false, getPresenter().isItemPrintHorizontal(mProduct));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        ((OpenedAlbumAdapter) mAdapter).addPhotos(mPhotosList);
        mRecyclerView.setAdapter(mAdapter);

        // Runs after setAdapter so the new adapter starts with the stored selection.
        selectPhotos();

        // An open album always shows the back arrow, whatever setHomeAsUpIfHasProduct would
        // choose.
        setHomeAsUp(View.VISIBLE);

        attachSwipeCallback();

        showTooltip();
    }

    /**
     * Photo books get the book hint. Otherwise the category picks one once-only hint: PRINT gets
     * showPressAndMoveHintIfNeeded, a calendar product gets showMoveHintIfNeeded, a product that
     * allows collages gets showManyHintIfNeeded, and a null category gets showMoveHintIfNeeded.
     */
    private void showTooltip() {
        if (mProductCategory == ProductCategory.PHOTO_BOOK) {
            showHint();
        } else {
            // A tooltip already fully shown, not in the middle of its fade, is left alone.
            if (mTooltip.getVisibility() == View.VISIBLE && mTooltip.getAnimation() == null) {
                return;
            }

            boolean hintAlreadyShownOrShowing = false;

            if(mProductCategory != null) {
                if (mProductCategory == ProductCategory.PRINT) {
                    hintAlreadyShownOrShowing = !showPressAndMoveHintIfNeeded();
                } else {
                    if (mProduct != null && getPresenter().isItemCalendar(mProduct)) {
                        hintAlreadyShownOrShowing = !showMoveHintIfNeeded();
                    } else {
                        // With && binding tighter than ||, this is true when changing a photo of
                        // an existing collage, or when picking a new photo for a product with no
                        // collage yet whose collage is not blocked.
                        if (mChangePhoto && mCollage != null || ((!mChangePhoto && mCollage == null && mProduct != null) && !getPresenter().isCollageBlocked(mProduct))) {
                            hintAlreadyShownOrShowing = !showManyHintIfNeeded();
                        } else {
                            hintAlreadyShownOrShowing = true;
                        }
                    }
                }

            } else {
                hintAlreadyShownOrShowing = !showMoveHintIfNeeded();
            }

            // True means no new hint was made visible, so the container stays as it was.
            if (hintAlreadyShownOrShowing) return;

            mTooltip.setVisibility(View.VISIBLE);

            if (mTooltip.getHandler() != null) {
                mTooltip.getHandler().postAtTime(() -> {
                    if (mTooltip != null) {
                        hideTooltip();
                    }
                }, SystemClock.uptimeMillis() + 5000L);
            }

            // The tooltip is hidden once the user scrolls away from the top; the listener then
            // removes itself so it fires only once.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (mRecyclerView == null) return;

                    if (mRecyclerView.computeVerticalScrollOffset() > 0) {
                        mRecyclerView.removeOnScrollListener(this);
                        hideTooltip();
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    private boolean showMoveHintIfNeeded() {
        // Each of these helpers returns true only on its first call ever, storing its flag before
        // showing its view.
        if (!mSettingsStorage.wasPressHintShown()) {
            mSettingsStorage.setPressHintShown();
            mTooltipMove.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private boolean showPressAndMoveHintIfNeeded() {
        if (!mSettingsStorage.wasMoveHintShown()) {
            mSettingsStorage.setMoveHintShown();
            mTooltipMove.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private boolean showManyHintIfNeeded() {
        if (!mSettingsStorage.wasManyHintShown()) {
            mSettingsStorage.setManyHintShown();
            mTooltipMany.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private void attachSwipeCallback() {
        // Products with blocked collages get no touch helper, so drag selection never starts for
        // them.
        if (isCollageBlocked(mProduct)) {
            return;
        }

        // With no drag or swipe directions, no item is ever moved or swiped.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(0, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            // Used only to start drag selection on touch; no item is ever moved or swiped.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int item = viewHolder.getAdapterPosition();
                // Timeline header rows have no photo item (getItem returns null), so a touch on a
                // header never starts a drag.
                final boolean isTimelineItemHeaderProduct =  mAdapter instanceof TimelineAdapter && mAdapter.getItem(item) == null;
                if(!isTimelineItemHeaderProduct && (canSelect(item) || mAdapter.isIndexSelected(item)) && !mBlockSelection) {
                    // Drag starts at the touched item; the last argument is whether that item was
                    // unselected before.
                    mRecyclerView.setDragSelectActive(true, item, !mAdapter.isIndexSelected(item));
                }
                hideTooltip();
                return makeMovementFlags(0, 0);
            }
        };

        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * A selected photo can always be toggled off; an unselected one is toggled on only if
     * canSelect allows it.
     */
    private IClickListener mOnPhotoClickListener = new IClickListener() {
        @Override
        public void onClick(int position) {
            hideTooltip();

            if (mAdapter.isIndexSelected(position)) {
                mAdapter.toggleSelected(position);
            } else {
                if (canSelect(position)) {
                    mAdapter.toggleSelected(position);
                }
            }
        }

        @Override
        public void onLongClick(int position) {
        }
    };

    /**
     * For a product with a blocked collage, only one photo may be stored: an item qualifies if the
     * storage is empty and the item is selectable, or if it is already selected. For example, with
     * one stored photo a new one returns false. Otherwise any selectable or selected item
     * qualifies.
     */
    private boolean canSelect(int position) {
        boolean canSelect;
        if (isCollageBlocked(mProduct)) {
            canSelect = getPresenter().getStorageCount() < 1 && mAdapter.isIndexSelectable(position) || mAdapter.isIndexSelected(position);
        } else {
            canSelect = mAdapter != null && (mAdapter.isIndexSelectable(position) || mAdapter.isIndexSelected(position));
        }
        return canSelect;
    }

    private AlbumsAdapter.OnAlbumClick mOnAlbumClickListener = new AlbumsAdapter.OnAlbumClick() {
        @Override
        public void onItemClick(View view, Album album) {
            // The grid appears later in onLocalPhotosInAlbumsSuccess. indexOf returns -1, which
            // equals UNSELECTED, if the album is not in the list.
            listLocalPhotosInAlbum(album);
            mOpenedAlbumIndex = mAlbumsList.indexOf(album);
        }
    };

    @Override
    public void onLocalPhotosTimelineSuccess(List<Photo> photos) {
        mPhotosList = new ArrayList<>(photos);
        showTimeline();
    }

    private void showTimeline() {
        // The adapter is built before the layout manager because the span lookup below reads
        // mAdapter.
        mAdapter = new TimelineAdapter(getActivity(), mPhotosList, mOnPhotoClickListener, mProduct, getPresenter().isVariableProductSize(mProduct), getPresenter().isItemPrintHorizontal(mProduct), getPresenter().getLanguage());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int i) {
                // The lookup can run while mAdapter is null, for example after onDestroyView.
                if ((mAdapter == null)) return 1;
                // Header rows span the whole grid width
                if(mAdapter.getItemViewType(i) == 2) {
                    return 3;
                }
                return 1;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        attachSwipeCallback();

        selectPhotos();

        showTooltip();
    }

    @Override
    public void onLocalPhotosError(Throwable throwable) {
        showErrorView(((BaseActivity)getActivity()).getToolbar(), getString(R.string.photos_error_load));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this fragment's own request is handled here. An empty result, as when the request
        // is cancelled, does nothing, and a grant reruns the current tab's load.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_EXTERNAL_STORAGE) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(mSelectedTab == 0) {
                        listLocalAlbumsWithPermissionsCheck();
                    } else {
                        listLocalTimelineWithPermissionsCheck();
                    }
                } else {
                    showErrorView(((BaseActivity)getActivity()).getToolbar(), getString(R.string.photos_error_permissions));
                }
            }
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressed() {
        // With an album open, back returns to the album list and is consumed. The listener is
        // detached before the clear so the clear does not pass through mPhotosSelectionListener.
        if (mOpenedAlbumIndex != UNSELECTED) {
            showAlbumsList();

            mAdapter.setSelectionListener(null);
            mAdapter.clearSelected();

            mOpenedAlbumIndex = UNSELECTED;

            // Clears the arrow again unless a product was given.
            setHomeAsUpIfHasProduct();
            return true;
        }

        return false;
    }

    @Override
    public boolean showGoogleConnect() {
        return false;
    }

    @Override
    public boolean showFbConnect() {
        return false;
    }

    /**
     * The source comes from the tab, and the event name from the category: select_photo when there
     * is none, select_prints_photo for PRINT, select_gifts_photo otherwise.
     */
    private void logPhotoSelection() {
        Bundle bundle = new Bundle();
        if (mSelectedTab == 0) {
            bundle.putString("source", "phone_album");
        } else {
            bundle.putString("source", "phone_timeline");
        }
        if(mProductCategory == null) {
            logAnalyticsEvent("select_photo", bundle);
        } else {
            if(mProductCategory == ProductCategory.PRINT) {
                logAnalyticsEvent("select_prints_photo", bundle);
            } else {
                logAnalyticsEvent("select_gifts_photo", bundle);
            }
        }
    }

    private void logPhotoDeSelection() {
        Bundle bundle = new Bundle();
        if (mSelectedTab == 0) {
            bundle.putString("source", "phone_album");
        } else {
            bundle.putString("source", "phone_timeline");
        }

        if(mProductCategory == null) {
            logAnalyticsEvent("deselect_photo", bundle);
        } else {
            if (mProductCategory == ProductCategory.PRINT) {
                logAnalyticsEvent("deselect_prints_photo", bundle);
            } else {
                logAnalyticsEvent("deselect_gifts_photo", bundle);
            }
        }
    }

    /**
     * Brings the presenter's storage in line with the adapter and then logs one event for each
     * photo added or removed.
     */
    private CustomDragSelectRecyclerViewAdapter.SelectionListener mPhotosSelectionListener = new CustomDragSelectRecyclerViewAdapter.SelectionListener() {
        @Override
        public void onDragSelectionChanged(int count) {
            List<Photo> selectedPhotos = mAdapter.getSelectedPhotos();
            List<Photo> unselectedPhotos = mAdapter.getUnselectedPhotos();
            // Read before the storage changes so the delta below is the net change.
            int photosSelectedBefore = getPresenter().getStorageCount();
            getPresenter().addPhotosToStorage(selectedPhotos);
            getPresenter().removePhotosFromStorage(unselectedPhotos);
            int photosSelectedAfter = getPresenter().getStorageCount();
            int photosSelectedDelta = photosSelectedAfter - photosSelectedBefore;
            ((PhotosMainFragment)getParentFragment()).setPhotosCount(getPresenter().getStorageCount());

            if(mAdapter instanceof TimelineAdapter && ((TimelineAdapter)mAdapter).isLoggingDeactivated()) {
                return;
            }

            // One analytics event per photo added or removed
            if(photosSelectedDelta > 0) {
                for(int i = 0; i < photosSelectedDelta; i++) {
                    logPhotoSelection();
                }
            } else {
                // A negative delta logs one deselection per photo. For example, 5 before and 3
                // after gives a delta of -2, so two events.
                for(int i = photosSelectedDelta; i < 0; i++) {
                    logPhotoDeSelection();
                }
            }
        }
    };

    /**
     * Puts an edited photo back in place: every list entry whose url string equals the result's is
     * swapped out in storage, the list and the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_EDIT_PHOTO) {
            if(resultCode == Activity.RESULT_OK) {
                Photo resultPhoto = data.getParcelableExtra("extraPhoto");
                for(int i = 0; i < mPhotosList.size(); i++) {
                    if(mPhotosList.get(i).url().compareTo(resultPhoto.url()) == 0) {
                        getPresenter().removePhotoFromStorage(mPhotosList.get(i));
                        mPhotosList.set(i, resultPhoto);
                        mAdapter.swapPhoto(resultPhoto);
                        getPresenter().addPhotoToStorage(resultPhoto);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The selection is written out each time the fragment leaves the foreground.
        getPresenter().saveStorage();
    }

    /**
     * The listener is detached while the stored selection is applied, so the copy is not written
     * back to storage or logged; it is then reattached.
     */
    private void selectPhotos() {
        mAdapter.setSelectionListener(null);
        LinkedHashSet<Photo> set = getPresenter().getStorage();
        mAdapter.setSelected(set);
        mAdapter.setSelectionListener(mPhotosSelectionListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        setHomeAsUpIfHasProduct();

        ((PhotosMainFragment)getParentFragment()).setPhotosCount(getPresenter().getStorageCount());

        // Cleared on return so selection is allowed again.
        mBlockSelection = false;

        // Screen name depends on whether a product is being filled and on the tab.
        if(mProduct == null) {
            if (mSelectedTab == 0) {
                setAnalyticsScreenName("PhoneAlbumPhotos");
            } else {
                setAnalyticsScreenName("PhoneTimelinePhotos");
            }
        } else {
            if (mSelectedTab == 0) {
                setAnalyticsScreenName("SelectPhoneAlbumPhotos");
            } else {
                setAnalyticsScreenName("SelectPhoneTimelinePhotos");
            }
        }
    }

    /**
     * Looks up the back arrow in this fragment's own view, so it needs the view to exist; the call
     * does nothing if the layout has no such arrow.
     */
    private void setHomeAsUp(Integer visibility) {
        ImageView photosImageView = (ImageView) getView().findViewById(R.id.toolbarBackArrow);
        if (photosImageView != null) {
            photosImageView.setVisibility(visibility);
        }
    }

    private void setHomeAsUpIfHasProduct() {
        // INVISIBLE rather than GONE, so the layout keeps its space; the arrow is shown whenever a
        // product is set or an album is open.
        setHomeAsUp((mProduct == null && mOpenedAlbumIndex == UNSELECTED) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void deselectAllPhotos() {
        // Here the selection listener stays attached, unlike in onBackPressed.
        if (mAdapter != null) {
            mAdapter.clearSelected();
        }
    }

    @Override
    public String getPhotosSourceForAnalytics() {
        // Same source names as the selection events.
        if(mSelectedTab == 0) {
            return "phone_album";
        } else {
            return "phone_timeline";
        }
    }

    private boolean isCollageBlocked(Product product) {
        return getPresenter().isCollageBlocked(product);
    }
}
