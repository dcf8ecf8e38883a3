/*
 * RecyclerView adapter that shows a photo book's pages for reordering: the cover at position 0,
 * two blank filler cells at positions 1 and 2, then pages labelled from 1. Each photo cell loads a
 * thumbnail through Glide, sized to the page's print aspect and the cell width. A warning is shown
 * when Utils.isLowQuality rejects the image's resolution for the page size and the book's minimum
 * DPI. Tapping one photo and then another asks OnRunAnimationListener to animate the swap.
 * Positions passed to disableItems show no image and ignore selection until enablePhotos removes
 * them.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.PageSizes;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.photos.IClickListener;
import com.garlaro.empikfoto.ui.utils.BitmapOrientationStreamDecoder;
import com.garlaro.empikfoto.ui.utils.BitmapSizeFileDecoder;
import com.garlaro.empikfoto.ui.utils.BitmapSizeStreamDecoder;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerViewAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChangeOrderAdapter extends CustomDragSelectRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Number of blank cells after the cover; getItem, getItemCount and the page labels all offset
     * by it.
     */
    static final int EMPTY_FIELDS_COUNT = 2;

    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_EMPTY = 2;

    private final IClickListener mCallback;
    private OnRunAnimationListener mOnRunAnimationListener;
    private List<Photo> mPhotos;
    /**
     * Adapter position of the first tapped photo waiting for a second tap, or -1 when nothing is
     * selected.
     */
    private int mSelectedPosition = -1;
    private Product mBook;
    /**
     * Boxed adapter positions whose image is hidden and which can't be selected; contains and
     * remove match by value.
     */
    private List<Integer> mDisabledPhotos = new ArrayList<>();
    /**
     * Cached cell width in pixels, used as the square bound for thumbnails and masks; it is -1
     * until initImageViewWidth sets it.
     */
    private int mImageWidth = -1;

    ChangeOrderAdapter(Product book, IClickListener callback, OnRunAnimationListener onRunAnimationListener, List<Photo> photos) {
        mCallback = callback;
        mOnRunAnimationListener = onRunAnimationListener;
        mPhotos = photos;
        this.mBook = book;
    }

    /**
     * Position 0 maps to mPhotos[0] (the cover), and a position p of 3 or more maps to mPhotos[p -
     * 2], so position 3 reads index 1. getItem is only reached from onBind, which never runs for
     * positions 1 and 2.
     */
    private Photo getItem(int position) {
        if (position > 0) position -= EMPTY_FIELDS_COUNT;
        return mPhotos.get(position);
    }

    @Override
    public int getItemCount() {
        // For example, 10 photos give 12 items.
        return mPhotos.size() + EMPTY_FIELDS_COUNT;
    }

    /**
     * The Integer parameters select List.remove(Object), so these values are removed, not the
     * elements at these indexes; only the first occurrence of each value is removed.
     */
    void enablePhotos(Integer position, Integer toPosition) {
        mDisabledPhotos.remove(position);
        mDisabledPhotos.remove(toPosition);
    }

    /**
     * Both positions are autoboxed and appended, so a position added twice needs two enablePhotos
     * calls before it counts as enabled.
     */
    void disableItems(int fromPosition, int toPosition) {
        mDisabledPhotos.add(fromPosition);
        mDisabledPhotos.add(toPosition);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Filler cells are a bare View with no layout and no bindings.
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(new View(parent.getContext()));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_change_order, parent, false);
            return new PhotoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == TYPE_EMPTY) return;

        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

        // A disabled position only hides its image. onBind is skipped, so no load starts, and the
        // warning, the checkbox and BaseViewHolder.mPosition keep their earlier values.
        if (mDisabledPhotos.contains(position)) {
            photoViewHolder.mPhoto.setVisibility(View.INVISIBLE);
        } else {
            onBind(photoViewHolder, holder, position);
        }

        if (position == 0) {
            photoViewHolder.mPageNumber.setText(R.string.book_cover);
        } else {
            // Position 3 shows page 1.
            photoViewHolder.mPageNumber.setText(String.valueOf(position - EMPTY_FIELDS_COUNT));
        }

        // This sets PhotoViewHolder's own mPosition, which its onClick reads.
        // BaseViewHolder.mPosition, which the async loads compare against, is set in onBind.
        photoViewHolder.mPosition = position;
    }

    private void onBind(PhotoViewHolder holder, RecyclerView.ViewHolder viewHolder, final int position) {
        holder.mPhoto.setVisibility(View.VISIBLE);

        final BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        // Cancels any request still aimed at this recycled ImageView before a new one starts.
        Glide.clear(baseViewHolder.mPhoto);
        // Async callbacks compare against this to tell that the holder has since been rebound to
        // another position.
        baseViewHolder.mPosition = position;
        final Photo photo = getItem(position);

        // Reset on every bind because holders are recycled; the warning is turned back on below
        // only if the quality check fails.
        baseViewHolder.mWarning.setVisibility(View.GONE);
        baseViewHolder.mCheckBox.setVisibility(View.VISIBLE);

        final Context context = getActivity(baseViewHolder.mPhoto.getContext());

        if (getActivity(context).isDestroyed()) return;

        // An edited image is loaded directly with no disk cache, and its quality is judged on its
        // edited dimensions.
        if (photo.editedUrl() != null) {
            baseViewHolder.mPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(context)
                    .load(photo.editedUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .listener(getOnBitmapReadyListener(baseViewHolder.mMask, baseViewHolder.mPhoto))
                    .into(baseViewHolder.mPhoto);

            if (Utils.isLowQuality(photo.photoState().editedWidth(), photo.photoState().editedHeight(), getItemWidth(position), getItemHeight(position), getItemMinDpi())) {
                baseViewHolder.mWarning.setVisibility(View.VISIBLE);
            }

        } else {
            // Unedited photos are judged on their original dimensions against the page size and
            // the book's minimum DPI.
            if (Utils.isLowQuality(photo.width(), photo.height(), getItemWidth(position), getItemHeight(position), getItemMinDpi())) {
                baseViewHolder.mWarning.setVisibility(View.VISIBLE);
            }

            final String url = photo.thumbnailUrl();
            // Remote thumbnails keep their source in the disk cache and decode to a
            // BitmapFactory.Options, whose outWidth and outHeight give the size; rotation is
            // passed as 0.
            if (url.startsWith("http")) {
                Glide.with(context)
                        .using(new StreamUriLoader(context), InputStream.class)
                        .from(Uri.class)
                        .as(BitmapFactory.Options.class)
                        .sourceEncoder(new StreamEncoder())
                        .cacheDecoder(new BitmapSizeFileDecoder())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .load(Uri.parse(url))
                        .into(new SimpleTarget<BitmapFactory.Options>() {
                            @Override
                            public void onResourceReady(BitmapFactory.Options resource, GlideAnimation<? super BitmapFactory.Options> glideAnimation) {
                                loadResizedImage(resource.outWidth, resource.outHeight, 0, context, url, baseViewHolder, position);
                            }
                        });

            } else {
                // Local thumbnails decode to an Integer used as rotation degrees. The stored photo
                // dimensions are used when both are nonzero; otherwise loadFileStreamSize reads
                // the size from the stream in a second pass.
                Glide.with(context)
                        .using(new StreamUriLoader(context), InputStream.class)
                        .from(Uri.class)
                        .as(Integer.class)
                        .sourceEncoder(new StreamEncoder())
                        .decoder(new BitmapOrientationStreamDecoder())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(Uri.parse(url))
                        .into(new SimpleTarget<Integer>() {
                            @Override
                            public void onResourceReady(Integer rotationDegrees, GlideAnimation<? super Integer> glideAnimation) {
                                if (photo.width() != 0 && photo.height() != 0) {
                                    loadResizedImage(photo.width(), photo.height(), rotationDegrees, context, url, baseViewHolder, position);
                                } else {
                                    loadFileStreamSize(rotationDegrees, context, url, baseViewHolder, position);
                                }
                            }
                        });
            }
        }
    }

    private PageSizes getPageSize(int position) {
        // Position 0 uses the cover's dimensions; every other position uses the inner page's.
        return position == 0 ? mBook.bookDefinition().coverDimens() : mBook.bookDefinition().pagesDimen();
    }

    private Float getItemWidth(int position) {
        return getPageSize(position).width();
    }

    private Float getItemHeight(int position) {
        return getPageSize(position).height();
    }

    private Integer getItemMinDpi() {
        return mBook.minDPI();
    }

    @Override
    public boolean isIndexSelectable(int index) {
        // Only photo cells are reported as selectable, so positions 1 and 2 are excluded.
        return getItemViewType(index) == TYPE_PHOTO;
    }

    private Integer getItemPrintX(int position) {
        return getPageSize(position).printX();
    }

    private Integer getItemPrintY(int position) {
        return getPageSize(position).printY();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain ends
     * without one.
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

    private void loadFileStreamSize(final int rotationDegrees, final Context context, final String url, final BaseViewHolder viewHolder, final int position) {
        // Stops when the holder has been rebound to another position since the load began.
        if (viewHolder.mPosition != position) return;

        Glide.with(context)
                .using(new StreamUriLoader(context), InputStream.class)
                .from(Uri.class)
                .as(BitmapFactory.Options.class)
                .sourceEncoder(new StreamEncoder())
                .decoder(new BitmapSizeStreamDecoder())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(Uri.parse(url))
                .into(new SimpleTarget<BitmapFactory.Options>() {
                    @Override
                    public void onResourceReady(BitmapFactory.Options resource, GlideAnimation<? super BitmapFactory.Options> glideAnimation) {
                        loadResizedImage(resource.outWidth, resource.outHeight, rotationDegrees, context, url, viewHolder, position);
                    }
                });
    }

    /**
     * Computes the decode size. Width and height are swapped for 90 or 270 degrees, the image is
     * trimmed to the page's printX:printY ratio, and it is then scaled so its longer side equals
     * mImageWidth. Example: a 4000x3000 image on a 2000:1000 page has a page ratio of 2 against a
     * bitmap ratio of 1.33, so the height becomes 2000; with mImageWidth 300 the divisor is 13.33,
     * which gives 300x150.
     */
    private void loadResizedImage(float imageWidth, float imageHeight, int rotationDegrees, Context context, String url, final BaseViewHolder holder, final int position) {
        if (holder.mPosition != position) return;


        if (rotationDegrees == 90 || rotationDegrees == 270) {
            float tmp = imageHeight;
            imageHeight = imageWidth;
            imageWidth = tmp;
        }

        float printY = getItemPrintY(position);
        float printX = getItemPrintX(position);
        float pageRatio = printX / printY;
        float bmpRatio = imageWidth / imageHeight;

        // A wider image keeps its height and loses width; otherwise it keeps its width and takes
        // the height the page ratio implies.
        if (bmpRatio > pageRatio) {
            imageWidth = imageHeight * pageRatio;
        } else {
            imageHeight = imageWidth / pageRatio;
        }

        // This must run before the divisions below, because mImageWidth may still be -1.
        initImageViewWidth(holder.mPhoto);

        final float widthRatio = imageWidth / mImageWidth;
        final float heightRatio = imageHeight / mImageWidth;
        // Dividing by the larger ratio makes the longer side exactly mImageWidth.
        float ratio = widthRatio > heightRatio ? widthRatio : heightRatio;

        final float finalWidth = imageWidth / ratio;
        final float finalHeight = imageHeight / ratio;

        holder.mPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // centerCrop together with the override size crops the bitmap to the page aspect computed
        // above.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .override((int) finalWidth, (int) finalHeight)
                .listener(getOnBitmapReadyListener(holder.mMask, holder.mPhoto))
                .into(holder.mPhoto);
    }

    /**
     * The listener only sizes the mask on success. Returning false in both callbacks leaves Glide
     * to set the drawable or the error on the target itself.
     */
    private RequestListener<String, GlideDrawable> getOnBitmapReadyListener(final View mask, final ImageView photo) {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                setMaskSize(resource, mask, photo);
                return false;
            }
        };
    }

    /**
     * Fits the drawable into a square photoWidth wide and gives the mask that size, using
     * mImageWidth while the view is still unmeasured. Example: with photoWidth 300 and a 300x150
     * drawable, 90000 is greater than 45000, so the height is 45000/300 = 150 and the width is
     * 300.
     */
    private void setMaskSize(GlideDrawable resource, View mask, ImageView photo) {
        int photoWidth = photo.getWidth();

        if (photoWidth == 0) {
            photoWidth = mImageWidth;
        }

        int height = resource.getIntrinsicHeight();
        int width = resource.getIntrinsicWidth();

        int scaledWidth = photoWidth * width;
        int scaledHeight = photoWidth * height;

        int maskWidth;
        int maskHeight;
        if (scaledWidth <= scaledHeight) {
            maskWidth = scaledWidth / height;
            maskHeight = photoWidth;
        } else {
            maskHeight = scaledHeight / width;
            maskWidth = photoWidth;
        }

        // Adds one pixel to any side shorter than the square, making up for truncation in the
        // integer divisions; in the example the height becomes 151.
        if (maskHeight < photoWidth) maskHeight++;
        if (maskWidth < photoWidth) maskWidth++;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maskWidth, maskHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mask.setLayoutParams(params);

        // The mask starts hidden; PhotoViewHolder.onClick shows it when the photo is selected.
        mask.setVisibility(View.GONE);
    }

    /**
     * Uses the view's measured width, or a third of the screen minus 5dp when the view is
     * unmeasured. The value is refreshed only while it is unset, zero or still that fallback, so a
     * real measured width is kept once it has been seen.
     */
    private void initImageViewWidth(View photo) {
        int defaultWidth = Utils.getScreenWidth(getActivity(photo.getContext())) / 3 - Utils.DPtoPX(5, getActivity(photo.getContext()).getResources());
        if (mImageWidth == -1 || mImageWidth == 0 || mImageWidth == defaultWidth) {
            mImageWidth = photo.getWidth();
            if (mImageWidth == 0) {
                mImageWidth = defaultWidth;
            }
        }
    }

    /**
     * runAnimation receives the two adapter positions to swap; onClick is called on every photo
     * tap, including taps on disabled positions.
     */
    public interface OnRunAnimationListener {
        void runAnimation(int fromPosition, int toPosition);

        void onClick();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 1 and 2 are empty fields following the cover
        if (position == 1) return TYPE_EMPTY;
        if (position == 2) return TYPE_EMPTY;

        return TYPE_PHOTO;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passes taps and long taps to mCallback with the current adapter position, and ignores them
     * while the holder has no position.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.photo)
        public ImageView mPhoto;

        @BindView(R.id.mask)
        public ImageView mMask;

        @BindView(R.id.checkBox)
        View mCheckBox;

        @BindView(R.id.warning)
        View mWarning;

        int mPosition = -1;

        BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (mCallback == null || position == RecyclerView.NO_POSITION) return;

            mCallback.onClick(position);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // Long taps are consumed even when they are ignored.
            if (mCallback == null || position == RecyclerView.NO_POSITION) return true;

            mCallback.onLongClick(position);
            return true;
        }
    }

    public class PhotoViewHolder extends BaseViewHolder {

        @BindView(R.id.page_number)
        TextView mPageNumber;

        /**
         * This is separate from BaseViewHolder.mPosition; it is set in onBindViewHolder and used
         * for tap selection.
         */
        int mPosition;

        PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Replaces the base onClick, so photo taps never reach mCallback, while long taps still
         * do.
         */
        @Override
        public void onClick(View v) {
            mOnRunAnimationListener.onClick();
            if (mDisabledPhotos.contains(mPosition)) return;
            // Two-tap swap: the first tap selects the photo and shows its mask, a second tap on
            // the same photo deselects it, and a tap on another photo calls runAnimation(from, to)
            // and clears the selection.
            if (mSelectedPosition == -1) {
                mSelectedPosition = mPosition;
                mMask.setVisibility(View.VISIBLE);
            } else {
                if (mSelectedPosition == mPosition) {
                    mMask.setVisibility(View.GONE);
                    mSelectedPosition = -1;
                } else {
                    mOnRunAnimationListener.runAnimation(mSelectedPosition, mPosition);
                    mSelectedPosition = -1;
                }
            }
        }
    }
}
