/*
 * Drives a RecyclerView of photo-copy rows followed by one trailing add-more button row, keeping
 * each row's PhotoCopyModel in a shared list and reporting quantity, removal and edit events to an
 * AdapterListener. Each row's holder sends its clicks back to this adapter as a
 * PhotoCopyDataListener, which updates the list or the row's views and then forwards the event.
 * Binding a row starts an asynchronous Glide load that first reads the photo's size and rotation,
 * then waits until the image view has been measured. It then draws a product-shaped grid mask and
 * either shows the resized photo or rebuilds an edited photo from its stored crop, filter,
 * rotation and flips. Rows can be recycled in the middle of a load, so the later steps check the
 * holder's recorded position before touching its views.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.garlaro.empikfoto.domain.model.BitmapInformation;
import com.garlaro.empikfoto.domain.model.Filters;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.PhotoState;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.order.Croping;
import com.garlaro.empikfoto.domain.model.order.Operation;
import com.garlaro.empikfoto.ui.photos.RotateTransformation;
import com.garlaro.empikfoto.ui.utils.BitmapSizeOrientationFileDecoder;
import com.garlaro.empikfoto.ui.utils.ImageTransformations;
import com.garlaro.empikfoto.ui.utils.Utils;
import com.garlaro.empikfoto.ui.widget.AspectRatioGridView;

import java.io.InputStream;
import java.util.List;

class PhotoCopyEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PhotoCopyDataListener {

    private static final int ITEM_DETAILS = 1;
    private static final int ITEM_BUTTON = 2;

    private AdapterListener mListener;

    private List<PhotoCopyModel> mList;
    private Product mProduct;
    /**
     * Index of the single row whose delete confirmation is showing, or -1 for none.
     * onBindViewHolder reads it so that a rebound view shows the mask only on that row.
     */
    private int mCurrentItemRemovalPosition = -1;
    /**
     * Measured size of a row's image view, shared by all rows. It stays 0 until it is first
     * measured; after that every row reuses it.
     */
    private int mImageViewWidth;
    private int mImageViewHeight;
    /**
     * When true, the mask height target drops from 100dp to 92dp, the mask is pinned near the top,
     * and the retro group is shown once loading ends.
     */
    private boolean retroPrint;

    PhotoCopyEditAdapter(Product product, List<PhotoCopyModel> list, AdapterListener listener, boolean retroPrint) {
        mList = list;
        mProduct = product;
        mListener = listener;
        this.retroPrint = retroPrint;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;

        if (viewType == ITEM_BUTTON) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_copy_button,
                    parent, false);

            viewHolder = new ButtonViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_copy_edit,
                    parent, false);

            viewHolder = new ItemViewHolder(view, this);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the button. With an empty list getItemCount is 1, so position 0 is
        // the button and there is no photo row.
        return position == getItemCount() - 1 ? ITEM_BUTTON : ITEM_DETAILS;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == ITEM_BUTTON) return;

        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // A recycled view may still carry another row's state, so the delete mask, gradient, grid
        // mask and retro group are all reset here; later load steps turn back on the ones that
        // apply.
        if (position == mCurrentItemRemovalPosition) {
            viewHolder.mDeleteMask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mDeleteMask.setVisibility(View.GONE);
        }
        viewHolder.gradient.setVisibility(View.GONE);
        viewHolder.mMask.setVisibility(View.GONE);
        viewHolder.groupRetro.setVisibility(View.GONE);

        final PhotoCopyModel item = mList.get(position);

        setAmount(viewHolder.amount, item.photo().count());

        // Glide.clear cancels any request still aimed at this image view from an earlier position,
        // and mPosition lets pending callbacks notice that the view now belongs to another row.
        Glide.clear(viewHolder.mImage);
        viewHolder.mPosition = position;

        loadImage(viewHolder, item, position);

    }

    private void setAmount(TextView amount, int count) {
        amount.setText(count + "x");
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1; // +1 for the 'Add more' button
    }

    public PhotoCopyModel getItem(int position) {
        return mList.get(position);
    }

    /**
     * Replaces the model at position and rebinds that row, which restarts its image load.
     */
    void swapItems(int position, PhotoCopyModel item) {
        mList.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public void increaseQuantity(PhotoCopyModel item, TextView amount) {
        final Photo photo = item.photo();
        final int count = photo.count() + 1;
        final PhotoCopyModel newItem = PhotoCopyModel.create(Photo.create(photo, count), item);
        mList.set(mList.indexOf(item), newItem);
        setAmount(amount, count);
        mListener.increaseQuantity();
    }

    @Override
    public void decreaseQuantity(PhotoCopyModel item, TextView amount, View mask) {
        Photo photo = item.photo();
        final int count = photo.count();
        // A count of 1 never drops to 0; the tap opens the delete confirmation for that row
        // instead.
        if (count == 1) {
            startItemRemoving(item, mask);
        } else {
            int newCount = count - 1;
            final PhotoCopyModel newItem = PhotoCopyModel.create(Photo.create(photo, newCount), item);
            mList.set(mList.indexOf(item), newItem);
            setAmount(amount, newCount);
            mListener.decreaseQuantity();
        }
    }

    @Override
    public void removeItem(PhotoCopyModel item) {
        // The index is taken before remove so that notifyItemRemoved receives the row's old
        // position.
        int position = mList.indexOf(item);
        mList.remove(item);
        mCurrentItemRemovalPosition = -1;
        notifyItemRemoved(position);
    }

    @Override
    public void startItemRemoving(PhotoCopyModel item, View mask) {
        mask.setVisibility(View.VISIBLE);
        mListener.startItemRemoving(item);
        mCurrentItemRemovalPosition = mList.indexOf(item);
    }

    @Override
    public void stopItemRemoving(View mask) {
        mask.setVisibility(View.GONE);
        mListener.stopItemRemoving();
        mCurrentItemRemovalPosition = -1;
    }

    @Override
    public void onEditClick(PhotoCopyModel item) {
        mListener.onEditClick(item);
    }

    private void loadImage(final ItemViewHolder viewHolder, final PhotoCopyModel item, final int position) {
        setProgressVisible(viewHolder, true);

        String thumbnailUrl = item.photo().thumbnailUrl();

        // Edited photos load url(), and the crop-and-transform path later uses that same url;
        // unedited photos load thumbnailUrl().
        final String finalUrl = item.photo().editedUrl() != null ? item.photo().url() : thumbnailUrl;
        final Context context = viewHolder.itemView.getContext();

        // This first request only decodes the source into a BitmapInformation holding width,
        // height and rotation, with the source cached on disk. The pixels that are shown come from
        // a second request in loadResizedImage or loadEditedImage.
        Glide.with(context).using(new StreamUriLoader(context), InputStream.class)
                .from(Uri.class).as(BitmapInformation.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new BitmapSizeOrientationFileDecoder())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .load(Uri.parse(finalUrl))
                .into(new SimpleTarget<BitmapInformation>() {
                    @Override
                    public void onResourceReady(BitmapInformation resource, GlideAnimation glideAnimation) {

                        // empikRotation keeps the decoded rotation only for photos whose source is
                        // exactly EMPIK, and is 0 otherwise. c1Rotation keeps it only for urls
                        // that do not start with http, so remote images are treated as unrotated.
                        int empikRotation = item.photo().source() != null && item.photo().source().compareTo("EMPIK") == 0 ?
                                resource.rotation() : 0;
                        int c1Rotation = finalUrl.startsWith("http") ? 0 : resource.rotation();

                        initImageViewSize(resource.width(), resource.height(), c1Rotation, context, finalUrl, viewHolder, position, item.photo(), empikRotation);
                    }
                });
    }

    private void initImageViewSize(int width, int height, int rotation, Context context, String url, ItemViewHolder viewHolder, int position, Photo photo, int empikRotation) {
        // The size is measured once and cached. A row that is not laid out yet reports 0, so the
        // load waits for the next global layout, removes the listener so it fires only once, and
        // then continues with the freshly read size.
        if (mImageViewWidth != 0 && mImageViewHeight != 0) {
            loadResizedImage(width, height, rotation, context, url, viewHolder, position, photo, empikRotation);
        } else {
            readImageViewSize(viewHolder.mImage);

            if (mImageViewWidth != 0 && mImageViewHeight != 0) {
                loadResizedImage(width, height, rotation, context, url, viewHolder, position, photo, empikRotation);
            } else {
                viewHolder.mImage.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                readImageViewSize(viewHolder.mImage);
                                viewHolder.mImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                loadResizedImage(width, height, rotation, context, url, viewHolder, position, photo, empikRotation);
                            }
                        }
                );
            }
        }
    }

    private void readImageViewSize(ImageView imageView) {
        // Overwrites the shared size, so all rows are assumed to have image views of equal size.
        mImageViewWidth = imageView.getMeasuredWidth();
        mImageViewHeight = imageView.getMeasuredHeight();
    }

    private void loadResizedImage(int photoWidth, int photoHeight, int rotation, final Context context, final String url, final ItemViewHolder viewHolder, final int position, Photo photo, int empikRotation) {
        if (viewHolder.mPosition != position) return; // view recycled

        // Edited photos take the crop-replay path instead of the mask path below.
        if (photo.editedUrl() != null) {
            loadEditedImage(photoWidth, photoHeight, rotation, context, viewHolder, position, url, photo.photoState(), empikRotation);
            return;
        }

        float width, height;
        // For rotation 90 or 270 the decoded sizes are used as given; for any other rotation they
        // are swapped into width and height.
        if (rotation == 90 || rotation == 270) {
            height = photoHeight;
            width = photoWidth;
        } else {
            height = photoWidth;
            width = photoHeight;
        }

        float printY = mProduct.printY();
        float printX = mProduct.printX();
        // ratio is height over width of that oriented image, and productRatio is printX over
        // printY. The target box is targetImageHeight pixels tall (100dp, or 92dp for retro) and
        // has the product's aspect.
        float ratio = (float) height / width;
        float productRatio = printX / printY;

        float targetImageHeight = getTargetMaskHeight(viewHolder.mImage.getResources());
        float targetImageWidth = printX * targetImageHeight / printY;

        float resizedWidth;
        float resizedHeight;

        // The image is trimmed to productRatio along one side, and either branch yields a box
        // whose width over height equals productRatio. Example: width 4000, height 3000 and a
        // product of 10 by 15 give ratio 0.75 > 0.667, so the box is about 2667 by 4000.
        if (ratio > productRatio) {
            resizedWidth = width * productRatio;
            resizedHeight = width;
        } else {
            resizedWidth = height;
            resizedHeight = height / productRatio;
        }

        viewHolder.mImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Because the resized box and the target box share one aspect, scalex and scaley match,
        // and the grid below comes out at the target size. Example: a box of 2667 by 4000 and a
        // target of 200 by 300 px give both scales about 13.33, so the grid is 200 by 300.
        float scalex = resizedHeight / targetImageHeight;
        float scaley = resizedWidth / targetImageWidth;
        float scale0 = scaley > scalex ? scaley : scalex;    // image will be resized down to fit into target image view
        float scale1 = width / targetImageWidth;
        float scale2 = height / targetImageHeight;
        float scale3 = scale2 < scale1 ? scale2 : scale1;    // image can be cropped, maximum crop possible

        if (ratio < 1 && productRatio != 1) { //restrict portrait orientation only
            float reqW;
            float reqH;

            // Here the image is sized by scale3, so it covers the target and may extend past it. A
            // width larger than the image view is clamped, and the gradient is shown when that
            // clamp happens. The override passes height before width, and the image is rotated 90
            // degrees.
            reqW = width / scale3;
            reqH = height / scale3;
            // This branch passes height before width to isLowQuality, while the other branch
            // passes width before height; the warning follows the result.
            if (Utils.isLowQuality(photo.height(), photo.width(), mProduct.width(), mProduct.height(), mProduct.minDPI())) {
                viewHolder.warning.setVisibility(View.VISIBLE);
            } else {
                viewHolder.warning.setVisibility(View.GONE);
            }
            if (reqW > mImageViewWidth) {
                reqW = mImageViewWidth;
                viewHolder.gradient.setVisibility(View.VISIBLE);
            }
            if (reqH > mImageViewHeight)
                reqH = mImageViewHeight;
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override((int) reqH, (int) reqW)
                    .transform(new RotateTransformation(context, 90))
                    .listener(getProgressGoneListener(viewHolder))
                    .into(viewHolder.mImage);
        } else {
            float reqW;
            float reqH;

            // Here the image is fitted by scale0 so that it fits inside the target box, and the
            // result is then clamped to the image view.
            reqW = (height / scale0);
            reqH = (width / scale0);
            if (Utils.isLowQuality(photo.width(), photo.height(), mProduct.width(), mProduct.height(), mProduct.minDPI())) {
                viewHolder.warning.setVisibility(View.VISIBLE);
            } else {
                viewHolder.warning.setVisibility(View.GONE);
            }
            if (reqW > mImageViewWidth)
                reqW = mImageViewWidth;
            if (reqH > mImageViewHeight)
                reqH = mImageViewHeight;

            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(getProgressGoneListener(viewHolder))
                    .override((int) reqW, (int) reqH)
                    .into(viewHolder.mImage);
        }

        float gridWidth = resizedWidth / scale0;
        float gridHeight = resizedHeight / scale0;

        setMaskSize(viewHolder.mMask, (int) gridWidth, (int) gridHeight, mImageViewWidth, mImageViewHeight);

    }

    /**
     * Centres the grid in the container, then widens its bounds by the line gap on every side.
     * Example: a container of 400 by 300 and a grid of 200 by 300 give startX 100 and startY 0.
     * Retro prints replace the vertical centring with a fixed offset of 23dp plus one pixel, and
     * trim one pixel from the width and two from the height.
     */
    private void setMaskSize(AspectRatioGridView mask, float gridWidth, float gridHeight, float containerWidth, float containerHeight) {

        int startX = Math.round((containerWidth - gridWidth) / 2f);
        int startY = Math.round((containerHeight - gridHeight) / 2f);
        if (retroPrint) {
            startY = Math.round(Utils.DPtoPX(23f, mask.getResources())) + 1;
            startX += 1;
            gridWidth -= 1;
            gridHeight -= 2;
        }

        int gap = Math.round(mask.getResources().getDimension(R.dimen.photo_copy_edit_adapter_line));

        mask.setGridDimensions(startX-gap, startY-gap, (int) gridWidth + startX + gap, (int) gridHeight + startY + gap, gap,
                R.drawable.border_photo_selected, R.color.white_30_percent);
        mask.setVisibility(View.VISIBLE);
    }

    private float getTargetMaskHeight(Resources resources) {
        // Target mask height in pixels: 92dp for retro prints, 100dp otherwise.
        return Utils.DPtoPX(retroPrint ? 92 : 100, resources);
    }

    /**
     * Rebuilds an edited photo's preview. It sizes the mask as loadResizedImage does, reads the
     * crop rectangle from the photo state, loads the image scaled so that the crop spans the
     * target width, and hands the bitmap to transformImage.
     */
    private void loadEditedImage(int photoWidth, int photoHeight, int c1Rotation, final Context context,
                                 final ItemViewHolder viewHolder, final int position, final String url, final PhotoState photoState, int empikRotation) {

        if (viewHolder.mPosition != position) return;

        float width, height;

        // A rotation of 90 or 270 swaps the decoded sizes; any other rotation keeps them.
        if (c1Rotation == 90 || c1Rotation == 270) {
            width = photoHeight;
            height = photoWidth;
        } else {
            width = photoWidth;
            height = photoHeight;
        }

        float printY = mProduct.printY();
        float printX = mProduct.printX();
        float productRatio = printX / printY;

        float targetImageHeight = getTargetMaskHeight(viewHolder.mImage.getResources());
        float targetImageWidth = printX * targetImageHeight / printY;

        float resizedWidth;
        float resizedHeight;

        // As in loadResizedImage, the box is trimmed to productRatio, so the grid again matches
        // the target size.
        if (width / height > productRatio) {
            resizedWidth = height * productRatio;
            resizedHeight = height;
        } else {
            resizedHeight = width / productRatio;
            resizedWidth = width;
        }

        float scalex = resizedHeight / targetImageHeight;
        float scaley = resizedWidth / targetImageWidth;
        float scale0 = scaley > scalex ? scaley : scalex;    // image will be resized down to fit into target image view

        float gridWidth = resizedWidth / scale0;
        float gridHeight = resizedHeight / scale0;
        setMaskSize(viewHolder.mMask, (int) gridWidth, (int) gridHeight, mImageViewWidth, mImageViewHeight);

        Croping croping = null;
        // When several operations carry a crop, the last one wins.
        for (Operation operation : photoState.operations()) {
            if (operation.croping() != null) croping = operation.croping();
        }
        float top = croping.leftTop().y();
        float left = croping.leftTop().x();


        float croppedWidth =  croping.rightBottom().x() - left;
        float croppedHeight =  croping.rightBottom().y() - top;

        if (Utils.isLowQuality((int)  croppedWidth, (int) croppedHeight, mProduct.width(), mProduct.height(), mProduct.minDPI())) {
            viewHolder.warning.setVisibility(View.VISIBLE);
        } else {
            viewHolder.warning.setVisibility(View.GONE);
        }

        // Scales the photo so that the crop's width equals the target width. Example: a crop 1000
        // px wide and a target of 200 px give 0.2, so a 3000 by 2000 photo is requested at 600 by
        // 400.
        float croppedImageToTargetScale = targetImageWidth / croppedWidth;
        int targetWidth;
        int targetHeight;

        // The XOR is true when exactly one of empikRotation and c1Rotation is 90 or 270; in that
        // case the override swaps width and height.
        boolean bitmapWasRotated = isOrientationLandscape(empikRotation) ^ isOrientationLandscape(c1Rotation);

        if (bitmapWasRotated) {
            targetHeight = Math.round(photoWidth * croppedImageToTargetScale);
            targetWidth = Math.round(photoHeight * croppedImageToTargetScale);
        }
        else {
            targetHeight = Math.round(photoHeight * croppedImageToTargetScale);
            targetWidth = Math.round(photoWidth * croppedImageToTargetScale);
        }


        final float finalWidth = width;
        final float finalHeight = height;
        // The bitmap is kept out of Glide's memory cache. It is not shown directly but is passed
        // to transformImage after another recycling check.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .override(targetWidth, targetHeight)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RotateTransformation(context, -empikRotation))
                .listener(getProgressGoneBitmapListener(viewHolder))
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        if (viewHolder.mPosition != position) return;

                        transformImage(photoState, resource, viewHolder, top, left, croppedWidth, croppedHeight, finalWidth, finalHeight);
                    }


                });

    }

    /**
     * Applies the filter, rotation and flips to a mutable copy of the loaded bitmap and converts
     * the crop rectangle into that bitmap's pixels. It then draws the crop centred into a new
     * bitmap the size of the image view, with as much of the surrounding photo as fits.
     */
    private void transformImage(PhotoState photoState, Bitmap bitmap, ItemViewHolder viewHolder, float cropTop, float cropLeft,
                                float cropWidth, float cropHeight, float rotatedBitmapWidth, float rotatedBitmapHeight) {
        int rotate = photoState.rotation();
        boolean flipHorizontal = photoState.flipHorizontal();
        boolean flipVertical = photoState.flipVertical();
        // photoState.filter() is used as an index into Filters.values(), so it must lie within the
        // enum's range.
        Filters filter = Filters.values()[photoState.filter()];

        Bitmap filtered = transformBitmap(bitmap.copy(bitmap.getConfig(), true), filter, rotate, flipHorizontal, flipVertical);
        // scale maps crop coordinates into filtered-bitmap pixels. When rotate is 90 modulo 180,
        // the filtered width is divided by rotatedBitmapHeight instead.
        float scale = (float) filtered.getWidth() / rotatedBitmapWidth;
        if (rotate % 180 == 90) {
            scale = (float) filtered.getWidth() / rotatedBitmapHeight;
        }
        cropTop = Math.round(cropTop * scale);
        cropLeft = Math.round(cropLeft * scale);
        cropWidth = Math.round(cropWidth * scale);
        cropHeight = Math.round(cropHeight * scale);


        int topDiff = Math.round(mImageViewWidth - cropWidth);  // horizontal space around the crop in the image view
        int leftDiff = Math.round(mImageViewHeight - cropHeight); // vertical space around the crop in the image view

        int cropWidthI = Math.round(cropWidth);
        int cropHeightI = Math.round(cropHeight);
        int topDiffHalf = Math.round(topDiff / 2f);
        int leftDiffHalf = Math.round(leftDiff / 2f);

        int xResult = 0;
        int xSrc = 0;
        // Half the free space goes on each side. If the crop sits closer to the left edge than
        // that, the source starts at 0 and the drawing shifts right by the shortfall. Example: a
        // view of 400, crop width 200 and cropLeft 50 give topDiffHalf 100, so xSrc is 0, xResult
        // 50 and wResult 350.
        if (cropLeft >= topDiffHalf) { //there is left margin
            xSrc = Math.round(cropLeft - topDiffHalf);
        } else { //there is no enough left margin
            xResult = topDiffHalf - Math.round(cropLeft);
        }

        int wResult = cropWidthI + topDiff - xResult;
        int wSrc = wResult;
        // The source width is clamped so that it never runs past the bitmap's right edge.
        if (wResult + xSrc > filtered.getWidth()) {
            wSrc = filtered.getWidth() - xSrc;
        }


        // The gradient appears when some photo remains to the right of the drawn part. In the
        // example, a bitmap 600 px wide leaves 250 px, so the gradient shows.
        if (xSrc + wSrc < filtered.getWidth())
            viewHolder.gradient.setVisibility(View.VISIBLE);

        int yResult = 0;
        int ySrc = 0;
        // Vertical placement follows the same rules, using leftDiff and cropTop.
        if (cropTop >= leftDiffHalf) { //there is top margin
            ySrc = Math.round(cropTop - leftDiffHalf);
        } else { //there is no enough top margin
            yResult = leftDiffHalf - Math.round(cropTop);
        }

        int hResult = cropHeightI + leftDiff - yResult;
        int hSrc = hResult;
        if (hResult + ySrc > filtered.getHeight()) {
            hSrc = filtered.getHeight() - ySrc;
        }

        Rect srcRect = new Rect(xSrc, ySrc, xSrc + wSrc, ySrc + hSrc);
        // The destination uses the clamped source sizes, so drawBitmap does no scaling, and any
        // part of the new ARGB_8888 bitmap left uncovered stays transparent.
        Rect dstRect = new Rect(xResult, yResult, xResult + wSrc, yResult + hSrc);


        Bitmap result = Bitmap.createBitmap(mImageViewWidth, mImageViewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(filtered, srcRect, dstRect, null);
        viewHolder.mImage.setImageBitmap(result);
    }

    /**
     * Synchronized on the adapter, so transformations run one at a time; the steps apply in the
     * order filter, rotate, horizontal flip, vertical flip.
     */
    private synchronized Bitmap transformBitmap(Bitmap bitmap, Filters filter, int rotate, boolean flipHorizontal, boolean flipVertical) {
        return new ImageTransformations(bitmap)
                .addFilter(filter)
                .rotate(rotate)
                .flipHorizontal(flipHorizontal)
                .flipVertical(flipVertical)
                .getTransformedBitmap();
    }

    private boolean isOrientationLandscape(int rotation) {
        return rotation == 90 || rotation == 270;
    }

    /**
     * Both listeners only hide the spinner and show the image, on success or on failure. Returning
     * false leaves Glide to deliver the result to the target as usual.
     */
    private RequestListener<String, GlideDrawable> getProgressGoneListener(final ItemViewHolder viewHolder) {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean b) {
                setProgressVisible(viewHolder, false);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean b, boolean b1) {
                setProgressVisible(viewHolder, false);
                return false;
            }
        };
    }

    private RequestListener<String, Bitmap> getProgressGoneBitmapListener(final ItemViewHolder viewHolder) {
        return new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean b) {
                setProgressVisible(viewHolder, false);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean b, boolean b1) {
                viewHolder.progress.setVisibility(View.GONE);
                setProgressVisible(viewHolder, false);
                return false;
            }
        };
    }

    /**
     * While loading, the image is INVISIBLE rather than GONE, so it keeps its layout space. Retro
     * prints keep the retro group's space the same way, and other prints hide the group entirely.
     */
    private void setProgressVisible(ItemViewHolder viewHolder, boolean visible) {
        if (visible) {
            viewHolder.progress.setVisibility(View.VISIBLE);
            viewHolder.mImage.setVisibility(View.INVISIBLE);
            viewHolder.groupRetro.setVisibility(retroPrint ? View.INVISIBLE : View.GONE);
        } else {
            viewHolder.progress.setVisibility(View.GONE);
            viewHolder.mImage.setVisibility(View.VISIBLE);
            viewHolder.groupRetro.setVisibility(retroPrint ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Button row; its tap goes straight to the AdapterListener.
     */
    class ButtonViewHolder extends RecyclerView.ViewHolder {
        ButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.addMore)
        void onAddMore() {
            mListener.onAddMoreClick();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mask)
        AspectRatioGridView mMask;
        @BindView(R.id.photoCopyImage)
        ImageView mImage;
        @BindView(R.id.groupRemoveStop)
        Group mDeleteMask;
        @BindView(R.id.groupRetro)
        Group groupRetro;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.root)
        ConstraintLayout root;
        @BindView(R.id.gradient)
        View gradient;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.warning)
        View warning;

        /**
         * Position this holder was last bound to; the asynchronous image callbacks compare it with
         * their own position to detect that the view was recycled.
         */
        Integer mPosition;

        /**
         * The adapter itself, since onCreateViewHolder passes this.
         */
        private PhotoCopyDataListener mListener;

        ItemViewHolder(View itemView, PhotoCopyDataListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            groupRetro.setVisibility(retroPrint ? View.INVISIBLE : View.GONE);
        }

        @OnClick(R.id.increaseAmount)
        void increaseItemQuantity() {
            // Click handlers look up the model by getAdapterPosition at tap time, so they act on
            // the row's current data.
            mListener.increaseQuantity(mList.get(getAdapterPosition()), amount);
        }

        @OnClick(R.id.decreaseAmount)
        void decreaseItemQuantity() {
            mListener.decreaseQuantity(mList.get(getAdapterPosition()), amount, mDeleteMask);
        }

        @OnClick({R.id.crop, R.id.edit, R.id.mask})
        void onEditClick() {
            mListener.onEditClick(mList.get(getAdapterPosition()));
        }

        @OnClick(R.id.removeItem)
        void removeItem() {
            mListener.startItemRemoving(mList.get(getAdapterPosition()), mDeleteMask);
        }

        @OnClick(R.id.stopRemovingItem)
        void stopRemovingItem() {
            mListener.stopItemRemoving(mDeleteMask);
        }
    }
}
