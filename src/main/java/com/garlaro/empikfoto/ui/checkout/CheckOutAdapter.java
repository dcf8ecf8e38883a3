/*
 * Shows one square thumbnail per photo and marks each one by comparing its position with
 * mPhotoCurrent. The screen feeds setProgress, which redraws only the rows between the old and the
 * new current position. disableProgressChanges and enableProgressChanges wrap a period when
 * redraws are skipped, while setProgress still records the values. The list is held as given, so
 * the caller must notify the adapter after changing it.
 */
package com.garlaro.empikfoto.ui.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;

import java.util.List;

/**
 * Thumbnail strip of the upload screen: photos before the current one are marked sent, the
 * current one shows its progress, later ones are dimmed. Progress redraws can be switched off for
 * a moment so a smooth scroll is not interrupted.
 */
public class CheckOutAdapter extends RecyclerView.Adapter<CheckOutAdapter.ViewHolder> {

    /**
     * Alpha for photos that have not been sent yet.
     */
    private static final float PENDING_ALPHA = 0.4f;

    private final Context mContext;
    private final List<Photo> mPhotos;
    private final int mThumbSize;
    /**
     * Starts at 0, so the first row shows as current before any progress arrives.
     */
    private int mPhotoCurrent;
    private int mProgressCurrent;
    private boolean mProgressChangeEnabled = true;

    CheckOutAdapter(Context context, List<Photo> photos, int thumbSize) {
        mContext = context;
        mPhotos = photos;
        mThumbSize = thumbSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_out, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width and height are both forced to mThumbSize, so every row is square whatever the item
        // layout says.
        layoutParams.width = mThumbSize;
        layoutParams.height = mThumbSize;
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Photo photo = mPhotos.get(position);
        // The thumbnail is preferred, and the full url is the fallback when there is none.
        String url = photo.thumbnailUrl() != null ? photo.thumbnailUrl() : photo.url();
        // Glide cancels any earlier load into this reused ImageView before starting the new one.
        Glide.with(mContext).load(url).centerCrop().dontAnimate().into(holder.mImage);

        // Every branch sets alpha and both visibilities, so a recycled holder keeps nothing from
        // the row it showed before.
        if (position < mPhotoCurrent) {
            holder.mImage.setAlpha(1f);
            holder.mProgress.setVisibility(View.GONE);
            holder.mDone.setVisibility(View.VISIBLE);
        } else if (position == mPhotoCurrent) {
            holder.mImage.setAlpha(1f);
            holder.mProgress.setVisibility(View.VISIBLE);
            holder.mProgress.setProgress(mProgressCurrent);
            holder.mDone.setVisibility(View.GONE);
        } else {
            holder.mImage.setAlpha(PENDING_ALPHA);
            holder.mProgress.setVisibility(View.GONE);
            holder.mDone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

    /**
     * Stores the position and percent of the photo being sent; rows are redrawn only while
     * progress changes are enabled.
     */
    void setProgress(int photoCurrent, int progressCurrent) {
        // Example: previous 3, new 5 and 10 items give the rows 3 to 5, a count of 3. The same
        // index twice redraws just that row for the new percent.
        int previous = mPhotoCurrent;
        mPhotoCurrent = photoCurrent;
        mProgressCurrent = progressCurrent;
        // The values are stored even while disabled, so the redraw on enabling shows the latest
        // ones.
        if (!mProgressChangeEnabled) {
            return;
        }
        int from = Math.min(previous, photoCurrent);
        // Capped at the last index: a current position of 10 with 10 items gives 9. With an empty
        // list to is -1, so from <= to fails and nothing is notified.
        int to = Math.min(Math.max(previous, photoCurrent), getItemCount() - 1);
        if (from <= to) {
            notifyItemRangeChanged(from, to - from + 1);
        }
    }

    boolean isProgressChangeEnabled() {
        return mProgressChangeEnabled;
    }

    void disableProgressChanges() {
        mProgressChangeEnabled = false;
    }

    /**
     * Redraws everything, since changes made while disabled were not shown.
     */
    void enableProgressChanges() {
        mProgressChangeEnabled = true;
        // A full redraw covers every change skipped while disabled, since it is unknown which rows
        // those were.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;
        final ProgressBar mProgress;
        final ImageView mDone;

        ViewHolder(View itemView) {
            super(itemView);
            // These lookups return null if the item layout lacks the ids, and binding would then
            // fail.
            mImage = itemView.findViewById(R.id.check_out_item_image);
            mProgress = itemView.findViewById(R.id.check_out_item_progress);
            mDone = itemView.findViewById(R.id.check_out_item_done);
        }
    }
}
