/*
 * Lets the user browse a photo source, first as a paged list of albums and then as a three-column
 * grid of one album's photos, and adds the photos they select to the presenter's storage. Pages
 * arrive from the presenter in onAlbumsLoadingSuccess and onPhotosLoadingSuccess. These append
 * each page to a saved list and to an adapter, swap the RecyclerView's adapter and layout manager
 * the first time, and keep asking for pages while fewer than 60 items lie past the last fully
 * visible one. An OnScrollPaging listener asks for more pages on scroll, guarded by
 * mLoadingNextPage. Selection changes reach updateBottomLayout, which syncs storage, logs
 * analytics and updates the parent fragment's count. One-time hints are gated by flags in
 * SettingsStorage.
 */
package com.garlaro.empikfoto.ui.photos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.exceptions.PhotosRepositoryAuthRequiredException;
import com.garlaro.empikfoto.domain.model.Album;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.domain.model.PagedResult;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductCategory;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.photos.local.AlbumsAdapter;
import com.garlaro.empikfoto.ui.utils.OnScrollPaging;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerViewAdapter;
import com.garlaro.empikfoto.ui.widget.DummyRecyclerView;

import icepick.Icicle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import rx.functions.Action0;

/**
 * Subclasses supply the logo, the print-orientation check, the navigator and the settings storage
 * that drives the one-time hints.
 */
public abstract class BasePhotosFragment<P extends BasePhotosPresenter> extends BaseFragment<P> implements PhotosView<P>, AccountAccessListener {

    @Icicle protected boolean mIsAccessGranted;
    @Icicle protected ArrayList<Album> mAlbumList;
    @Icicle boolean mInInAlbums;
    @Icicle protected boolean mIsInPhotos;
    @Icicle protected boolean mIsInInstagram;

    @Icicle protected String mCurrentAlbumId;
    @Icicle protected String mCurrentAlbumStorage;
    /**
     * A value of -1 means there is no album position to return to. It is set when an album is
     * opened and read when the album list is shown again.
     */
    @Icicle Integer recyclerViewLastPosition = -1;

    @BindView(R.id.logo) ImageView mLogo;
    @BindView(R.id.recyclerView) CustomDragSelectRecyclerView mRecyclerView;
    @BindView(R.id.for_progress) FrameLayout mForProgress;
    @BindView(R.id.book_tip) TextView mBookTip;
    @BindView(R.id.select_many_main) View mTooltipMany;
    @BindView(R.id.move_main) View mTooltipMove;
    @BindView(R.id.tooltip) View mTooltip;
    @BindView(R.id.layout_connect) LinearLayout mLayoutConnect;
    @BindView(R.id.connect) View connect;
    @BindView(R.id.buttonFacebook) View buttonFacebook;
    @BindView(R.id.buttonGoogle) View buttonGoogle;
    @BindView(R.id.grid) View vGrid;
    /**
     * Both adapters are dropped in onDestroyView and rebuilt in onViewCreated, so code that runs
     * after the view is gone must expect null here.
     */
    protected OpenedAlbumAdapter mPhotosAdapter;
    private AlbumsAdapter mAlbumAdapter;
    @Icicle protected boolean mLoadingNextPage;
    @Icicle protected String mNextPagePhotosId;
    @Icicle String mNextPageAlbumsId;
    @Icicle protected Product mProduct;
    @Icicle protected ProductCategory mProductCategory;
    /**
     * mPhotoList and mCollage are not saved in the Bundle. They survive recreation through the
     * presenter, by way of onSaveInstanceState and restorePhotosState.
     */
    protected ArrayList<Photo> mPhotoList;
    protected Collage mCollage;
    /**
     * While true, touching a photo does not start drag selection. onResume resets it to false.
     */
    @Icicle boolean mBlockSelection = false;
    @Icicle protected boolean mChangePhoto = false;

    /**
     * onActivityResult handles only results that carry this code.
     */
    private static final int REQUEST_CODE =2356;

