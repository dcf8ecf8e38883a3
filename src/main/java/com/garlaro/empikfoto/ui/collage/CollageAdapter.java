/*
 * Feeds a list of photos to a RecyclerView as square thumbnails. onCreateViewHolder inflates a
 * row, and its ViewHolder pulls in the ImageView through view binding. onBindViewHolder sizes that
 * image to mImageSizeInPx on both sides, loads the photo's thumbnail URL into it with Glide, and
 * tags the row with its Photo. The item count is the size of the list given to the constructor.
 */
package com.garlaro.empikfoto.ui.collage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;

import java.util.List;

class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.ViewHolder> {

    static final int IMAGE_VIEW_ID = R.id.collage_item;

    private List<Photo> mPhotoList;
    /**
     * Edge length in pixels of every thumbnail; it is unboxed in onBindViewHolder, so it must not
     * be null.
     */
    private Integer mImageSizeInPx;

    CollageAdapter(List<Photo> mPhotoList, Integer mImageSizeInPx) {
        super();
        this.mPhotoList = mPhotoList;
        this.mImageSizeInPx = mImageSizeInPx;
    }

    /**
     * Creates view for item on list
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // would add it to the parent twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collage, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Bind data to view
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Photo photo = mPhotoList.get(position);

        // Using one value for width and height keeps each cell square, e.g. 300 gives a 300x300
        // image whatever the photo's proportions.
        holder.mImage.setLayoutParams(new RelativeLayout.LayoutParams(mImageSizeInPx, mImageSizeInPx));

        // Caches on disk and in memory, shows the image without a fade, and centerCrop fills the
        // square by cutting off whatever overflows it.
        Glide.with(holder.mImage.getContext())
                .load(photo.thumbnailUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .centerCrop()
                .into(holder.mImage);

        // Code that only has the row view, such as a click or touch handler, can read back the
        // Photo it shows.
        holder.itemView.setTag(photo);
    }

    /**
     * Get photos total count
     */
    @Override
    public int getItemCount() {
        return mPhotoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collage_item) ImageView mImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
