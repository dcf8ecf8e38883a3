/*
 * Lists the photos held in the user's storage in a three-column grid, with all of them selected
 * when the screen first opens. The user deselects photos by tapping them, by dragging across them,
 * or with the clear cell at the end of the grid. Save writes the selected photos back to storage
 * through the presenter. Back deletes the edited files of listed photos that are not in storage
 * and clears Glide's memory cache. The photo list is shared with the adapter. The presenter
 * persists it across recreation: onCreate restores it or deletes a stale copy, and
 * onActivityCreated loads it from storage when nothing was restored.
 */
package com.garlaro.empikfoto.ui.photo_storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseFragment;
import com.garlaro.empikfoto.ui.photos.IClickListener;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerViewAdapter;
import com.garlaro.empikfoto.ui.widget.DummyRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(StoragePresenter.class)
public class StorageFragment extends BaseFragment<StoragePresenter> {

    /**
     * Only activity results carrying this request code are handled in onActivityResult.
     */
    private static final int REQUEST_CODE = 2356;
    @State
    protected Product mProduct;
    @BindView(R.id.recyclerView)
    CustomDragSelectRecyclerView mRecyclerView;
    @Inject
    Navigator mNavigator;
    /**
     * A value of -1 means no long-clicked position is pending; the field is saved and restored
     * with the rest of the instance state.
     */
    @State
    Integer mLongClickLastPosition = -1;
    /**
     * Not part of the Bundle state; it is persisted through the presenter in onSaveInstanceState
     * and reloaded in onCreate.
     */
    ArrayList<Photo> mPhotos;
    /**
     * The last known selection size, used as the baseline for working out how many photos a drag
     * deselected.
     */
    int mSelectedCount = 0;
    private StorageAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private CustomDragSelectRecyclerViewAdapter.SelectionListener mPhotosSelectionListener =
            new CustomDragSelectRecyclerViewAdapter.SelectionListener() {
                @Override
                public void onDragSelectionChanged(int newSelectionSize) {
                    // Example: a baseline of 5 and a new size of 3 give -2, so 2 deselections are
                    // logged and the baseline becomes 3. Growth in the selection is not logged.
                    mSelectedCount = newSelectionSize - mSelectedCount;
                    if (mSelectedCount < 0) {
                        logDeselectPhoto(-mSelectedCount);
                    }
                    mSelectedCount = newSelectionSize;
                }
            };
    private IClickListener mStorageListener = new IClickListener() {
        @Override
        public void onClick(int position) {
            mAdapter.toggleSelected(position);
        }

        @Override
        public void onLongClick(int position) {
        }
    };

    public static StorageFragment create(Product product) {
        StorageFragment storageFragment = new StorageFragment();
        // The product is set directly on the instance; after recreation it comes back through the
        // saved state.
        storageFragment.mProduct = product;
        return storageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        // Runs before onActivityCreated, so mPhotos is already restored or still null when the
        // adapter is built.
        restorePhotosState(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here rather than in onCreate because it needs the product and both layout flags
        // from the presenter.
        mAdapter = new StorageAdapter(mProduct, mStorageListener, getPresenter().isVariableProductSize(mProduct),
                getPresenter().isItemPrintHorizontal(mProduct));
        mRecyclerView.setAdapter(mAdapter);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // If nothing was restored, the list is seeded from storage. The stored set is copied into
        // an ArrayList because the adapter reads photos by index.
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
            mPhotos.addAll(getPresenter().getStoragePhotos());
        }

        mAdapter.setData(mPhotos);
        // A first start selects every photo. After recreation, the adapter brings back its own
        // selection from the Bundle it wrote in onSaveInstanceState.
        if (savedInstanceState == null) {
            mAdapter.selectAll();
        } else {
            mAdapter.restoreInstanceState(savedInstanceState);
        }
        // The baseline is taken and the listener attached only after selectAll or restore, so the
        // initial selection is never reported as a change.
        mSelectedCount = mAdapter.getSelectedCount();
        mAdapter.setSelectionListener(mPhotosSelectionListener);
        attachSwipeCallback();
    }

    protected void restorePhotosState(Bundle savedInstanceState) {
        // A recreated fragment takes the persisted list; a fresh start deletes any stale copy so
        // it cannot be picked up later.
        if (savedInstanceState != null)
            mPhotos = getPresenter().restorePhotosState();
        else
            getPresenter().deletePhotosState();
    }

    private void attachSwipeCallback() {
        // No drag or swipe directions are allowed. The callback only serves to start drag
        // selection from the touched cell, and it always returns no movement so cells never move.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, 0) {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // A drag starts from a photo cell, or from any cell that is already selected. The
                // last argument is true when the touched cell is not yet selected.
                if (canSelect(position) || mAdapter.isIndexSelected(position)) {
                    mRecyclerView.setDragSelectActive(true, position, !mAdapter.isIndexSelected(position));
                }
                return makeMovementFlags(0, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        mItemTouchHelper = new ItemTouchHelper(swipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onDestroyView() {

        if (mItemTouchHelper != null) {
            // Attaching the helper to a placeholder view detaches it from the real recycler view
            // before that view is destroyed.
            mItemTouchHelper.attachToRecyclerView(new DummyRecyclerView(getContext()));
            mItemTouchHelper = null;
        }

        super.onDestroyView();
    }

    private boolean canSelect(int index) {
        return mAdapter.isIndexSelectable(index);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_storage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpActionBar();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.storage_title);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selection goes into the Bundle, while the photo list, which may hold edited photos,
        // is persisted by the presenter.
        mAdapter.saveInstanceState(outState);
        getPresenter().savePhotosState(mPhotos);
    }

    private void logDeselectPhoto(int quantity) {
        Bundle bundle = new Bundle();
        bundle.putInt("quantity", quantity);
        logAnalyticsEvent("deselect_photo", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The result's photo is matched by url against the list. Matching entries are
            // replaced, and the adapter marks the swapped photo selected.
            Photo selectedPhoto = data.getParcelableExtra("extraPhoto");

            for (int i = 0; i < mPhotos.size(); i++) {
                if (mPhotos.get(i).url().compareTo(selectedPhoto.url()) == 0) {
                    mPhotos.set(i, selectedPhoto);
                    mAdapter.swapPhoto(selectedPhoto);
                }
            }
        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            // On cancel, the long-clicked photo is reselected if it had ended up deselected; -1
            // means there is nothing to undo.
            if (mLongClickLastPosition != -1 && !mAdapter.isIndexSelected(mLongClickLastPosition)) {
                mAdapter.toggleSelected(mLongClickLastPosition);
            }
        }
        // Cleared after every result, whatever its code.
        mLongClickLastPosition = -1;
    }

    @OnClick(R.id.save)
    protected void onSaveClick() {
        // The stored set becomes exactly the photos selected here; deselected photos are dropped
        // from storage.
        getPresenter().saveStoragePhotos(mAdapter.getSelectedPhotos());
        navigateBack();
    }

    @Override
    public boolean onBackPressed() {
        // Set difference by the photos' equality. Example: listed A, B and C with A and C in
        // storage leaves B, so only B's edited file is deleted.
        LinkedHashSet<Photo> unnecessaryPhotos = new LinkedHashSet<>();
        unnecessaryPhotos.addAll(mPhotos);
        unnecessaryPhotos.removeAll(getPresenter().getStoragePhotos());

        getPresenter().removeUnnecessaryPhotosFiles(unnecessaryPhotos);
        Glide.get(getActivity()).clearMemory();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsScreenName("ListSelectedPhoto");
    }

}