    private ItemTouchHelper mItemTouchHelper;
    private OnScrollPaging mOnScrollPagingListener;

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The photo list and collage are handed to the presenter here because they are not Icicle
        // fields.
        getPresenter().savePhotosState(mPhotoList);
        getPresenter().saveCollageState(mCollage);

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_photos, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The photo adapter's sizing comes from mProduct as it stands when the view is created.
        mPhotosAdapter = new OpenedAlbumAdapter(mProduct, mClickListener, getPresenter().isVariableProductSize(mProduct), isItemPrintHorizontal(mProduct));


        mAlbumAdapter = new AlbumsAdapter( getActivity(),mOnAlbumClickListener);


        mLogo.setImageResource(getLogoResId());
        mTooltip.setVisibility(View.GONE);

    }





    private void hideTooltip() {
        hideTooltip(mTooltip);

        hideTooltip(mBookTip);
    }

    /**
     * Views that are already hidden or still fading are skipped, so repeated calls from clicks and
     * drags do not restart the fade. The view becomes GONE only when the 250 ms fade ends.
     */
    private void hideTooltip(View viewToHide) {
        if (viewToHide.getVisibility() != View.VISIBLE) return;
        if (viewToHide.getAnimation() != null) return;

        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(250);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                if (viewToHide != null) {
                    viewToHide.setVisibility(View.GONE);
                }
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });

        viewToHide.startAnimation(anim);
    }


    /**
     * A non-null bundle means the fragment is being recreated, so the list and collage are read
     * back from the presenter. A null bundle means a fresh start, so any state left in the
     * presenter is deleted.
     */
    protected void restorePhotosState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPhotoList = getPresenter().restorePhotosState();
            mCollage = getPresenter().restoreCollageState();
        } else {
            getPresenter().deletePhotosState();
            getPresenter().deleteCollageState();
        }
    }


    private Action0 onNextChunkOfPhotoDataRequired() {
        return this::loadNextPartPhotos;
    }

    /**
     * A null next-page id means the last page has loaded, so the footer progress is hidden and
     * scroll paging stops. Otherwise the flag stops duplicate requests until a success or an error
     * clears it.
     */
    private void loadNextPartPhotos() {
        if (mNextPagePhotosId == null) {
            setPhotosProgressBarVisibility(false);
            mRecyclerView.removeOnScrollListener(mOnScrollPagingListener);
            return;
        }

        if (!mLoadingNextPage) {
            mLoadingNextPage = true;
            getPresenter().loadPhotos(mCurrentAlbumId, mNextPagePhotosId, mCurrentAlbumStorage);
            setPhotosProgressBarVisibility(true);
        }
    }

    private Action0 onNextChunkOfAlbumDataRequired() {
        return this::loadNextPartAlbums;
    }

    /**
     * Same scheme as the photo version, but this one tolerates a null RecyclerView before removing
     * the listener.
     */
    protected void loadNextPartAlbums() {
        if (mNextPageAlbumsId == null) {
            setAlbumProgressBarVisibility(false);
            if (mRecyclerView != null) {
                mRecyclerView.removeOnScrollListener(mOnScrollPagingListener);
            }
            return;
        }

        if (!mLoadingNextPage) {
            mLoadingNextPage = true;
            getPresenter().loadAlbums(mNextPageAlbumsId);
            setAlbumProgressBarVisibility(true);
        }
    }

    /**
     * A first-page load replaces both the connect panel and the grid with the full-size progress
     * container.
     */
    protected void showProgress() {
        mForProgress.setVisibility(View.VISIBLE);
        mLayoutConnect.setVisibility(View.GONE);
        vGrid.setVisibility(View.GONE);
    }

    /**
     * The parent fragment must be a PhotosMainFragment, or this cast throws. The count is shown as
     * 0 while disconnected. If both Facebook and Google apply, Facebook wins; if neither does, the
     * generic connect view is left as it is.
     */
    private void showConnect() {
        ((PhotosMainFragment)getParentFragment()).setPhotosCount( 0);

        mForProgress.setVisibility(View.GONE);
        mLayoutConnect.setVisibility(View.VISIBLE);
        vGrid.setVisibility(View.GONE);

        if (showFbConnect()) {
            connect.setVisibility(View.GONE);
            buttonFacebook.setVisibility(View.VISIBLE);

        } else if (showGoogleConnect()) {
            connect.setVisibility(View.GONE);
            buttonGoogle.setVisibility(View.VISIBLE);
        }
    }

    protected void showPhotosGrid() {
        ((PhotosMainFragment)getParentFragment()).setPhotosCount(getPresenter().getStorageCount());

        mForProgress.setVisibility(View.GONE);
        mLayoutConnect.setVisibility(View.GONE);
        vGrid.setVisibility(View.VISIBLE);
    }

    /**
     * The albums are shown in a vertical linear list. The old paging listener is removed first, so
     * only one listener is attached at a time.
     */
    protected void setRecyclerViewAlbumAdapter() {
        mRecyclerView.setAdapter(mAlbumAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        if (mOnScrollPagingListener != null) mRecyclerView.removeOnScrollListener(mOnScrollPagingListener);
        mOnScrollPagingListener = new OnScrollPaging(layoutManager, mAlbumAdapter, onNextChunkOfAlbumDataRequired());
        mRecyclerView.addOnScrollListener(mOnScrollPagingListener);
        // Cached albums are refilled only into an empty adapter, for example after the view is
        // recreated, so pages are not added twice.
        if(mAlbumAdapter!=null &&mAlbumAdapter.getPhotoCount()==0){
            if(mAlbumList!=null) {
                mAlbumAdapter.addAlbums(mAlbumList);
            }
        }
        // Scrolls back to the first album that was fully visible when an album was opened.
        if(recyclerViewLastPosition!=-1){
            mRecyclerView.scrollToPosition(recyclerViewLastPosition);
        }
        mTooltip.setVisibility(View.GONE);
    }

    /**
     * The listener is detached before the selection is cleared, so the clearing does not reach
     * updateBottomLayout. selectPhotos later reapplies storage and reattaches the listener.
     */
    protected void setRecyclerViewPhotosAdapter() {

        mPhotosAdapter.setSelectionListener(null);
        mPhotosAdapter.clearSelected();
        mRecyclerView.setAdapter(mPhotosAdapter);


        // The grid has three columns, so the span sizes returned below must stay between 1 and 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mPhotosAdapter == null) { // adapter is released in onDestroyView
                    return 1;
                }

                // view type 2 spans the whole row
                switch (mPhotosAdapter.getItemViewType(position)) {
                    case 1:
                        return 1;
                    case 2:
                        return 3;
                    default:
                        return 1;
                }
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);

        // The touch helper supplies drag selection, unless the product's collage is blocked.
        attachSwipeCallback();

        if (mOnScrollPagingListener != null) mRecyclerView.removeOnScrollListener(mOnScrollPagingListener);


        // Without a photo list, no paging listener is attached, so scrolling asks for no further
        // pages.
        if(mPhotoList!=null) {
            mOnScrollPagingListener = new OnScrollPaging(layoutManager, mPhotosAdapter, onNextChunkOfPhotoDataRequired());
            mRecyclerView.addOnScrollListener(mOnScrollPagingListener);
        }
        // As with albums, cached photos go only into an empty adapter so they are not added twice.
        if(mPhotosAdapter!=null &&mPhotosAdapter.getPhotoCount()==0){
            if(mPhotoList!=null) {
                mPhotosAdapter.addPhotos(mPhotoList);
            }
        }
        showTooltip();
    }

    /**
     * Does nothing if the tooltip is already fully shown. Each hint helper returns true only the
     * first time it shows its hint, and shouldShowTooltip is its negation. So when it is true,
     * nothing new was shown and the method returns without showing the container.
     */
    private void showTooltip() {
        if (mTooltip.getVisibility() == View.VISIBLE && mTooltip.getAnimation() == null) {
            return;
        }

        // Photo books get only the text hint and never the tooltip container.
        if (mProductCategory == ProductCategory.PHOTO_BOOK) {
            showHint();
            return;
        }

        boolean shouldShowTooltip;
        if (mProductCategory != null) {
            if (mProductCategory == ProductCategory.PRINT) {
                shouldShowTooltip = !showPressAndMoveHintIfNeeded();
            } else {
                if (mProduct != null && getPresenter().isItemCalendar(mProduct)) {
                    shouldShowTooltip = !showMoveHintIfNeeded();
                }else{
                    // The many-photos hint applies either when changing a photo inside an existing
                    // collage, or when starting fresh with no collage and a product whose collage
                    // is not blocked.
                    if((mChangePhoto && mCollage != null) || (!mChangePhoto && mCollage == null && mProduct != null && !getPresenter().isCollageBlocked(mProduct))) {
                        shouldShowTooltip = !showManyHintIfNeeded();
                    }else{
                        shouldShowTooltip=true;
                    }
                }
            }
        } else {
            shouldShowTooltip = !showMoveHintIfNeeded();
        }

        if (shouldShowTooltip) {
            return;
        }

        mTooltip.setVisibility(View.VISIBLE);

        // The handler is null while the view is detached. In that case no 5000 ms auto-hide is
        // scheduled, and the tooltip goes away only on scroll.
        if (mTooltip.getHandler() != null) {
            mTooltip.getHandler().postAtTime(
                    () -> {
                        if (mTooltip != null) {
                            hideTooltip();
                        }
                    },
                    SystemClock.uptimeMillis() + 5000
            );
        }

        // A new listener is added on each call that gets this far. It hides the tooltip once the
        // list scrolls off the top, then removes itself so it fires only once.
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

    /**
     * The flag is stored before the hint appears, so the book hint is shown at most once across
     * sessions, even if it is hidden straight away.
     */
    private void showHint() {
        if (getSettingsStorage().wasFillBookHintShown()) {
            return;
        }
        getSettingsStorage().setFillBookHintShown();

        // Non-breaking spaces join the three text parts so a line break cannot split them.
        new SpanHelper(getActivity(), mBookTip)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.book_please_select)
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.book_minimum)
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.book_29_photos)
                .setToTextView();

        mBookTip.setVisibility(View.VISIBLE);

        if (mBookTip.getHandler() != null) {
            mBookTip.getHandler().postAtTime(
                    () -> {
                        if (mBookTip != null) {
                            hideHint();
                        }
                    },
                    SystemClock.uptimeMillis() + 5000
            );
        }
    }

    private void hideHint() {
        if (mBookTip == null) {
            return;
        }

        mBookTip.setVisibility(View.GONE);
    }

    /**
     * Gated by the press-hint flag. Shows the move tooltip and returns true only on the first
     * call.
     */
    private boolean showMoveHintIfNeeded() {
        if (!getSettingsStorage().wasPressHintShown()) {
            getSettingsStorage().setPressHintShown();

            mTooltipMove.setVisibility(View.VISIBLE);
            return true;
        }

        return false;
    }

    /**
     * Gated by the move-hint flag. Also shows the move tooltip, and returns true only the first
     * time.
     */
    private boolean showPressAndMoveHintIfNeeded() {
        if (!getSettingsStorage().wasMoveHintShown()) {
            getSettingsStorage().setMoveHintShown();
            mTooltipMove.setVisibility(View.VISIBLE);
            return true;
        }

        return false;
    }

    private boolean showManyHintIfNeeded() {
        if (!getSettingsStorage().wasManyHintShown()) {
            getSettingsStorage().setManyHintShown();

            mTooltipMany.setVisibility(View.VISIBLE);
            return true;
        }

        return false;
    }

    /**
     * The host activity must be a BaseActivity, because the error is shown against its toolbar.
     */
    private void showError(String text) {
        BaseActivity baseActivity = (BaseActivity) getActivity();

        showErrorView(baseActivity.getToolbar(), text);
    }

    private void showError(int resId) {
        String message = getActivity().getString(resId);
        showError(message);
    }


    /**
     * The key argument is passed as the storage parameter of presenter.loadPhotos. The page token
     * is the current mNextPagePhotosId.
     */
    protected void loadPhotos(String albumId,String key ) {
        showProgress();
        getPresenter().loadPhotos(albumId, mNextPagePhotosId,key);
    }

    protected void loadAlbums(){
        showProgress();
        getPresenter().loadAlbums( mNextPageAlbumsId);
    }

    /**
     * The first page (mAlbumList is null) creates the list and clears the adapter, and later pages
     * append. The album adapter is installed once per visit to the album list, and the touch
     * helper moves to a dummy view so photo drag selection does not act on albums.
     */
    @Override
    public void onAlbumsLoadingSuccess(PagedResult<String, List<Album>> result) {


        mIsAccessGranted = true;
        mLogo.setImageResource(getLogoResId());

        mNextPageAlbumsId = result.getNextPageId();
        if(mAlbumList ==null){
            mAlbumList = new ArrayList<>();
            mAlbumAdapter.clearAlbums();
        }


        mAlbumList.addAll(result.getPageData());
        mAlbumAdapter.addAlbums(result.getPageData());

        showPhotosGrid();
        if (!mInInAlbums) {
            setRecyclerViewAlbumAdapter();
            mInInAlbums = true;
            if(mItemTouchHelper!=null){
                mItemTouchHelper.attachToRecyclerView(new DummyRecyclerView(getContext()));
            }
        }

        // Example: with 20 albums and the last fully visible one at position 7, 20 - 7 = 13 < 60,
        // so the next page is requested at once. This repeats until 60 items lie past it or no
        // next page remains. A result of -1 (nothing fully visible) counts as itemCount + 1.
        int itemCount = mAlbumAdapter.getItemCount();
        int lastof3 = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // The flag must be cleared before loadNextPartAlbums, or its guard would block the
        // prefetch.
        mLoadingNextPage = false;
        if (itemCount - lastof3 < 60) {
            loadNextPartAlbums();
        }
    }

    @Override
    public void onDestroyView() {

        // Moving the helper to a dummy view detaches it from the real RecyclerView before the
        // references are dropped.
        if(mItemTouchHelper!=null){
            mItemTouchHelper.attachToRecyclerView(new DummyRecyclerView(getContext()));
            mItemTouchHelper=null;
        }
        mOnScrollPagingListener=null;
        mPhotosAdapter=null;
        mAlbumAdapter=null;
        super.onDestroyView();
    }

    /**
     * Works the same way as the album path, but for the photo grid. The back arrow is shown only
     * outside Instagram, and selectPhotos runs after every page so newly added photos show their
     * stored selection.
     */
    @Override
    public void onPhotosLoadingSuccess(PagedResult<String, List<Photo>> result) {
        mIsAccessGranted = true;


        mNextPagePhotosId = result.getNextPageId();
        if(mPhotoList ==null){
            mPhotoList = new ArrayList<>();
            mPhotosAdapter.clearPhotos();
        }


        showPhotosGrid();

        mPhotoList.addAll(result.getPageData());
        mPhotosAdapter.addPhotos(result.getPageData());

        if (!mIsInPhotos) {
            setRecyclerViewPhotosAdapter();
            mIsInPhotos = true;
            if (!mIsInInstagram) {
                setHomeAsUp(View.VISIBLE);
            }
        }

        int itemCount = mPhotosAdapter.getItemCount();
        // The same 60-item prefetch rule as for albums, measured on the grid's layout manager.
        int lastof3 = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        mLoadingNextPage = false;
        if (itemCount - lastof3 < 60) {
            loadNextPartPhotos();
        }
        selectPhotos();
    }


    private IClickListener mClickListener = new IClickListener() {
        @Override public void onLongClick(int index) {

        }

        // A selected photo can always be deselected; a new one is selected only when canSelect
        // allows it.
        @Override public void onClick(int index) {
            hideTooltip();

            if (mPhotosAdapter.isIndexSelected(index)) {
                mPhotosAdapter.toggleSelected(index);
            } else if (canSelect(index)) {
                mPhotosAdapter.toggleSelected(index);
            }
        }
    };


    private AlbumsAdapter.OnAlbumClick mOnAlbumClickListener = new AlbumsAdapter.OnAlbumClick() {
        @Override
        public void onItemClick(View view, Album item) {

            // Remembers the album position for the return trip. Clearing mInInAlbums makes the
            // next album success reinstall the album list.
            recyclerViewLastPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            mCurrentAlbumId =item.id();
            mCurrentAlbumStorage=item.storage();
            loadPhotos(mCurrentAlbumId,mCurrentAlbumStorage);
            mInInAlbums=false;


        }


    };



    /**
     * The callback is used only to catch a touch. getMovementFlags starts drag selection at the
     * touched index and returns no flags, so nothing is really swiped or moved. The third argument
     * picks the drag mode: select if the photo is unselected, deselect if it is selected.
     */
    private void attachSwipeCallback() {
        if (isCollageBlocked(mProduct)) {
            return;
        }

        final ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, 0) {
            @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int index = viewHolder.getAdapterPosition();
                if ((canSelect(index) || mPhotosAdapter.isIndexSelected(index)) && !mBlockSelection) {
                    mRecyclerView.setDragSelectActive(true, index, !mPhotosAdapter.isIndexSelected(index));
                }
                hideTooltip();
                return makeMovementFlags(0, 0);
            }

            @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };

        mItemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBlockSelection = false;
    }




    /**
     * && binds tighter than ||. With the collage blocked, a new photo is selectable only while
     * storage is empty; for example, with a storage count of 1, an unselected index gives false.
     * Already selected photos always pass.
     */
    private boolean canSelect(int index) {
        if (isCollageBlocked(mProduct)) {
            return getPresenter().getStorageCount() < 1 && mPhotosAdapter.isIndexSelectable(index) || mPhotosAdapter.isIndexSelected(index);
        }

        return mPhotosAdapter.isIndexSelectable(index) || mPhotosAdapter.isIndexSelected(index);
    }

    @Override
    public void onPhotosLoadingError(Throwable error) {
        // The flag is cleared so paging can try again. An auth error switches to the connect
        // panel; other errors keep the grid and show a message.
        mLoadingNextPage = false;

        if (error instanceof PhotosRepositoryAuthRequiredException) {
            showConnect();
        } else {
            showPhotosGrid();
            showError(R.string.photos_error_load);
        }
    }


    @Override
    public void onAccountAccessError(Throwable error) {
        // Returns when the fragment is not attached, since showConnect needs the views and the
        // parent fragment.
        if (!isAdded()) return;

        showConnect();
        showError(R.string.photos_error_permissions);
    }

    @Override
    public void onAccountAccessGranted(String accountName, String accountType) {
        if (!isAdded()) return;

        // Starts loading the albums and records that access was granted.
        loadAlbums();
        mIsAccessGranted = true;
    }


    /**
     * Sends one event, named by product category, with the photo source as the "source" parameter.
     */
    private void logPhotoSelection() {

        Bundle bundle = new Bundle();
        bundle.putString("source",getPhotosSourceForAnalytics());

        if (mProductCategory == null) {
            logAnalyticsEvent("select_photo", bundle);
        } else if (mProductCategory == ProductCategory.PRINT) {
            logAnalyticsEvent("select_prints_photo", bundle);
        } else {
            logAnalyticsEvent("select_gifts_photo", bundle);
        }
    }

    private void logPhotoDeSelection() {

        Bundle bundle = new Bundle();
        bundle.putString("source",getPhotosSourceForAnalytics());

        if (mProductCategory == null) {
            logAnalyticsEvent("deselect_photo", bundle);
        } else if (mProductCategory == ProductCategory.PRINT) {
            logAnalyticsEvent("deselect_prints_photo", bundle);
        } else {
            logAnalyticsEvent("deselect_gifts_photo", bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // RESULT_OK requires a non-null intent and a loaded mPhotoList. The first photo whose URL
       // matches is replaced in the list, the adapter and storage, in that order, and the loop
       // then stops.
       if(requestCode==REQUEST_CODE &&resultCode== Activity.RESULT_OK){
           Photo p = data.getParcelableExtra("extraPhoto");
           for(int i =0;i<mPhotoList.size();i++){
               if(mPhotoList.get(i).url().compareTo(p.url())==0){
                   Photo oldP=mPhotosAdapter.getItem(i);
                   getPresenter().removePhotoFromStorage(oldP);
                   mPhotoList.remove(i);
                   mPhotoList.add(i,p);
                   mPhotosAdapter.swapPhoto(p);
                   getPresenter().addPhotoToStorage(p);
                   break;
               }
           }
       }
    }

    /**
     * Storage is synced from the adapter's selected and unselected photos. The change in count
     * sets how many events are logged: from 3 to 5 logs two selections, from 5 to 2 logs three
     * deselections, and no change logs nothing.
     */
    private void updateBottomLayout() {
        List<Photo> selectedList = mPhotosAdapter.getSelectedPhotos();
        List<Photo> unselectedList = mPhotosAdapter.getUnselectedPhotos();
        int prevSize = getPresenter().getStorageCount();

        getPresenter().addPhotosToStorage(selectedList);
        getPresenter().removePhotosFromStorage(unselectedList);

        int newSize = getPresenter().getStorageCount();

        int diff = newSize - prevSize;

        if (diff > 0) {
            for (int i = 0; i < diff; i++) {
                logPhotoSelection();
            }
        } else {
            for (int i = 0; i > diff; i--) {
                logPhotoDeSelection();
            }
        }

        ((PhotosMainFragment)getParentFragment()).setPhotosCount( getPresenter().getStorageCount());
    }



    @Override
    public void onPause() {
        super.onPause();

        // Writes the selection storage each time the fragment pauses.
        getPresenter().saveStorage();
    }



    private CustomDragSelectRecyclerViewAdapter.SelectionListener mPhotosSelectionListener = new CustomDragSelectRecyclerViewAdapter.SelectionListener() {
        @Override public void onDragSelectionChanged(int count) {
            updateBottomLayout();
        }
    };

    /**
     * The selection is set from storage before the listener is attached.
     */
    protected void selectPhotos() {
        LinkedHashSet<Photo> photos = getPresenter().getStorage();
        mPhotosAdapter.setSelected(photos);
        mPhotosAdapter.setSelectionListener(mPhotosSelectionListener);
    }

    protected abstract int getLogoResId();

    protected abstract boolean isItemPrintHorizontal(Product product);


    private void setPhotosProgressBarVisibility(boolean isVisible) {
        mPhotosAdapter.setProgressBarVisibility(isVisible);
    }

    private void setAlbumProgressBarVisibility(boolean isVisible) {
        mAlbumAdapter.setProgressBarVisibility(isVisible);
    }

    protected abstract Navigator getNavigator();

    public abstract SettingsStorage getSettingsStorage();

    /**
     * Requires the fragment's view to exist. The back arrow is optional in the layout.
     */
    protected void setHomeAsUp(Integer visibility) {
        ImageView base = (ImageView) getView().findViewById(R.id.toolbarBackArrow);
        if (base != null) {
            base.setVisibility(visibility);
        }
    }

    protected void setHomeAsUpIfHasProduct() {
        // INVISIBLE keeps the arrow's space. It is hidden only when there is no product and no
        // album is open.
        Integer v = mProduct == null && !mIsInPhotos ? View.INVISIBLE : View.VISIBLE;
        setHomeAsUp(v);
    }

    private boolean isCollageBlocked(Product product) {
        return getPresenter().isCollageBlocked(product);
    }
}
