/*
 * Shows one product preview: a mask image layered over a user photo, which is shown either as a
 * flat ImageView inside a RelativeLayout or through a CurvedImage. Product coordinates are turned
 * into pixels with mScale, the view width divided by a reference width. A photo loads through
 * Glide in stages. The first request reads size and rotation for http URLs, or only rotation for
 * local ones, and a size read follows when needed. The last request fetches a bitmap cropped to
 * the print aspect ratio and fitted to the view width. Each flat-photo stage stores its URL in a
 * field and checks it in the callback, so late results for replaced photos are dropped. ImageView
 * tags remember what is shown so repeated calls can return early. Progress, mask visibility and
 * mask background are switched as each load ends.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BitmapInformation;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.photos.RotateTransformation;
import com.garlaro.empikfoto.ui.utils.BitmapOrientationStreamCacheDecoder;
import com.garlaro.empikfoto.ui.utils.BitmapOrientationStreamCacheEncoder;
import com.garlaro.empikfoto.ui.utils.BitmapOrientationStreamDecoder;
import com.garlaro.empikfoto.ui.utils.BitmapSizeOrientationFileDecoder;
import com.garlaro.empikfoto.ui.utils.BitmapSizeStreamDecoder;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.io.InputStream;

/**
 * Callers must call setScale before the set*Params methods if they need a scale other than the
 * screen-based default, because those methods read mScale when they are called.
 */
public class CustomProductView extends FrameLayout {

    /**
     * Set through setIsProductCalendar. When true, hideProgress waits for both mask and photo
     * before revealing anything.
     */
    private boolean mIsProductCalendar;
    /**
     * Cleared when setMaskImageFromNetwork starts and set once its bitmap is applied. The
     * resource-based mask methods leave it untouched.
     */
    private boolean mIsMaskLoaded;
    /**
     * Cleared at the start of setPhotoImageNormal and setEditedPhoto, and set when their final
     * bitmap callback accepts a result.
     */
    private boolean mIsPhotoLoaded;

    // URLs of the latest requests; results for other URLs are ignored
    private String mHttpPhotoImageNormalUrl;
    private String mLocalPhotoImageNormalUrl;
    private String mEditedPhotoUrl;
    /**
     * Written only by the flat-photo size read. The curved overload of loadFileStreamSize neither
     * sets nor checks it.
     */
    private String mFileStreamSizeUrl;
    /**
     * Set just before the final resized-bitmap request and compared in getLoadResizedImage's
     * target.
     */
    private String mLoadResizedImageUrl;

    /**
     * Each request stores its target here next to the matching URL field, so a new call replaces
     * the reference to the previous target.
     */
    private SimpleTarget<BitmapInformation> mHttpPhotoImageNormalTarget;
    private SimpleTarget<Integer> mLocalPhotoImageNormalTarget;
    private SimpleTarget<Bitmap> mEditedPhotoTarget;
    private SimpleTarget<BitmapFactory.Options> mFileStreamSizeTarget;
    private SimpleTarget<Bitmap> mLoadResizedImageTarget;

    /**
     * When true, the mask gets a whiteFour background and progress is shown during a load. On
     * success the background becomes transparent through onImageLoaded.
     */
    private boolean mTransparentBgOnLoadEnd;

    /**
     * Reference width for product coordinates. With a 1080 px screen, mScale = 1080 / 1000 = 1.08.
     */
    private int mMaxWidth = 1000;
    /**
     * Pixel length that the longer side of a resized photo is fitted to in loadResizedImage and
     * loadResizedCurvedImage.
     */
    private int mViewWidth;
    /**
     * Multiplier from product units to pixels, used by every layout-params method and by mask
     * sizing.
     */
    private float mScale;

    private CurvedImage mPhotoImageCurved;
    private ImageView mPhotoImageNormal;
    private ImageView mMaskImage;
    private ProgressBar mProgress;
    private View mWarning;
    private RelativeLayout warningContainer;
    private Context mContext;

    /**
     * Public flag that callers set. Together with mIsProductCalendar it makes hideProgress wait
     * for both loads.
     */
    public boolean mIsPhotoAdded;

