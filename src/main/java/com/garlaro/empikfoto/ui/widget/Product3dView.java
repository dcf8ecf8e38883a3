/*
 * init sets the product drawable and the print-area ratio, then starts a Glide bitmap load through
 * a fresh SimpleTarget unless the same source is already loaded. onDraw paints the product over
 * the padded area and the loaded photo, centre-cropped, into a centred print area. Only the target
 * held in mTarget may deliver a bitmap, so cancelLoad and any newer init leave older loads with no
 * effect. onPause drops the bitmap and the source so the next init loads again.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.ui.utils.Utils;

/**
 * Preview of a product that has a model: the product's picture with the user's photo (or collage
 * file) laid over its print area. The print area is centred and has the model's aspect ratio
 * (modelWidth x modelHeight), or the print's (printX x printY) when the product has no model size;
 * the photo fills it, cut to the same ratio.
 */
public class Product3dView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mPrintArea = new RectF();

    private Drawable mProductDrawable;
    private Bitmap mPhotoBitmap;
    private String mSource;
    private float mAreaRatio;
    private SimpleTarget<Bitmap> mTarget;

    public Product3dView(Context context) {
        super(context);
    }

    public Product3dView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Product3dView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the photo on the product; an edited photo is shown in its edited form.
     */
    public void init(Photo photo, Product product) {
        init(photo.editedUrl() != null ? photo.editedUrl() : photo.url(), product);
    }

    /**
     * Shows the image at source (a url, file path or content uri) on the product.
     */
    public void init(String source, Product product) {
        int productImage = Utils.getImageResourceFromName(getContext(), product.image());
        // A resource id of 0 means no product image, and only the photo is drawn.
        mProductDrawable = productImage != 0 ? ContextCompat.getDrawable(getContext(), productImage) : null;
        mAreaRatio = getAreaRatio(product);

        // Same source with a bitmap in hand: the product may have changed, so a redraw is enough;
        // if that source is still loading, the load is restarted below.
        if (source.equals(mSource) && mPhotoBitmap != null) {
            invalidate();
            return;
        }

        cancelLoad();
        mSource = source;
        // Cleared so onDraw shows only the product until the new bitmap arrives.
        mPhotoBitmap = null;
        mTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // A load started for an earlier source is ignored.
                if (mTarget == this) {
                    mPhotoBitmap = bitmap;
                    invalidate();
                }
            }
        };
        Glide.with(getContext()).load(source).asBitmap().into(mTarget);
        invalidate();
    }

    /**
     * Stops a running load and lets the loaded photo go; the next init loads it again.
     */
    public void onPause() {
        cancelLoad();
        mPhotoBitmap = null;
        mSource = null;
    }

    private void cancelLoad() {
        if (mTarget != null) {
            SimpleTarget<Bitmap> target = mTarget;
            // mTarget is cleared before Glide.clear, so a result that still arrives for this
            // target fails the identity check in onResourceReady.
            mTarget = null;
            Glide.clear(target);
        }
    }

    private static float getAreaRatio(Product product) {
        if (product.modelWidth() != null && product.modelHeight() != null
                && product.modelWidth() > 0 && product.modelHeight() > 0) {
            return (float) product.modelWidth() / product.modelHeight();
        }
        if (product.printX() != null && product.printY() != null && product.printX() > 0 && product.printY() > 0) {
            return (float) product.printX() / product.printY();
        }
        // Neither size is usable (null or not positive), so the area is square.
        return 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding takes up the whole view, nothing is drawn.
        if (width <= 0 || height <= 0) {
            return;
        }

        if (mProductDrawable != null) {
            mProductDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
            mProductDrawable.draw(canvas);
        }

        // A recycled bitmap cannot be drawn, so in that case only the product is shown.
        if (mPhotoBitmap == null || mPhotoBitmap.isRecycled()) {
            return;
        }

        // The largest centred area of the print's ratio that fits in three quarters of the view.
        float areaWidth = width * 0.75f;
        float areaHeight = areaWidth / mAreaRatio;
        // Example: a 400 × 300 content area with ratio 2 gives 300 × 150 at (50, 75); ratio 0.5
        // would need 600 px of height, so the area becomes 112.5 × 225.
        if (areaHeight > height * 0.75f) {
            areaHeight = height * 0.75f;
            areaWidth = areaHeight * mAreaRatio;
        }
        float left = getPaddingLeft() + (width - areaWidth) / 2f;
        float top = getPaddingTop() + (height - areaHeight) / 2f;
        mPrintArea.set(left, top, left + areaWidth, top + areaHeight);

        canvas.drawBitmap(mPhotoBitmap, getCenterCrop(mPhotoBitmap, mAreaRatio), mPrintArea, mPaint);
    }

    /**
     * The centred part of the bitmap that has the given width to height ratio.
     */
    private static Rect getCenterCrop(Bitmap bitmap, float ratio) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Example: a 4000 × 3000 bitmap with ratio 2 is too tall, so rows 500..2500 are kept; with
        // ratio 1 it is too wide, and columns 500..3500 are kept.
        if ((float) bitmapWidth / bitmapHeight > ratio) {
            int cropWidth = Math.round(bitmapHeight * ratio);
            int left = (bitmapWidth - cropWidth) / 2;
            return new Rect(left, 0, left + cropWidth, bitmapHeight);
        } else {
            int cropHeight = Math.round(bitmapWidth / ratio);
            int top = (bitmapHeight - cropHeight) / 2;
            return new Rect(0, top, bitmapWidth, top + cropHeight);
        }
    }
}
