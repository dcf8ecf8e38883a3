/*
 * Recycler adapter for a growing list of album photos, with an optional extra row after the last
 * photo that shows a progress bar. Positions below the photo count have view type 1 and use the
 * base class's holders and binding. The position just past them becomes the progress row when it
 * is visible. Selection is kept by index in the base class; this class maps those indices back to
 * photos and matches incoming photos to rows by url.
 */
package com.garlaro.empikfoto.ui.photos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.base.BaseProductPhotoAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class OpenedAlbumAdapter extends BaseProductPhotoAdapter {

    /**
     * Photo rows use the literal type 1, so this value must stay different from 1.
     */
    static final int TYPE_PROGRESS_BAR = 2;
    private List<Photo> mPhotos = new ArrayList<>();
    /**
     * True by default, so the four-argument constructor always starts with the progress row shown.
     */
    private boolean mProgressVisible = true;

    public OpenedAlbumAdapter(Product product,
                              IClickListener iClickListener,
                              boolean isSelectable,
                              boolean isDraggable) {
        super(product, iClickListener, isDraggable, isSelectable);
    }

    public OpenedAlbumAdapter(Product product,
                              IClickListener iClickListener,
                              boolean isSelectable,
                              boolean showProgress,
                              boolean isDraggable) {
        super(product, iClickListener, isDraggable, isSelectable);
        mProgressVisible = showProgress;
    }

    public void clearPhotos() {
        mPhotos.clear();
        notifyDataSetChanged();
    }

    public void addPhotos(List<Photo> photos) {
        // A null list is ignored; an empty list still triggers a full refresh.
        if (photos == null) {
            return;
        }
        mPhotos.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * Update data set and view at appropriate position.
     *
     * @param photo Updated Photo object
     */
    @Override
    public void swapPhoto(Photo photo) {
        int count = mPhotos.size();
        // Rows are matched by equal url strings. Only the first match is replaced, marked selected
        // and redrawn, and a photo with no matching url changes nothing.
        for (int i = 0; i < count; i++) {
            if (mPhotos.get(i).url().compareTo(photo.url()) == 0) {
                mPhotos.set(i, photo);
                setSelected(i, true);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void setSelected(LinkedHashSet<Photo> photos) {
        // An empty set returns at once; otherwise each photo replaces the first row with the same
        // url and marks that index selected, with no notify call made in this method.
        if (photos.isEmpty()) {
            return;
        }

        LinkedHashSet<Photo> copy = new LinkedHashSet<>(photos.size());
        copy.addAll(photos);
        for (Photo photo : copy) {
            int count = mPhotos.size();
            for (int i = 0; i < count; i++) {
                if (photo.url().compareTo(mPhotos.get(i).url()) == 0) {
                    mPhotos.set(i, photo);
                    setSelected(i, true);
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View types other than 1 and the progress type get no holder and return null.
        switch (viewType) {
            case 1:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
            case TYPE_PROGRESS_BAR:
                View progress = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new ProgressViewHolder(progress);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder.getItemViewType() == 1) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public Photo getItem(int position) {
        // Non-photo positions give null. Example: with 3 photos and progress shown, position 3 is
        // the progress row, so getItem(3) returns null.
        if (isIndexSelectable(position)) {
            return mPhotos.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // The progress row adds one position. Example: 5 photos give 6 rows when shown and 5 when
        // hidden.
        return mProgressVisible ? mPhotos.size() + 1 : mPhotos.size();
    }

    public int getPhotoCount() {
        return mPhotos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first position at or past the photo count is treated as the progress row.
        return position < mPhotos.size() ? 1 : TYPE_PROGRESS_BAR;
    }

    public void setProgressBarVisibility(boolean show) {
        // Returning early when nothing changes avoids a needless full refresh.
        if (mProgressVisible == show) return;
        mProgressVisible = show;
        notifyDataSetChanged();
    }

    @Override
    public List<Photo> getSelectedPhotos() {
        Integer[] selectedIndices = getSelectedIndices();
        List<Photo> selectedPhotos = new ArrayList<>();
        for (Integer index : selectedIndices) {
            // Index -1 entries are skipped rather than used to read the list.
            if (index != -1) {
                selectedPhotos.add(mPhotos.get(index));
            }
        }

        return selectedPhotos;
    }

    @Override
    public List<Photo> getUnselectedPhotos() {
        List<Integer> selectedIndices = Arrays.asList(getSelectedIndices());
        List<Photo> unselectedPhotos = new ArrayList<>();
        for (int i = 0; i < mPhotos.size(); i++) {
            // A row counts as unselected when its index is absent from the selected indices and
            // the row holds a photo; null entries are left out.
            if (!selectedIndices.contains(i) && mPhotos.get(i) != null) {
                unselectedPhotos.add(mPhotos.get(i));
            }
        }
        return unselectedPhotos;
    }

    @Override
    public boolean isIndexSelectable(int position) {
        // Only photo rows can be selected; the progress row never can.
        return getItemViewType(position) == 1;
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_progress_bar)
        ProgressBar mProgressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            // Binding here fills mProgressBar as soon as the holder is created, before any bind
            // call.
            ButterKnife.bind(this, itemView);
        }

    }

}
