/*
 * Shows a list of photos in a grid, followed by one extra cell at the end that clears the
 * selection when tapped. The base adapter creates and binds the photo cells, and it also tracks
 * which of them are selected. The trailing cell has its own holder and can never be selected.
 * Photos come in through setData. swapPhoto replaces a photo whose url matches the one it is given
 * and marks that cell selected.
 */
package com.garlaro.empikfoto.ui.photo_storage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.base.BaseProductPhotoAdapter;
import com.garlaro.empikfoto.ui.photos.IClickListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class StorageAdapter extends BaseProductPhotoAdapter {

    /**
     * View type of the trailing cell; every photo cell uses type 1.
     */
    private static final int TYPE_BUTTON = 2;

    /**
     * setData stores the caller's list itself, not a copy, so the fragment and this adapter work
     * on the same list object.
     */
    private List<Photo> mPhotos;

    StorageAdapter(Product product, IClickListener itemListener, boolean isVariableProductSize, boolean isProductHorizontal) {
        super(product, itemListener, isProductHorizontal, isVariableProductSize);
    }

    public void setData(ArrayList<Photo> photos) {
        mPhotos = photos;
        notifyDataSetChanged();
    }

    @Override
    public Photo getItem(int index) {
        return mPhotos.get(index);
    }

    @Override
    public void swapPhoto(Photo selectedPhoto) {
        // Photos are matched by url with compareTo equal to zero, and only the first match is
        // replaced; if no url matches, nothing changes and nothing is redrawn.
        for (int i = 0; i < mPhotos.size(); i++) {
            if (mPhotos.get(i).url().compareTo(selectedPhoto.url()) == 0) {
                mPhotos.set(i, selectedPhoto);
                setSelected(i, true);
                notifyItemChanged(i);
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count is always one more than the number of photos. With 5 photos it is 6 and the
        // button sits at position 5; with no data yet it is 1, so the button alone is shown.
        return mPhotos == null ? 1 : mPhotos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the button, so photo indices run from 0 to getItemCount() -
        // 2.
        if (position == getItemCount() - 1) {
            return TYPE_BUTTON;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_storage_clear, parent, false);
        return new ButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            super.onBindViewHolder(holder, position);
        } else {
            // The button cell needs no data; tagging the holder on its view lets code that is
            // given only the view get back to the holder.
            holder.itemView.setTag(holder);
        }
    }

    @Override
    public boolean isIndexSelectable(int position) {
        // Only photo cells take part in selection, so drag selection started from the button
        // position is refused.
        return getItemViewType(position) == 1;
    }

    @Override
    public void setSelected(LinkedHashSet<Photo> selected) {
    }

    @Override
    public List<Photo> getUnselectedPhotos() {
        return null;
    }

    /**
     * An inner class rather than a static one, so the click can read and clear the enclosing
     * adapter's selection.
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The count is read before clearSelected, so the event reports how many photos this
            // tap deselected.
            int size = getSelectedCount();
            bundle.putInt("quantity", size);
            ((BaseActivity) v.getContext()).logAnalyticsEvent("deselect_photo", bundle);
            clearSelected();
        }
    }
}
