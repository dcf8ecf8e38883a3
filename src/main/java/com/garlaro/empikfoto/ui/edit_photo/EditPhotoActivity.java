/*
 * Loads one photo and shows it behind a crop frame with the product's print aspect ratio, lets the
 * user rotate, mirror and filter it, and returns an edited Photo. Control passes onCreate →
 * checkImageSize, which reads size and rotation → loadImage, which downsamples → an optional
 * presenter rotation → onBitmapReady → setImage → setImageDimensions, which pads the view to the
 * frame and installs a one-shot matrix listener that sets the initial zoom or restores a saved
 * one. Each edit re-renders a copy of mBitmap through the presenter, using the cumulative fields
 * mRotation, the two flip flags and mFilter. On save, the crop is measured in bitmap pixels,
 * converted to original-image pixels in onBitmapSaved, and returned as ordered operations plus a
 * PhotoState.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BitmapInformation;
import com.garlaro.empikfoto.domain.model.Filters;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.PhotoState;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.order.Croping;
import com.garlaro.empikfoto.domain.model.order.Filter;
import com.garlaro.empikfoto.domain.model.order.Flip;
import com.garlaro.empikfoto.domain.model.order.Operation;
import com.garlaro.empikfoto.domain.model.order.Rotation;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.BitmapSizeOrientationFileDecoder;
import com.garlaro.empikfoto.ui.utils.ParcelableMatrix;
import com.garlaro.empikfoto.ui.widget.AspectRatioGridView;

import java.io.InputStream;
import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EditPhotoPresenter.class)
public class EditPhotoActivity extends BaseActivity<EditPhotoPresenter> implements IOnFilterClickListener, EditPhotoView {

    /**
     * Used twice: as the medium zoom level relative to the minimum zoom, and as the cap on the
     * bitmap's long side relative to display height.
     */
    private static final float MAX_IMAGE_RATION = 1.5f;

    private static final String EXTRA_PRODUCT = "extraProduct";
    public static final String EXTRA_PHOTO = "extraPhoto";
    private static final String EXTRA_REMOVE_PREVIOUS = "extraRemovePrevious";

    /**
     * Print size extras; when one is absent, onCreate reads it as 1.
     */
    private static final String EXTRA_WIDTH = "extraWidth";
    private static final String EXTRA_HEIGHT = "extraHeight";

    static {
        // Runs once, when the class is initialised; if the native library cannot be found, class
        // initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Carries no product, so onCreate takes the frame ratio from these two size extras.
     */
    public static Intent createIntent(Context context, Photo photo, int productWidth, int productHeight) {
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        intent.putExtra(EXTRA_WIDTH, productWidth);
        intent.putExtra(EXTRA_HEIGHT, productHeight);
        return intent;
    }

    public static Intent createIntent(Context context, Photo photo, Product product, int productWidth, int productHeight) {
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        intent.putExtra(EXTRA_WIDTH, productWidth);
        intent.putExtra(EXTRA_HEIGHT, productHeight);

        intent.putExtra(EXTRA_PRODUCT, product);
        return intent;
    }

    /**
     * Carries no size extras; with a variable-size product, onCreate then falls back to a 1×1
     * frame.
     */
    public static Intent createIntent(Context context, Photo photo, Product product) {
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        intent.putExtra(EXTRA_PRODUCT, product);

        return intent;
    }

    /**
     * When this overload is not used, onCreate defaults mRemovePrevious to true.
     */
    public static Intent createIntent(Context context, Photo photo, Product product, boolean removePrevious) {
        Intent intent = createIntent(context, photo, product);
        intent.putExtra(EXTRA_REMOVE_PREVIOUS, removePrevious);

        return intent;
    }

    @BindView(R.id.photo_view)
    PhotoView   mPhotoView;
    @BindView(R.id.aspect_ratio_grid)
    AspectRatioGridView mAspectRatioGrid;
    @BindView(R.id.for_filters)
    LinearLayout   mForFilters;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    protected Product mProduct;
    protected Photo   mPhoto;
    /**
     * Every path through onCreate overwrites these; only their ratio is used, for the frame and
     * for the crop height.
     */
    float mWidth          = 15;
    float mHeight         = 10;
    /**
     * -1 until readState or restoreEditState sets it from a real zoom.
     */
    protected float mMinScale        = -1;
    protected int   mRotation        = 0;
    /**
     * Rotation read from image metadata; it is only set for photos whose source is "EMPIK" and is
     * undone on load, not stored in PhotoState.
     */
    protected int   mEmpikRotation   = 0;
    protected boolean mFlipHorizontal = false;
    protected boolean mFlipVertical   = false;
    protected Filters mFilter         = Filters.ORIGINAL;

    /**
     * Ensures the PhotoState carried by the photo is applied at most once; Icepick keeps it across
     * recreation.
     */
    protected boolean mEditedImageStateRestored = false;
    private   String  mUrl;
    protected boolean mRemovePrevious;

    private boolean mOnPauseCalled                = false;
    private boolean mRestoreImageViewAfterFilter  = false;
    /**
     * Not saved by Icepick; onCreate derives it from the presence of a saved Bundle.
     */
    private boolean mRestoreInstanceState=false;

    /**
     * Zoom snapshots taken by readState; restoreZoomState consumes them. Null means there is
     * nothing to restore, and both are always set or cleared together.
     */
    protected ParcelableMatrix baseMatrix;
    protected ParcelableMatrix suppMatrix;

    protected float mScaledVsOriginal;                      /* scaledSize = originalSize * mScaledVsOriginal */
    float mOriginalImageWidth;
    float mOriginalImageHeight;
    /**
     * Crop in bitmap pixels, kept from calculateAndSaveBitmap until the presenter calls
     * onBitmapSaved.
     */
    private int mFinalTranslationX;
    private int mFinalTranslationY;
    private int mFinalWidthInt;
    /**
     * Downsampled source after the metadata rotation; edits never modify it, only copies of it.
     */
    private Bitmap mBitmap;


    private OnMatrixChangedListener mOnMatrixChangedListener = new OnMatrixChangedListener() {
        @Override
        public void onMatrixChanged(RectF rect) {
            /**
             * Not exactly a proper solution, just make sure it is executed only once
             */
            if (mPhotoView.getScale() != 1) {
                // setImage resets the scale to 1, so this only reacts to the first matrix change
                // after a new image; later zoom changes return here until the listener is removed
                // below.
                return;
            }
            mPhotoView.setOnMatrixChangeListener(null);

            hideLoader();

            // Fits a box with the product ratio inside the displayed image. Example: a 1000×500
            // rect with a 15×10 product has ratio 1.5 < 2, so the box is 750×500 and scaleDiff =
            // max(1000/750, 500/500) ≈ 1.33; scaleDiff is never below 1.
            double aspectRatio = mWidth / mHeight;
            float viewRatio = rect.width() / rect.height();

            float scaleDiff;
            if (aspectRatio > viewRatio) {
                double width = rect.width();
                double height = width / aspectRatio;
                scaleDiff = (float) Math.max(rect.width() / width, rect.height() / height);
            } else {
                double height = rect.height();
                double width = height * aspectRatio;
                scaleDiff = (float) Math.max(rect.width() / width, rect.height() / height);
            }

            // After a filter or a state restore, the zoom snapshot is re-applied instead of the
            // initial fit; returning skips the initial scale levels, because restoreZoomState sets
            // its own.
            if (mRestoreImageViewAfterFilter) {
                mRestoreImageViewAfterFilter = false;
                restoreZoomState();
                return;
            }


            /**
             * First image scale
             */
            mPhotoView.setScaleLevels(scaleDiff, scaleDiff * MAX_IMAGE_RATION, scaleDiff * 2);
            // The initial fit sets the minimum zoom, centred and without animation; the medium and
            // maximum levels are 1.5× and 2× that value.
            mPhotoView.setScale(scaleDiff, rect.centerX(), rect.centerY(), false);
            // Posted so it runs after the scale above is applied. Both branches call
            // restoreImageState, whose callback sets mRestoreImageViewAfterFilter, so the listener
            // that setImage installs next takes the zoom-restore branch.
            mPhotoView.post(()->{
                if (!mEditedImageStateRestored) {
                    mEditedImageStateRestored = true;
                    if (restoreEditState()) {
                        restoreImageState();
                    }
                }

                // After recreation the edit fields come back from Icepick, but the bitmap is
                // rebuilt from scratch, so the edits must be rendered again.
                if(mRestoreInstanceState){
                    mRestoreInstanceState=false;
                    restoreImageState();
                }
            });

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the presenter and the extras are used below.
        getActivityComponent().inject(this);

        // The photo extra is required, since its url is dereferenced at once.
        mPhoto = getIntent().getParcelableExtra(EXTRA_PHOTO);
        mUrl = mPhoto.url();

        mProduct = getIntent().getParcelableExtra(EXTRA_PRODUCT);
        if (mProduct != null) {
            // Variable-size products take the frame from the size extras; fixed products take it
            // from their print dimensions, truncated to int.
            if (getPresenter().isVariableProductSize(mProduct)) {
                mWidth = getIntent().getIntExtra(EXTRA_WIDTH, 1);
                mHeight = getIntent().getIntExtra(EXTRA_HEIGHT, 1);
            } else {
                mWidth = mProduct.printX().intValue();
                mHeight = mProduct.printY().intValue();
            }
        } else {
            mWidth = getIntent().getIntExtra(EXTRA_WIDTH, 1);
            mHeight = getIntent().getIntExtra(EXTRA_HEIGHT, 1);
        }

        if(savedInstanceState!=null)
            mRestoreInstanceState=true;


        // When saved edits are going to be re-applied, the unedited image and grid stay hidden;
        // onBitmapRestored shows them again.
        if(mPhoto.photoState()!=null || mRestoreInstanceState){
            mPhotoView.setVisibility(View.INVISIBLE);
            mAspectRatioGrid.setVisibility(View.INVISIBLE);
        }

        mRemovePrevious = getIntent().getBooleanExtra(EXTRA_REMOVE_PREVIOUS, true);

        buildFiltersLayout();
        // Paired with hideLoader in the matrix listener, which runs once the first image has been
        // fitted.
        showLoader();

        // Posted to the view's queue, so the load starts after onCreate returns.
        mForFilters.post(new Runnable() {
            @Override
            public void run() {
                checkImageSize();
            }
        });
    }

    /**
     * Copies a previously saved edit into the fields and returns false when the photo carries
     * none. The filter is stored as an ordinal, so reordering Filters changes which filter comes
     * back, and an index out of range throws.
     */
    private boolean restoreEditState() {
        PhotoState photoState = mPhoto.photoState();
        if (photoState == null) {
            return false;
        }
        mEditedImageStateRestored = true;
        baseMatrix = photoState.baseMatrix();
        suppMatrix = photoState.supportMatrix();
        mRotation = photoState.rotation();
        mFlipHorizontal = photoState.flipHorizontal();
        mFlipVertical = photoState.flipVertical();
        mMinScale = photoState.minScale();
        mFilter = Filters.values()[photoState.filter()];

        return true;
    }


    private void checkImageSize() {
        // The posted runnable can run after the activity is gone, and no load must start then.
        if (isDestroyed()) {
            return;
        }
        // The first pass only decodes metadata (width, height, rotation) into BitmapInformation;
        // the pixels are loaded later, in loadImage.
        Glide.with(this)
                .using(new StreamUriLoader(this), InputStream.class)
                .from(Uri.class)
                .as(BitmapInformation.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new BitmapSizeOrientationFileDecoder())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .load(Uri.parse(mUrl))
                .into(new SimpleTarget<BitmapInformation>() {
                    @Override
                    public void onResourceReady(BitmapInformation bitmapData, GlideAnimation glideAnimation) {
                        if (mPhoto.source() != null && mPhoto.source().compareTo("EMPIK") == 0) {
                            mEmpikRotation = bitmapData.rotation();
                        }

                        // For 90° and 270°, width and height are swapped, so the originals
                        // describe the image as shown upright. Example: a 3000×4000 file with
                        // rotation 90 becomes 4000 wide and 3000 high.
                        if (bitmapData.rotation() == 90 || bitmapData.rotation() == 270) {
                            mOriginalImageWidth = bitmapData.height();
                            mOriginalImageHeight = bitmapData.width();
                        } else {
                            mOriginalImageWidth = bitmapData.width();
                            mOriginalImageHeight = bitmapData.height();
                        }

                        loadImage();
                    }
                });
    }

    private void loadImage() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The bitmap's long side is limited to 1.5× the display height, capped at 2047. Example: a
        // height of 1920 gives 2880, capped to 2047; a 4000×3000 image gets a scale of 2047/4000 ≈
        // 0.512, and 3000 × 0.512 ≈ 1535 fits, so the bitmap is 2047×1535.
        float maxDimension = size.y * MAX_IMAGE_RATION;

        if (maxDimension > 2047) {
            maxDimension = 2047;
        }

        mScaledVsOriginal = 1f;
        if (mOriginalImageWidth > maxDimension) {
            mScaledVsOriginal = maxDimension / mOriginalImageWidth;
        }
        // This check uses the already reduced factor, so when it replaces the factor, the result
        // fits both sides.
        if ((mOriginalImageHeight * mScaledVsOriginal) > maxDimension) {
            mScaledVsOriginal = maxDimension / mOriginalImageHeight;
        }

        int bitmapWidth = Math.round(mOriginalImageWidth * mScaledVsOriginal);
        int bitmapHeight = Math.round(mOriginalImageHeight * mScaledVsOriginal);


        // The size keeps the original ratio, so centerCrop trims at most a rounding pixel.
        // Skipping the memory cache means each call decodes a fresh bitmap.
        Glide.with(this).load(mUrl).asBitmap()
                .centerCrop()
                .override(bitmapWidth, bitmapHeight)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        mBitmap = bitmap;
                        // For EMPIK photos the dimensions swapped in checkImageSize are swapped
                        // back, and the presenter turns the bitmap by the negated metadata angle;
                        // the result arrives in onBitmapRotated.
                        if (mEmpikRotation != 0) {
                            if (mEmpikRotation == 90 || mEmpikRotation == 270) {
                                float width = mOriginalImageWidth;
                                mOriginalImageWidth = mOriginalImageHeight;
                                mOriginalImageHeight = width;
                            }
                            getPresenter().startBitmapRotation(bitmap, -mEmpikRotation);
                        }else{
                            onBitmapReady();
                        }
                    }
                });
    }

    @Override
    public void onBitmapRotated(Bitmap result) {
        // A failed rotation closes the editor without setting a result.
        if(result == null) {
            finish();
            return;
        }
        mBitmap = result;

        onBitmapReady();
    }

    private void onBitmapReady() {
        float aspectRatio = (float) mBitmap.getWidth() / mBitmap.getHeight();
        // A portrait bitmap (for example 1535×2047, ratio 0.75) for a horizontal print, on a photo
        // never edited before, is turned 90° through rotate, so the turn becomes part of mRotation
        // and of the saved state.
        if (getPresenter().isItemPrintHorizontal(mProduct) && mPhoto.editedUrl() == null && aspectRatio < 1) {
            rotate(90);
        } else {
            setImage(mBitmap);
        }

    }

    private void setImage(Bitmap bitmap) {
        // The scale is reset to 1 before the bitmap is set, so getDisplayRect gives the fitted
        // image, and the matrix listener's scale-1 check can fire.
        mPhotoView.setScaleLevels(1f, 1.5f, 2f);
        mPhotoView.setScale(1, false);
        mPhotoView.setImageBitmap(bitmap);

        setImageDimensions(mPhotoView.getDisplayRect());
    }

    /**
     * Inscribes the product-ratio box in the image rect, shrinks it by findOptimalScaleRatio, then
     * pads the PhotoView to that box and draws the grid just outside it.
     */
    private void setImageDimensions(RectF imageRect) {
        float aspectRatio = mWidth / mHeight;
        float viewRatio = imageRect.width() / imageRect.height();

        float width;
        float height;
        if (aspectRatio > viewRatio) {
            width = imageRect.width();
            height = width / aspectRatio;
        } else {
            height = imageRect.height();
            width = height * aspectRatio;
        }

        int borderSize = Math.round(getResources().getDimension(R.dimen.editor_line_size));

        // Example: a rect of 0–1000 × 0–800 with ratio 1.5 gives a 1000×667 box; with a 4 px
        // border, the ratio stops near 2.04, where the left margin round(500 − 490) − 8 becomes
        // positive.
        float ratio = findOptimalScaleRatio(borderSize, imageRect, width, height);

        // Offsets are half-extents (size/ratio) around the centre, so the padding is symmetric;
        // setPadding below reuses the left and top values for the right and bottom.
        int leftOffset = Math.round(imageRect.centerX() - (width / ratio));
        int topOffset = Math.round(imageRect.centerY() - (height / ratio));
        int rightOffset = Math.round(imageRect.centerX() + (width / ratio));
        int bottomOffset = Math.round(imageRect.centerY() + (height / ratio));

        mAspectRatioGrid.setGridDimensions(leftOffset - borderSize, topOffset - borderSize, rightOffset + borderSize, bottomOffset + borderSize, borderSize, R.drawable.editor_border, R.color.black_30_percent);

        mPhotoView.setPadding(leftOffset, topOffset, leftOffset, topOffset);
        mPhotoView.update();
        // Installed last, so the listener's first call sees the padded layout.
        mPhotoView.setOnMatrixChangeListener(mOnMatrixChangedListener);
    }

    // Smallest ratio (from 2.0 upward) that leaves a positive margin on both axes
    private float findOptimalScaleRatio(int margin, RectF imageRect, float width, float height) {
        // Starts just below 2.0, so the first pass tests 2.00, growing in 0.01 steps until both
        // margins exceed twice the border.
        float ratio = 1.99f;

        int leftMargin;
        int topMargin;
        do {
            ratio += 0.01f;
            leftMargin = Math.round(imageRect.centerX() - (width / ratio)) - (margin * 2);
            topMargin = Math.round(imageRect.centerY() - (height / ratio)) - (margin * 2);
        } while (leftMargin <= 0 || topMargin <= 0);
        return ratio;
    }


    /**
     * Snapshots the minimum zoom and both PhotoView matrices as 9-value arrays, in parcelable
     * form, for Icepick, PhotoState and restoreZoomState.
     */
    private void readState() {
        mMinScale = mPhotoView.getMinimumScale();
        Matrix base = new Matrix();
        Matrix supp = new Matrix();

        mPhotoView.getBaseMatrix(base);
        mPhotoView.getSuppMatrix(supp);


        float[] baseFloatArray = new float[9];
        float[] suppFloatArray = new float[9];

        base.getValues(baseFloatArray);
        supp.getValues(suppFloatArray);


        baseMatrix = new ParcelableMatrix(baseFloatArray);
        suppMatrix = new ParcelableMatrix(suppFloatArray);
    }

    /**
     * Used before rotating or mirroring, because the old zoom no longer matches the new geometry,
     * so the matrix listener falls back to the initial fit.
     */
    private void clearState() {
        baseMatrix = null;
        suppMatrix = null;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.edit_photo_title);
    }


    @Override
    public void onBackPressed() {
        // Closes without setResult, so the caller receives the default cancelled result.
        finish();
    }

    private void buildFiltersLayout() {
        // This activity is passed as the click listener, so each thumbnail tap lands in
        // onFilterClick.
        mForFilters.addView(new FilterView().getItem(this, Filters.ORIGINAL, mUrl, this));
        mForFilters.addView(new FilterView().getItem(this, Filters.GRAYSCALE, mUrl, this));
        mForFilters.addView(new FilterView().getItem(this, Filters.SEPIATONE, mUrl, this));
        mForFilters.addView(new FilterView().getItem(this, Filters.SUNSHINE, mUrl, this));
        mForFilters.addView(new FilterView().getItem(this, Filters.VINTAGE, mUrl, this));
    }

    @OnClick(R.id.save_button)
    protected void onSaveClick() {
        // A visible progress bar doubles as the busy flag, so taps during a render or save are
        // ignored.
        if (isProgressVisible()) {
            return;
        }

        showLoader();
        incrementIdling();
        logAnalyticsEvent("save_gifts_photo", null);
        calculateAndSaveBitmap();
    }

    private void calculateAndSaveBitmap() {

        // The drawable is a BitmapDrawable because every image reaches the view through
        // setImageBitmap.
        Bitmap bitmap = ((BitmapDrawable) mPhotoView.getDrawable()).getBitmap();

        RectF imageRect = mPhotoView.getDisplayRect();
        // The view size minus padding is exactly the crop box set up in setImageDimensions.
        float width = mPhotoView.getWidth() - mPhotoView.getPaddingLeft() - mPhotoView.getPaddingRight();
        float height = mPhotoView.getHeight() - mPhotoView.getPaddingTop() - mPhotoView.getPaddingBottom();
        float translateX = imageRect.left * -1;
        float translateY = imageRect.top * -1;
        // Divides view-space distances by the display scale to get bitmap pixels. Example: a
        // 2047-wide bitmap shown 1023.5 wide gives 0.5, so left = −100 becomes translationX 200,
        // and a 980 px box becomes 1960.
        float scaleRatio = imageRect.width() / bitmap.getWidth();

        int translationX = Math.round(translateX / scaleRatio);
        int translationY = Math.round(translateY / scaleRatio);
        int widthInt = Math.round(width / scaleRatio);
        int heightInt = Math.round(height / scaleRatio);

        if (translationX < 0) translationX = 0;
        if (translationY < 0) translationY = 0;
        if (widthInt > bitmap.getWidth()) widthInt = bitmap.getWidth();
        if (heightInt > bitmap.getHeight()) heightInt = bitmap.getHeight();


        // The crop is shifted back inside the bitmap, keeping its size. Example: 1960 + 200 >
        // 2047, so translationX becomes 87.
        if(widthInt + translationX > bitmap.getWidth())
            translationX = bitmap.getWidth() - widthInt;
        if(heightInt + translationY > bitmap.getHeight())
            translationY = bitmap.getHeight() - heightInt;

        mFinalTranslationX = translationX;
        mFinalTranslationY = translationY;
        mFinalWidthInt = widthInt;


        getPresenter().resizeAndSaveBitmap(bitmap,
                mFinalTranslationX,
                mFinalTranslationY,
                mFinalWidthInt,
                heightInt);
    }

    @Override
    public void onBitmapSaved(String newFilephoto){
        // A null path means the save failed, so the editor closes without setting a result.
        if(newFilephoto==null) {
            finish();
            return;
        }

        // Stores the current zoom in baseMatrix and suppMatrix for the PhotoState built below.
        readState();

        // Dividing by mScaledVsOriginal maps bitmap pixels back to original pixels. Example: 87 /
        // 0.512 ≈ 170.
        float originalTranslateX = mFinalTranslationX / mScaledVsOriginal;
        float originalTranslateY = mFinalTranslationY / mScaledVsOriginal;
        float originalWidth = mFinalWidthInt / mScaledVsOriginal;
        float originalHeight;

        int fHeightInt = (int) mOriginalImageHeight;
        int fWidthInt = (int) mOriginalImageWidth;

        // The crop was measured on the rotated bitmap, so the limits use the rotated original
        // size.
        if (mRotation == 90 || mRotation == 270) {
            fHeightInt = (int) mOriginalImageWidth;
            fWidthInt = (int) mOriginalImageHeight;
        }


        if (originalWidth > fWidthInt) originalWidth = fWidthInt;

        // The height comes from the product ratio, not from the measured box, so the crop keeps
        // the exact print aspect; if it is too tall, the width is derived from the full height
        // instead.
        originalHeight = mHeight * originalWidth / mWidth;

        if (originalHeight > fHeightInt) {
            originalWidth = mWidth * fHeightInt / mHeight;
            originalHeight = fHeightInt;
        }


        // The origin is moved back so the resized crop stays inside the image.
        if (originalTranslateY + originalHeight > fHeightInt)
            originalTranslateY = fHeightInt - originalHeight;
        if (originalTranslateX + originalWidth > fWidthInt)
            originalTranslateX = fWidthInt - originalWidth;


        // Corners in the order top-left, bottom-left, top-right, bottom-right.
        com.garlaro.empikfoto.domain.model.order.Margin translate1 = com.garlaro.empikfoto.domain.model.order.Margin.create(originalTranslateX, originalTranslateY);
        com.garlaro.empikfoto.domain.model.order.Margin translate2 = com.garlaro.empikfoto.domain.model.order.Margin.create(originalTranslateX, originalTranslateY + originalHeight);
        com.garlaro.empikfoto.domain.model.order.Margin translate3 = com.garlaro.empikfoto.domain.model.order.Margin.create(originalTranslateX + originalWidth, originalTranslateY);
        com.garlaro.empikfoto.domain.model.order.Margin translate4 = com.garlaro.empikfoto.domain.model.order.Margin.create(originalTranslateX + originalWidth, originalTranslateY + originalHeight);

        Croping croping = Croping.create(1, translate1, translate2, translate3, translate4);

        ArrayList<Operation> operations = new ArrayList<>(3);


        // The operations are listed as rotation, flip, crop, filter. The crop was measured after
        // rotation and mirroring, so it must follow them. The list grows past its initial capacity
        // when all four apply.
        if (mRotation != 0) {
            Rotation rotation = Rotation.create(mRotation, "CW");
            operations.add(Operation.create(null, null, rotation, null));
        }

        if (mFlipHorizontal || mFlipVertical) {
            Flip flip = Flip.create(mFlipHorizontal, mFlipVertical);
            operations.add(Operation.create(null, null, null, flip));
        }

        operations.add(Operation.create(croping, null, null, null));

        if (mFilter != Filters.ORIGINAL) {
            Filter filter = Filter.create(mFilter.getName());
            operations.add(Operation.create(null, filter, null, null));
        }

        // The filter is stored by ordinal, which restoreEditState reads back with
        // Filters.values().
        PhotoState photoState = PhotoState.create(
                baseMatrix, suppMatrix,
                mRotation, mFlipHorizontal, mFlipVertical,
                mFilter.ordinal(), mMinScale,
                mWidth, mHeight,
                operations, (int) originalWidth, (int) originalHeight);



        Photo photo = Photo.create(mPhoto, newFilephoto, photoState);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTO, photo);

        // Returns the new Photo to the caller under the same extra key that createIntent uses.
        setResult(RESULT_OK, intent);
        finish();
        forceDecrementIdling();
    }

    @Override
    protected void onPause() {
        // Snapshots the zoom so onResume can put it back.
        readState();

        mOnPauseCalled = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag limits the restore to a resume that follows a real pause, not the first resume
        // after onCreate.
        if (mOnPauseCalled) {
            mOnPauseCalled = false;
            restoreZoomState();
        }

        setAnalyticsScreenName("PhotoEdit");
    }

    /**
     * Re-applies the snapshot once: clearState afterwards makes a second call do nothing. The zoom
     * levels use the same 1×, 1.5× and 2× proportions as the initial fit.
     */
    private void restoreZoomState() {
        if (baseMatrix == null) {
            return;
        }
        mPhotoView.setScaleLevels(mMinScale, (float) (mMinScale * 1.5), 2f * mMinScale);
        mPhotoView.setMatrixes(baseMatrix.getMatrix(), suppMatrix.getMatrix());
        clearState();
    }

    private void resetImageView() {
        mPhotoView.setImageBitmap(null);
        // Padding is removed so setImage measures the display rect without the previous frame's
        // insets.
        mPhotoView.setPadding(0, 0, 0, 0);
    }

    private void showLoader() {
        // Each showLoader must be matched by hideLoader, so the idling counter returns to its
        // earlier value.
        incrementIdling();
        mProgressBar.setVisibility(View.VISIBLE);
        mPhotoView.setEnabled(false);
    }

    private void hideLoader() {
        mProgressBar.setVisibility(View.GONE);
        mPhotoView.setEnabled(true);
        decrementIdling();
    }

    private boolean isProgressVisible() {
        return mProgressBar.getVisibility() == View.VISIBLE;
    }

    private void changeBitmap() {
        // The presenter works on a mutable copy, so every render starts from the unedited source
        // plus the cumulative edit fields. The result arrives in onBitmapTransformed.
        Bitmap originalBitmap = mBitmap.copy(mBitmap.getConfig(), true);

        showLoader();
        getPresenter().transformBitmap(originalBitmap, mFilter, mRotation, mFlipHorizontal, mFlipVertical);
    }

    @Override
    public void onBitmapTransformed(Bitmap result) {
        try {
            resetImageView();
            // setImage reinstalls the matrix listener, which refits the image after a rotate or
            // flip, or restores the zoom after a filter change.
            setImage(result);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.button_rotate_cw)
    protected void onRotateCWClick() {
        if (isProgressVisible()) {
            return;
        }

        clearState();
        rotate(90);
    }

    private void rotate(int rotation) {
        if (mFlipHorizontal || mFlipVertical) {
            // When the image is mirrored, the visual rotation direction is inverted, so the stored
            // angle moves the other way.
            rotation *= -1;
        }
        mRotation += rotation;

        // Brings the angle back into range. Example: 0 − 90 gives 270, and 270 + 180 gives 450,
        // which becomes 90.
        if (mRotation < 0) {
            mRotation += 360;
        }
        if (mRotation > 360) {
            mRotation -= 360;
        }

        changeBitmap();
    }

    @OnClick(R.id.button_rotate_ccw)
    protected void onRotateCCWClick() {
        if (isProgressVisible()) {
            return;
        }

        clearState();
        rotate(-90);
    }

    @OnClick(R.id.button_mirror_vertical)
    protected void onFlipHorizontallyClick() {
        if (isProgressVisible()) {
            return;
        }

        clearState();

        mFlipHorizontal = !mFlipHorizontal;

        // Both mirrors together equal a 180° turn, so they are stored as rotation instead.
        // Example: 270 + 180 = 450, which becomes 90, with both flags cleared.
        if (mFlipHorizontal && mFlipVertical) {
            mFlipHorizontal = false;
            mFlipVertical = false;
            mRotation += 180;
            if (mRotation > 360) {
                mRotation -= 360;
            }
        }

        changeBitmap();
    }

    @OnClick(R.id.button_mirror_horizontal)
    protected void onFlipVerticallyClick() {
        if (isProgressVisible()) {
            return;
        }

        clearState();
        // Toggles only this flag before re-rendering.
        mFlipVertical = !mFlipVertical;
        changeBitmap();
    }

    @Override
    public void onFilterClick(Filters filter) {
        if (isProgressVisible()) {
            return;
        }

        // Re-selecting the current filter does nothing, so the image is not rendered again.
        if (mFilter == filter) {
            return;
        }


        // The zoom is captured before the re-render, and the flag makes the matrix listener
        // restore it instead of refitting.
        readState();

        mRestoreImageViewAfterFilter = true;

        mFilter = filter;

        Bundle bundle = new Bundle();

        // Filters with an empty name are logged as "normal".
        bundle.putString("filter_type", mFilter.getName().isEmpty() ? "normal" : mFilter.getName());
        logAnalyticsEvent("filtered_gifts_photo", bundle);

        changeBitmap();
    }

    /**
     * Renders the restored edit fields onto a copy of mBitmap; the result arrives in
     * onBitmapRestored.
     */
    public void restoreImageState(){
        Bitmap originalBitmap = mBitmap.copy(mBitmap.getConfig(), true);

        showLoader();

        getPresenter().restoreBitmapState(originalBitmap, mFilter, mRotation, mFlipHorizontal, mFlipVertical);
    }

    @Override
    public void onBitmapRestored(Bitmap result){
        try {
            // Shows the views hidden in onCreate, and sets the flag so the zoom stored in
            // baseMatrix is restored instead of the initial fit.
            mPhotoView.setVisibility(View.VISIBLE);
            mAspectRatioGrid.setVisibility(View.VISIBLE);
            mRestoreImageViewAfterFilter = true;
            resetImageView();
            setImage(result);
        } catch (Exception e) {
        }
    }

    @Override
    public void navigateBack() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the editor the same way as the back button, without a
        // result.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view bound with BindView above.
        return R.layout.activity_edit_photo;
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

}
