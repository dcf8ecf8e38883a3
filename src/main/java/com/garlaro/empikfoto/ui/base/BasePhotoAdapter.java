/*
 * Shows photos in a drag-select recycler view, loading each thumbnail with Glide and styling each
 * cell by whether it is selected. Selected cells show a check box. When subclasses supply product
 * dimensions and the product size is fixed, a selected cell can also show a low-quality warning,
 * based on the photo's pixel size against the product size and minimum DPI, and a mask that a
 * Glide listener sizes to the loaded image's aspect ratio. Subclasses provide the items, the
 * per-position product dimensions, selection updates and whether the mask appears. Taps and long
 * taps on a cell reach the click listener with the cell's adapter position.
 */
package com.garlaro.empikfoto.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.ui.photos.IClickListener;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BasePhotoAdapter extends CustomDragSelectRecyclerViewAdapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PHOTO = 1;

    /**
     * May be null, in which case the click handlers ignore taps.
     */
    private final IClickListener mCallback;

    private boolean mVariableProductSize;

    /**
     * When set, portrait photos have their width and height swapped before the quality check, so
     * they are judged as if rotated to landscape.
     */
    private boolean mIsProductPrintHorizontal;

    /**
     * Fallback square size for the mask when the photo view still reports zero width.
     */
    private int mImageWidth = -1;

    public BasePhotoAdapter(IClickListener callback, boolean isProductPrintHorizontal, boolean variableProductSize) {
        super();
        mCallback = callback;
        mIsProductPrintHorizontal = isProductPrintHorizontal;
        mVariableProductSize = variableProductSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every view type inflates the same item layout, with the inflater taken from the Activity
        // found by unwrapping the parent's context.
        final View view = LayoutInflater.from(getActivity(parent.getContext())).inflate(R.layout.item_opened_album, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        if (!(viewHolder instanceof BaseViewHolder)) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // Cancels any Glide load still pending for this recycled view, so an earlier item's image
        // cannot land in it.
        Glide.clear(holder.mPhoto);
        holder.mPosition = position;

        final Photo photo = getItem(position);
        // The warning is hidden first and shown again only by the quality checks below, so a
        // recycled cell never keeps a stale warning.
        holder.mWarning.setVisibility(View.GONE);
        // Unselected cells hide the mask and check box and show a center-cropped thumbnail.
        if (!isPhotoIndexSelected(position)) {
            holder.mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.mMask.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.GONE);
            Glide
                .with(getActivity(holder.mPhoto.getContext()))
                .load(photo.thumbnailUrl())
                .centerCrop()
                .into(holder.mPhoto);

        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            Activity activity = getActivity(holder.mPhoto.getContext());
            // Stops binding once the Activity is destroyed, so no Glide load is started for it.
            if (getActivity(activity).isDestroyed()) {
                return;
            }

            // Without product dimensions, or with a variable product size, no quality check runs;
            // the thumbnail loads and the listener sizes the mask once the image is ready.
            if (!hasDimens() || mVariableProductSize) {
                holder.mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with((Context) activity).load(photo.thumbnailUrl()).listener(getOnBitmapReadyListener(holder.mMask, holder.mPhoto)).into(holder.mPhoto);
            } else {
                // An edited image is shown whole (fit center) and bypasses Glide's disk cache; its
                // quality is judged from the edited dimensions stored in the photo state, not from
                // the original photo.
                if (photo.editedUrl() != null) {
                    holder.mPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    Glide
                        .with((Context) activity)
                        .load(photo.editedUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fitCenter()
                        .listener(getOnBitmapReadyListener(holder.mMask, holder.mPhoto))
                        .into(holder.mPhoto);

                    boolean isLowQuality = Utils.isLowQuality(photo.photoState().editedWidth(), photo.photoState().editedHeight(),
                        getItemWidth(position), getItemHeight(position), getItemMinDpi(position));

                    if (isLowQuality) {
                        holder.mWarning.setVisibility(View.VISIBLE);
                    }

                } else {

                    // An unedited photo is judged from its own pixel size, and the mask visibility
                    // is set here directly because no load listener is attached.
                    if (isLowQuality(photo, position)) {
                        holder.mWarning.setVisibility(View.VISIBLE);
                    }

                    holder.mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.mMask.setVisibility(showMaskOnImageLoadEnd() ? View.VISIBLE : View.GONE);
                    holder.mCheckBox.setVisibility(View.VISIBLE);
                    Glide
                        .with(getActivity(holder.mPhoto.getContext()))
                        .load(photo.thumbnailUrl())
                        .centerCrop()
                        .into(holder.mPhoto);
                }
            }
        }

    }

    public abstract boolean hasDimens();

    public abstract boolean showMaskOnImageLoadEnd();

    public abstract void swapPhoto(Photo photo);

    public abstract Float getItemWidth(int position);

    public abstract Float getItemHeight(int position);

    public abstract Integer getItemMinDpi(int position);

    public abstract Photo getItem(int position);

    /**
     * Returns false when either pixel dimension is missing or zero, so an unknown size never
     * raises a warning. Example: with horizontal prints on, a photo 3000 wide and 4000 high has a
     * ratio below one, so it is passed as 4000 by 3000.
     */
    private boolean isLowQuality(Photo photo, int position) {
        if (photo.width() == null || photo.height() == null || photo.width() == 0 || photo.height() == 0) {
            return false;
        }

        if (mIsProductPrintHorizontal) {
            if (photo.width() / photo.height() < 1.0f) {
                return Utils.isLowQuality(photo.height(), photo.width(),
                    getItemWidth(position), getItemHeight(position), getItemMinDpi(position));
            } else {
                return Utils.isLowQuality(photo.width(), photo.height(),
                    getItemWidth(position), getItemHeight(position), getItemMinDpi(position));
            }
        } else {
            return Utils.isLowQuality(photo.width(), photo.height(),
                getItemWidth(position), getItemHeight(position), getItemMinDpi(position));
        }
    }

    public boolean isPhotoIndexSelected(final int selectionPos) {
        return isIndexSelected(selectionPos);
    }

    public abstract void setSelected(final LinkedHashSet<Photo> photos);

    /**
     * Follows base contexts down the ContextWrapper chain until it finds an Activity, and returns
     * null if the chain ends without one.
     */
    private Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    /**
     * Both callbacks return false, so Glide still places the image or error into the view itself;
     * on success the mask is also resized to the loaded drawable.
     */
    private RequestListener<String, GlideDrawable> getOnBitmapReadyListener(final View mask, final ImageView photo) {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                setMaskSize(resource, mask, photo);
                return false;
            }
        };
    }

    private void setMaskSize(GlideDrawable resource, View mask, ImageView photo) {
        // Fit the mask to the drawable's aspect ratio within a square of the view's width
        int size = photo.getWidth();
        if (size == 0) {
            size = mImageWidth;
        }

        int h = resource.getIntrinsicHeight();
        int w = resource.getIntrinsicWidth();
        // Cross-multiplying compares aspect ratios without floats: byWidth <= byHeight means the
        // drawable is no wider than it is tall, so its height takes the full size. Example: size
        // 300 and a drawable 400 by 200 give byWidth 120000 > byHeight 60000, so the width is 300
        // and the height is 60000 / 400 = 150.
        int byWidth = size * w;
        int byHeight = size * h;
        int maskWidth;
        int maskHeight;
        if (byWidth <= byHeight) {
            maskWidth = byWidth / h;
            maskHeight = size;
        } else {
            maskHeight = byHeight / w;
            maskWidth = size;
        }

        // The side shorter than size grows by one pixel, so the example's height ends at 151,
        // while a side equal to size is left unchanged.
        if (maskHeight < size) {
            maskHeight++;
        }

        if (maskWidth < size) {
            maskWidth++;
        }

        RelativeLayout.LayoutParams paramsMask = new RelativeLayout.LayoutParams(maskWidth, maskHeight);
        // Centering the mask in the parent lines it up with the image, which the fit-center or
        // center-crop scaling also centers.
        paramsMask.addRule(RelativeLayout.CENTER_IN_PARENT);
        mask.setLayoutParams(paramsMask);
        mask.setVisibility(showMaskOnImageLoadEnd() ? View.VISIBLE : View.GONE);
    }

    public List<Photo> getSelectedPhotos() {
        // The indices are sorted in ascending order, so photos come back in adapter order rather
        // than in the order they were selected.
        List<Integer> indices = Arrays.asList(getSelectedIndices());
        Collections.sort(indices);
        List<Photo> photos = new ArrayList<>();
        for (int i : indices) {
            photos.add(getItem(i));
        }

        return photos;
    }

    public abstract List<Photo> getUnselectedPhotos();

    public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.photo) public ImageView mPhoto;

        @BindView(R.id.mask) public ImageView mMask;

        @BindView(R.id.checkBox) View mCheckBox;

        @BindView(R.id.warning) View mWarning;

        /**
         * Records the last bound position; the click handlers use getAdapterPosition instead.
         */
        int mPosition = -1;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // -1 is RecyclerView's NO_POSITION, reported when the holder has no current adapter
            // position; such taps are dropped.
            if (mCallback != null && position != -1) {
                mCallback.onClick(position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (mCallback != null && position != -1) {
                mCallback.onLongClick(position);
            }
            // Always returns true, which consumes the long press so that no ordinary click follows
            // it.
            return true;
        }
    }
}