    public CustomProductView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Every other method dereferences the views bound here, so init must have run first. All three
     * constructors call it.
     */
    public void init() {
        inflate(mContext, R.layout.item_product_with_mask, this);
        mMaskImage = (ImageView) findViewById(R.id.image_mask);
        mPhotoImageNormal = (ImageView) findViewById(R.id.image_photo);
        mPhotoImageCurved = (CurvedImage) findViewById(R.id.image_photo_curved);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mWarning = findViewById(R.id.warning);
        warningContainer = findViewById(R.id.warningContainer);

        mViewWidth = Utils.getScreenWidth(mContext);
        // Default scale comes from the screen width. For example, 720 px gives 0.72.
        mScale = (float) mViewWidth / (float) mMaxWidth;
    }

    /**
     * Replaces both the fit width and the scale, measured against a caller-supplied reference.
     * setScale(540, 1200) gives mScale 0.45.
     */
    public void setScale(int scale, int defScale) {
        mViewWidth = scale;
        mScale = (float) scale / (float) defScale;
    }

    /**
     * Same as the two-argument form, with the 1000-unit reference. setScale(500) gives 0.5.
     */
    public void setScale(int scale) {
        mViewWidth = scale;
        mScale = (float) scale / (float) mMaxWidth;
    }

    /**
     * Calendar products always turn on the transparent-background behaviour as well. Calling
     * setTransparentBgOnLoadEnd(false) afterwards switches it off again.
     */
    public void setIsProductCalendar(boolean isProductCalendar) {
        mIsProductCalendar = isProductCalendar;

        setTransparentBgOnLoadEnd(true);
    }

    public void setTransparentBgOnLoadEnd(boolean setTransparentBgOnLoadEnd) {
        mTransparentBgOnLoadEnd = setTransparentBgOnLoadEnd;
    }

    /**
     * Nulling every tracked URL makes all pending flat-photo callbacks fail their URL check, so
     * their results are ignored. Bitmaps, tags and the curved-path requests are not touched.
     */
    public void clearPhotoLoad() {
        mEditedPhotoUrl = null;
        mHttpPhotoImageNormalUrl = null;
        mLocalPhotoImageNormalUrl = null;
        mFileStreamSizeUrl = null;
        mLoadResizedImageUrl = null;
    }

