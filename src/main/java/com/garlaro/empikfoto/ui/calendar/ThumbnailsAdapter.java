/*
 * Shows a grid of photo thumbnails as square items of a fixed pixel size, marking photos already
 * used with an overlay and a check mark. Each bind starts a Glide load of the thumbnail URL with a
 * progress bar that hides once the load succeeds or fails. It also tags the item view with its
 * Photo so code handling the row can recover it.
 */
package com.garlaro.empikfoto.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;

import java.util.List;

public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ViewHolder> {

    private List<Photo> mPhotoList;
    /**
     * Positions of photos in mPhotoList that are already used; contains() boxes the int position,
     * so matching is by value.
     */
    private List<Integer> mPhotoUsedList;
    private Integer mImageSizeInPx;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;

        @BindView(R.id.mask)
        ImageView mMask;

        @BindView(R.id.checkBox)
        ImageView mCheckBox;

        @BindView(R.id.progress)
        ProgressBar mProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ThumbnailsAdapter(List<Photo> photoList, List<Integer> photoUsedList, Integer imageSizeInPx) {
        this.mPhotoList = photoList;
        this.mImageSizeInPx = imageSizeInPx;
        this.mPhotoUsedList = photoUsedList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Photo photo = mPhotoList.get(position);
        // New RelativeLayout params give both views the square size but carry no rules or margins
        // from the XML layout.
        holder.mImage.setLayoutParams(new RelativeLayout.LayoutParams(mImageSizeInPx, mImageSizeInPx));
        holder.mMask.setLayoutParams(new RelativeLayout.LayoutParams(mImageSizeInPx, mImageSizeInPx));
        holder.mProgress.setVisibility(View.VISIBLE);
        // Cancels any load still pending for this recycled view, so an older thumbnail cannot
        // arrive after the new one.
        Glide.clear(holder.mImage);
        Glide.with(holder.mImage.getContext()).load(photo.thumbnailUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .centerCrop()
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false from both callbacks leaves Glide's own handling in place, so
                    // it still sets the loaded image or any error drawable on the view.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.mProgress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.mProgress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.mImage);

        // Both views are shown or hidden on every bind so recycled holders do not keep a previous
        // row's marking.
        if (mPhotoUsedList.contains(position)) {
            holder.mMask.setVisibility(View.VISIBLE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mMask.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.GONE);
        }

        holder.itemView.setTag(photo);
    }

    @Override
    public int getItemCount() {
        return mPhotoList.size();
    }
}