    /**
     * Sizes are rounded up with ceil, but margins are truncated. When the truncated margin drops a
     * fraction of .5 or more, the photo gets one extra pixel on that axis. Example: y·scale = 11.6
     * gives topMargin 11 and round 12, so height grows by 1.
     */
    public void setPhotoImageParams(float width, float height, float x, float y, boolean isCenterHorizontal) {
        int localPhotoWidth = (int) Math.ceil(width * mScale);
        int localPhotoHeight = (int) Math.ceil(height * mScale);

        if ((int) (y * mScale) < Math.round(y * mScale)) {
            localPhotoHeight += 1;
        }
        // In the centered case no left margin is applied, so only the top margin can need the
        // extra pixel.
        if (!isCenterHorizontal && (int) (x * mScale) < Math.round(x * mScale)) {
            localPhotoWidth += 1;
        }

        RelativeLayout.LayoutParams photoParams = new RelativeLayout.LayoutParams(localPhotoWidth, localPhotoHeight);
        photoParams.topMargin = (int) (y * mScale);

        RelativeLayout.LayoutParams outcomeParams = (RelativeLayout.LayoutParams) warningContainer.getLayoutParams();

        // The photo is centered inside its RelativeLayout parent, and that parent is made
        // wrap_content and centered in this FrameLayout. The cast on the next lines throws if the
        // parent is any other type.
        if (isCenterHorizontal) {
            photoParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            RelativeLayout relativeLayout = (RelativeLayout) mPhotoImageNormal.getParent();
            relativeLayout.setLayoutParams(layoutParams);
        } else {
            photoParams.leftMargin = (int) (x * mScale);
        }

        mPhotoImageNormal.setLayoutParams(photoParams);
        warningContainer.setLayoutParams(outcomeParams);

        // The progress bar takes the photo's pixel size and is centered only in the centered
        // layout. Otherwise its params are left unchanged.
        if (isCenterHorizontal) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(localPhotoWidth, localPhotoHeight);
            layoutParams.gravity = Gravity.CENTER;
            mProgress.setLayoutParams(layoutParams);
        }
    }

    /**
     * Unlike setPhotoImageParams, all four values here are truncated with no rounding correction.
     */
    public void setPhotoImageCurvedParams(float width, float height, float x, float y) {
        FrameLayout.LayoutParams photoParams = new FrameLayout.LayoutParams((int) (width * mScale), (int) (height * mScale));

        photoParams.leftMargin = (int) (x * mScale);
        photoParams.topMargin = (int) (y * mScale);
        mPhotoImageCurved.setLayoutParams(photoParams);
    }

    /**
     * Width and height are unboxed, so a null argument throws NullPointerException. Values are
     * truncated after scaling: 300 at scale 1.08 gives 324.
     */
    public void setMaskImageParams(Integer width, Integer height, boolean isCenterHorizontal) {
        int localMaskWidth = (int) (width * mScale);
        int localMaskHeight = (int) (height * mScale);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(localMaskWidth, localMaskHeight);
        if (isCenterHorizontal) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        mMaskImage.setLayoutParams(layoutParams);
    }

    /**
     * Tags are nulled so the next set* call cannot return early on a tag match. The mask stays
     * invisible and progress visible until a load reveals them.
     */
    public void clear() {
        mPhotoImageCurved.setImage(null, 1, 1.0f);
        mPhotoImageNormal.setImageBitmap(null);
        mMaskImage.setImageBitmap(null);

        mMaskImage.setVisibility(View.INVISIBLE);
        mPhotoImageNormal.setTag(null);
        mMaskImage.setTag(null);
        mProgress.setVisibility(View.VISIBLE);
    }

    /**
     * The flat ImageView is hidden and emptied before loading. These callbacks do not compare
     * against a stored URL, so each result is applied when it arrives. http URLs get their size
     * and rotation from the disk-cached source. Local URIs get only rotation, cached as a result,
     * and take their size from the Photo or from a file read.
     */
    public void setPhotoImageCurved(final Photo photo, final Integer curvedType, final Product product, final boolean horizontal) {
        mPhotoImageCurved.setVisibility(View.VISIBLE);
        mPhotoImageNormal.setVisibility(View.GONE);
        mPhotoImageNormal.setImageBitmap(null);
        final Context context = mMaskImage.getContext();

        // The "http" prefix also matches "https" URLs.
        if (photo.url().startsWith("http")) {
            Glide.with(context)
                    .using(new StreamUriLoader(context), InputStream.class)
                    .from(Uri.class)
                    .as(BitmapInformation.class)
                    .sourceEncoder(new StreamEncoder())
                    .cacheDecoder(new BitmapSizeOrientationFileDecoder())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .load(Uri.parse(photo.url())).into(new SimpleTarget<BitmapInformation>() {
                        @Override
                        public void onResourceReady(BitmapInformation bitmapInformation, GlideAnimation glideAnimation) {
                            // The boolean is true only when the photo's source equals the fixed
                            // string. It decides whether rotation is applied in
                            // loadResizedCurvedImage.
                            loadResizedCurvedImage(bitmapInformation.width(), bitmapInformation.height(), bitmapInformation.rotation(), context, photo.url(), product, curvedType, photo.source().equals("EMPIK"), horizontal);
                        }
                    });
        } else {
            Glide.with(context)
                    .using(new StreamUriLoader(context), InputStream.class)
                    .from(Uri.class)
                    .as(Integer.class)
                    .sourceEncoder(new StreamEncoder())
                    .cacheDecoder(new BitmapOrientationStreamCacheDecoder())
                    .encoder(new BitmapOrientationStreamCacheEncoder())
                    .decoder(new BitmapOrientationStreamDecoder())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .load(Uri.parse(photo.url())).into(new SimpleTarget<Integer>() {
                        @Override
                        public void onResourceReady(Integer rotation, GlideAnimation glideAnimation) {
                            // A width or height of 0 means the Photo does not know its size, so it
                            // is read from the stream instead.
                            if (photo.width() != 0 && photo.height() != 0) {
                                loadResizedCurvedImage(photo.width(), photo.height(), rotation, context, photo.url(), product, curvedType, false, horizontal);
                            } else {
                                // size unknown, read it from the file
                                loadFileStreamSize(rotation, context, photo.url(), product, curvedType, horizontal);
                            }
                        }
                    });
        }
    }

    /**
     * Curved-path size read. The decoder yields BitmapFactory.Options whose outWidth and outHeight
     * feed the resize. Disk caching is NONE, so each call reads the stream again.
     */
    private void loadFileStreamSize(int rotation, Context context, String url, Product product, Integer curvedType, boolean horizontal) {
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
                        loadResizedCurvedImage(resource.outWidth, resource.outHeight, rotation, context, url, product, curvedType, false, horizontal);
                    }
                });
    }

    /**
     * Loads an already edited image straight into the curved view, with no rotation or print-ratio
     * crop and with disk caching off. The curved view becomes visible only when the bitmap
     * arrives.
     */
    public void setPhotoImageCurvedEdited(String uri, final Integer curvedType, Product product) {

        mPhotoImageNormal.setVisibility(View.GONE);
        mPhotoImageNormal.setImageBitmap(null);

        Glide.with(mMaskImage.getContext())
                .load(uri)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        Bitmap photo;
                        // curvedType is unboxed for these comparisons, so a null value throws.
                        // Types other than 0 and 3 keep only the right half of the bitmap.
                        if (curvedType != 0 && curvedType != 3) {
                            photo = cutBitmap(resource);
                        } else {
                            photo = resource;
                        }

                        mPhotoImageCurved.setVisibility(View.VISIBLE);
                        mPhotoImageCurved.setImage(photo, curvedType, mScale);
                        mPhotoImageCurved.invalidate();

                        hideProgressCurved();
                    }
                });
    }

    /**
     * Returns without touching anything when the photo tag already equals photoURI.
     * getLoadResizedImage stores the bare URI in that tag after a successful load.
     */
    public void showProgress(String photoURI) {
        if (mPhotoImageNormal.getTag() != null && photoURI != null && mPhotoImageNormal.getTag().equals(photoURI)) {
            return;
        }

        mProgress.setVisibility(View.VISIBLE);
        mMaskImage.setVisibility(View.INVISIBLE);
        mPhotoImageNormal.setImageBitmap(null);
    }

    /**
     * Called from each load callback, so whichever of mask and photo finishes last reveals the
     * view. Example: for a calendar with mIsPhotoAdded true, a mask loaded before the photo
     * returns here, and the photo's callback later passes the check.
     */
    private void hideProgress() {

        if (mIsPhotoAdded && mIsProductCalendar && (!mIsMaskLoaded || !mIsPhotoLoaded)) {
            return;
        }

        mProgress.setVisibility(View.GONE);
        mMaskImage.setVisibility(View.VISIBLE);

        mPhotoImageNormal.setVisibility(View.VISIBLE);
    }

    /**
     * The curved path reveals without the calendar gate and always clears the mask background,
     * whatever mTransparentBgOnLoadEnd holds.
     */
    private void hideProgressCurved() {
        mProgress.setVisibility(View.GONE);
        mMaskImage.setVisibility(View.VISIBLE);
        mPhotoImageCurved.setVisibility(View.VISIBLE);

        mPhotoImageNormal.setVisibility(View.GONE);
        mMaskImage.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
    }

    public void setEditedPhoto(final String uri) {

        /* Don't load the same photo again. */
        if (mPhotoImageNormal.getTag() != null && mPhotoImageNormal.getTag().equals(uri)) {
            // Even on an early return the background is cleared, so a view left in the loading
            // colour is restored.
            if (mTransparentBgOnLoadEnd) {
                mMaskImage.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }

            return;
        }

        if (mTransparentBgOnLoadEnd) {
            mProgress.setVisibility(View.VISIBLE);
        }

        // The URL is recorded before the request so getEditedPhotoTarget can reject results for
        // any URI set later.
        mEditedPhotoUrl = uri;
        mEditedPhotoTarget = getEditedPhotoTarget(uri);

        // Tag and loaded flag are reset first, so showProgress and hideProgress see a photo that
        // is not yet loaded while the request runs.
        mPhotoImageNormal.setTag(null);
        mIsPhotoLoaded = false;
        mPhotoImageCurved.setVisibility(View.GONE);

        // Skipping both memory and disk cache means an edited file saved under an unchanged URI is
        // read again rather than served stale.
        Glide.with(mPhotoImageNormal.getContext())
                .load(uri)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mEditedPhotoTarget);
    }

    /**
     * Accepts a bitmap only if photoUri still equals mEditedPhotoUrl; compareTo returning 0 means
     * the strings are equal. FIT_XY stretches the bitmap to the box sized by setPhotoImageParams.
     * Unlike getLoadResizedImage, this target leaves the tag unset.
     */
    private SimpleTarget<Bitmap> getEditedPhotoTarget(final String photoUri) {
        return new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (mEditedPhotoUrl != null && mEditedPhotoUrl.compareTo(photoUri) == 0) {
                    mIsPhotoLoaded = true;
                    if (mTransparentBgOnLoadEnd) {
                        onImageLoaded();
                    }

                    mPhotoImageNormal.setScaleType(ImageView.ScaleType.FIT_XY);
                    mPhotoImageNormal.setImageBitmap(resource);
                    hideProgress();
                }
            }
        };
    }

    /**
     * hideProgress runs before the mask is set, so in the calendar case it may return early and
     * leave the reveal to a later callback.
     */
    public void setMaskImage(Integer mask) {
        hideProgress();
        setMaskImageWithoutHidingProgress(mask);
    }

    /**
     * Returns early when the same resource id is tagged and a drawable is still present. Otherwise
     * the tag is nulled first, so a decode in progress never looks finished.
     */
    public void setMaskImageWithoutHidingProgress(Integer mask) {
        float scale = 1 / mScale;

        if (mMaskImage.getTag() != null && mMaskImage.getTag().equals(mask) && mMaskImage.getDrawable() != null) {
            return;
        }

        mMaskImage.setTag(null);

        if (mTransparentBgOnLoadEnd) {
            mMaskImage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.whiteFour));
        }

        // When mScale is below 0.5, the resource is decoded with subsampling. inSampleSize =
        // round(√(1/mScale)). Example: mScale 0.25 gives scale 4, √4 = 2, so the mask decodes at
        // half its size.
        if (scale > 2.0f) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = (int) Math.round(Math.sqrt(scale));

            Bitmap mAddBitmap = BitmapFactory.decodeResource(mContext.getResources(), mask, options);

            mMaskImage.setImageBitmap(mAddBitmap);
            mMaskImage.setTag(mask);
        } else {
            mMaskImage.setImageResource(mask);
            mMaskImage.setTag(mask);
        }
    }

    public void setPhotoImageNormal(final Photo photo, float printX, float printY) {
        setPhotoImageNormal(photo, printX, printY, false);
    }

    /**
     * Takes the print dimensions from the product. Thumbnails are not used.
     */
    public void setPhotoImageNormal(Photo photo, Product product) {
        setPhotoImageNormal(photo, product.printX(), product.printY(), false);
    }

    /**
     * Http photos use the thumbnail URL only when useThumbnails is true. Local photos always use
     * photo.url().
     */
    public void setPhotoImageNormal(final Photo photo, float printX, float printY, boolean useThumbnails) {
        String urlToUse;

        if (photo.url().startsWith("http") && useThumbnails) {
            urlToUse = photo.thumbnailUrl();
        } else {
            urlToUse = photo.url();
        }

        // The tag string joins the URL with the print sizes. For example, URL "a.jpg" with 10.0
        // and 15.0 gives "a.jpg10.015.0", so a changed print size counts as a different photo.
        final String photoTag = urlToUse + printX + printY;

        if (mPhotoImageNormal.getTag() != null && mPhotoImageNormal.getTag().equals(photoTag)) {
            if (mTransparentBgOnLoadEnd) {
                mMaskImage.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }
            return;
        }

        if (mTransparentBgOnLoadEnd) {
            mProgress.setVisibility(View.VISIBLE);
            mMaskImage.setVisibility(View.INVISIBLE);

            mMaskImage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.whiteFour));
        }

        // The old bitmap and tag are cleared and mIsPhotoLoaded is reset before any request, so a
        // stale image is not shown while the new one loads.
        mPhotoImageNormal.setImageDrawable(null);
        mPhotoImageNormal.setTag(null);
        final Context context = mMaskImage.getContext();

        mIsPhotoLoaded = false;

        // The "https" check is already covered by the "http" prefix test.
        if (photo.url().startsWith("https") || photo.url().startsWith("http")) {
            // The URL recorded here is urlToUse, which may be the thumbnail. The target then
            // compares against that same string.
            mHttpPhotoImageNormalUrl = urlToUse;
            mHttpPhotoImageNormalTarget = getHttpPhotoImageNormalTarget(context, photo, printX, printY, urlToUse);

            Glide.with(context)
                    .using(new StreamUriLoader(context), InputStream.class)
                    .from(Uri.class)
                    .as(BitmapInformation.class)
                    .sourceEncoder(new StreamEncoder())
                    .cacheDecoder(new BitmapSizeOrientationFileDecoder())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .load(Uri.parse(urlToUse))
                    .into(mHttpPhotoImageNormalTarget);
        } else {
            // Local URIs read only their rotation here. Size comes from the Photo or from
            // loadFileStreamSize.
            mLocalPhotoImageNormalUrl = photo.url();
            mLocalPhotoImageNormalTarget = getLocalPhotoImageNormalTarget(context, photo, printX, printY);

            Glide.with(context)
                    .using(new StreamUriLoader(context), InputStream.class)
                    .from(Uri.class)
                    .as(Integer.class)
                    .sourceEncoder(new StreamEncoder())
                    .cacheDecoder(new BitmapOrientationStreamCacheDecoder())
                    .encoder(new BitmapOrientationStreamCacheEncoder())
                    .decoder(new BitmapOrientationStreamDecoder())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .load(Uri.parse(photo.url()))
                    .into(mLocalPhotoImageNormalTarget);
        }
    }

    /**
     * On a current result, it passes urlToUse on so the final resize loads the same URL whose size
     * and rotation were measured. The rotation flag is true only for the matching source string.
     */
    private SimpleTarget<BitmapInformation> getHttpPhotoImageNormalTarget(final Context context,
                                                                          final Photo photo,
                                                                          final float printX,
                                                                          final float printY,
                                                                          final String urlToUse) {
        return new SimpleTarget<BitmapInformation>() {
            @Override
            public void onResourceReady(BitmapInformation bitmapInformation, GlideAnimation glideAnimation) {
                if (mHttpPhotoImageNormalUrl != null && mHttpPhotoImageNormalUrl.compareTo(urlToUse) == 0) {
                    loadResizedImage(bitmapInformation.width(), bitmapInformation.height(), bitmapInformation.rotation(),
                            context, urlToUse, printX, printY, photo.source().equals("EMPIK"), photo.source());
                }
            }
        };
    }

    /**
     * A result is dropped if mLocalPhotoImageNormalUrl changed since the request. The Photo's own
     * size is used only when both dimensions are non-zero.
     */
    private SimpleTarget<Integer> getLocalPhotoImageNormalTarget(final Context context, final Photo photo, final float printX, final float printY) {
        return new SimpleTarget<Integer>() {
            @Override
            public void onResourceReady(Integer rotation, GlideAnimation glideAnimation) {
                if (mLocalPhotoImageNormalUrl != null && mLocalPhotoImageNormalUrl.compareTo(photo.url()) == 0) {
                    if (photo.width() != 0 && photo.height() != 0) {
                        loadResizedImage(photo.width(), photo.height(), rotation,
                                context, photo.url(), printX, printY, false, photo.source());
                    } else {
                        // size unknown, read it from the file
                        loadFileStreamSize(rotation, context, photo.url(), printX, printY, photo.source());
                    }
                }
            }
        };
    }

    /**
     * The URL is recorded before the request so getFileStreamSizeTarget can reject results that
     * arrive after another photo was requested.
     */
    private void loadFileStreamSize(int rotation, Context context, String url, float printX, float printY, String photoSource) {
        mFileStreamSizeUrl = url;
        mFileStreamSizeTarget = getFileStreamSizeTarget(context, rotation, printX, printY, url, photoSource);

        Glide.with(context)
                .using(new StreamUriLoader(context), InputStream.class)
                .from(Uri.class)
                .as(BitmapFactory.Options.class)
                .sourceEncoder(new StreamEncoder())
                .decoder(new BitmapSizeStreamDecoder())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(Uri.parse(url))
                .into(mFileStreamSizeTarget);
    }

    /**
     * Forwards outWidth and outHeight as the photo size. The rotation flag is always false here.
     */
    private SimpleTarget<BitmapFactory.Options> getFileStreamSizeTarget(final Context context, final int rotation, final float printX, final float printY, final String url, final String photoSource) {
        return new SimpleTarget<BitmapFactory.Options>() {
            @Override
            public void onResourceReady(BitmapFactory.Options options, GlideAnimation glideAnimation) {
                if (mFileStreamSizeUrl != null && mFileStreamSizeUrl.compareTo(url) == 0) {
                    loadResizedImage(options.outWidth, options.outHeight, rotation, context, url, printX, printY, false, photoSource);
                }
            }
        };
    }

    /**
     * Loads in two stages. The first request stores the source in the disk cache and gives its
     * size information, which is only used as a trigger. The second loads the bitmap at the scaled
     * mask size: for example, 1000 × 1.08 gives 1080 px wide. Only the first stage logs failures
     * to Crashlytics.
     */
    public void setMaskImageFromNetwork(final String photoURL, int maskWidth, int maskHeight) {
        mIsMaskLoaded = false;

        final Context context = mMaskImage.getContext();
        final Integer width = (int) (maskWidth * mScale);
        final Integer height = (int) (maskHeight * mScale);

        Glide.with(context)
                .using(new StreamUriLoader(context), InputStream.class)
                .from(Uri.class)
                .as(BitmapInformation.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new BitmapSizeOrientationFileDecoder())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .load(Uri.parse(photoURL)).into(new SimpleTarget<BitmapInformation>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                Crashlytics.log("setMaskImageFromNetwork onLoadFailed");
                Crashlytics.logException(e);
            }

            @Override
            public void onResourceReady(BitmapInformation bitmapInformation, GlideAnimation glideAnimation) {
                Glide.with(context)
                        .load(photoURL)
                        .asBitmap()
                        .override(width, height)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Sets the flag before hideProgress so the calendar gate can see
                                // the mask as loaded.
                                mIsMaskLoaded = true;
                                mMaskImage.setImageBitmap(resource);
                                hideProgress();
                            }
                        });
            }
        });
    }

    /**
     * Fits the photo to the view in three steps. First it crops to the print aspect ratio, then
     * scales so the longer side equals mViewWidth, then requests that size. Example: a 4000×3000
     * photo with rotation 0 and print 10×15 has ratio 1.33 > 0.67. The crop gives 2000×3000. The
     * divider is 3000/1080 ≈ 2.78, so the result is about 720×1080.
     */
    private void loadResizedImage(int photoWidth, int photoHeight, int rotation,
                                  Context context,
                                  final String photoUri,
                                  float printX,
                                  float printY,
                                  boolean isEmpikPhoto,
                                  final String source) {
        float photoFinalWidth;
        float photoFinalHeight;

        // For 90 and 270 degrees, width and height are swapped so the crop works on the displayed
        // orientation.
        if (rotation == 90 || rotation == 270) {
            float swap = photoWidth;
            photoWidth = photoHeight;
            photoHeight = (int) swap;
        }

        if ((float) photoWidth / photoHeight > printX / printY) {
            photoFinalWidth = (float) photoHeight * (printX / printY);
            photoFinalHeight = photoHeight;
        } else {
            photoFinalWidth = photoWidth;
            photoFinalHeight = (float) photoWidth / (printX / printY);
        }

        float divider;

        // Both sides are divided by the same mViewWidth, so this just picks the longer side of the
        // cropped size.
        if (photoFinalWidth / mViewWidth > photoFinalHeight / mViewWidth) {
            divider = photoFinalWidth / mViewWidth;
        } else {
            divider = photoFinalHeight / mViewWidth;
        }

        photoFinalWidth = photoFinalWidth / divider;
        photoFinalHeight = photoFinalHeight / divider;

        // For photos with the source flag, the fitted size is swapped back to stored orientation,
        // because the bitmap is turned afterwards by RotateTransformation. Other photos get
        // rotation 0, so no extra turn is applied.
        if (isEmpikPhoto) {
            if (rotation == 90 || rotation == 270) {
                float swap = photoFinalWidth;
                photoFinalWidth = photoFinalHeight;
                photoFinalHeight = swap;
            }
        } else {
            rotation = 0;
        }

        mLoadResizedImageUrl = photoUri;
        mLoadResizedImageTarget = getLoadResizedImage(photoUri);

        // The listener clears the tag and logs the source to Crashlytics on failure. Returning
        // false in both callbacks lets Glide go on to its normal delivery to the target.
        Glide.with(context).load(photoUri).asBitmap()
                .override((int) photoFinalWidth, (int) photoFinalHeight)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .transform(new RotateTransformation(context, -rotation))
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        mPhotoImageNormal.setTag(null);
                        Crashlytics.log("loadResizedImage exception, source: " + source);
                        Crashlytics.logException(e);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(mLoadResizedImageTarget);
    }

    /**
     * The bitmap is applied only while photoUri is still mLoadResizedImageUrl. The tag is set to
     * that bare URI, which showProgress compares against.
     */
    private SimpleTarget<Bitmap> getLoadResizedImage(final String photoUri) {
        return new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (mLoadResizedImageUrl != null && mLoadResizedImageUrl.compareTo(photoUri) == 0) {
                    mIsPhotoLoaded = true;

                    mPhotoImageNormal.setScaleType(ImageView.ScaleType.FIT_XY);
                    mPhotoImageNormal.setImageBitmap(resource);
                    mPhotoImageNormal.setTag(photoUri);

                    if (mTransparentBgOnLoadEnd) {
                        onImageLoaded();
                    }
                    hideProgress();
                }
            }
        };
    }

    /**
     * Crops and fits the same way as loadResizedImage, but takes the print ratio from the product
     * and feeds the curved view. finalRatio holds the photo's aspect ratio in the orientation it
     * is loaded. For flagged photos rotated 90 or 270 degrees, that is the stored, unrotated
     * ratio. The angle is negated before the transformation.
     */
    private void loadResizedCurvedImage(int photoWidth, int photoHeight, int rotation, Context context,
                                        String uri, Product product, final Integer curvedType, boolean areEmpikPhoto,
                                        final boolean isHorizontalProduct) {

        float finalRatio;

        if (rotation == 90 || rotation == 270) {
            float swap = photoWidth;
            photoWidth = photoHeight;
            photoHeight = (int) swap;
        }

        float final_print_height = product.printY();
        float final_print_width = product.printX();

        float photo_ratio = ((float) photoWidth / photoHeight);
        float print_ratio = final_print_width / final_print_height;

        float photoFinalWidth = 0;
        float photoFinalHeight = 0;

        if (photo_ratio > print_ratio) {
            photoFinalWidth = photoHeight * print_ratio;
            photoFinalHeight = photoHeight;
        } else {
            photoFinalWidth = photoWidth;
            photoFinalHeight = ((float) photoWidth / print_ratio);
        }

        float divider;

        if (photoFinalWidth / mViewWidth > photoFinalHeight / mViewWidth) {
            divider = photoFinalWidth / mViewWidth;
        } else {
            divider = photoFinalHeight / mViewWidth;
        }

        photoFinalWidth = photoFinalWidth / divider;
        photoFinalHeight = photoFinalHeight / divider;

        if (areEmpikPhoto) {
            finalRatio = photo_ratio;
            if (rotation == 90 || rotation == 270) {
                finalRatio = (float) photoHeight / photoWidth;

                float swap = photoFinalWidth;
                photoFinalWidth = photoFinalHeight;
                photoFinalHeight = swap;
            }
            rotation = -rotation;
        } else {
            finalRatio = ((float) photoWidth / photoHeight);
            rotation = 0;
        }

        // A horizontal product with a portrait photo swaps the override dimensions and adds 90
        // degrees of rotation. Example: a 3000×4000 photo without the flag has finalRatio 0.75, so
        // it is turned a quarter turn to lie landscape.
        if (isHorizontalProduct && finalRatio < 1.0F) {
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .override((int) photoFinalHeight, (int) photoFinalWidth)
                    .transform(new RotateTransformation(context, rotation + 90))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Bitmap photo;
                            if (curvedType != 0 && curvedType != 3) {
                                photo = cutBitmap(resource);
                            } else {
                                photo = resource;
                            }

                            mPhotoImageCurved.setVisibility(View.VISIBLE);
                            mPhotoImageCurved.setImage(photo, curvedType, mScale);
                            mPhotoImageCurved.invalidate();

                            hideProgressCurved();
                        }
                    });
        } else {
            Glide.with(context)
                    .load(uri)
                    .asBitmap()
                    .override((int) photoFinalWidth, (int) photoFinalHeight)
                    .transform(new RotateTransformation(context, rotation))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Bitmap photo;
                            if (curvedType != 0 && curvedType != 3) { // keep only the right half of the photo
                                photo = cutBitmap(resource);
                            } else {
                                photo = resource;
                            }

                            mPhotoImageCurved.setVisibility(View.VISIBLE);
                            mPhotoImageCurved.setImage(photo, curvedType, mScale);
                            mPhotoImageCurved.invalidate();

                            hideProgressCurved();
                        }
                    });
        }
    }

    /**
     * Keeps the right half starting at width/2. For an odd width such as 1001, x is 500 and 501
     * columns are kept, so no pixel column is lost.
     */
    private Bitmap cutBitmap(Bitmap input) {

        int position_x = input.getWidth() / 2;
        int position_y = 0;

        return Bitmap.createBitmap(input, position_x, position_y, input.getWidth() - position_x, input.getHeight());
    }

    /**
     * Zero-size layout params hide the flat photo until setPhotoImageParams is called again. The
     * mask gets its loading background.
     */
    public void clearImage() {
        mPhotoImageNormal.setTag(null);
        mPhotoImageNormal.setImageDrawable(null);
        mPhotoImageNormal.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
        mMaskImage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.whiteFour));
    }

    /**
     * Makes the mask background transparent so the photo beneath shows through the mask. Load
     * callbacks call it when mTransparentBgOnLoadEnd is set.
     */
    public void onImageLoaded() {
        mMaskImage.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
    }

    /**
     * Exposes the warning view so callers can change it. Nothing in this view changes its
     * visibility.
     */
    public View getWarning() {
        return mWarning;
    }
}
