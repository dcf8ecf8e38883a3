/*
 * Records a rotation, two flips and one colour filter for a source bitmap, then applies them in
 * getTransformedBitmap. The setters only store values and return this, so nothing is drawn until
 * that call. Geometry runs first as one combined matrix, and then the chosen filter runs on the
 * result.
 */
package com.garlaro.empikfoto.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garlaro.empikfoto.domain.model.Filters;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;

public class ImageTransformations {

    private static final int NO_ROTATION = 0;

    /**
     * Source image; each getTransformedBitmap call starts again from this bitmap.
     */
    private final Bitmap mBitmap;
    private Filters mFilter = null;
    private int mRotation = NO_ROTATION;
    private boolean mFlipHorizontal = false;
    private boolean mFlipVertical = false;

    public ImageTransformations(final Bitmap pBitmap) {
        this.mBitmap = pBitmap;
    }

    public ImageTransformations addFilter(final Filters pFilter) {
        mFilter = pFilter;
        return this;
    }

    public ImageTransformations rotate(final int pRotation) {
        mRotation = pRotation;
        return this;
    }

    public ImageTransformations flipHorizontal(final boolean pFlip) {
        mFlipHorizontal = pFlip;
        return this;
    }

    public ImageTransformations flipVertical(final boolean pFlip) {
        mFlipVertical = pFlip;
        return this;
    }

    public Bitmap getTransformedBitmap() {
        Bitmap scaledBitmap = mBitmap;

        final Matrix matrix = new Matrix();
        // Rotation is posted first and the flips after it, so a flip mirrors the already rotated
        // image. With nothing set, the matrix stays identity.
        if (mRotation != NO_ROTATION) {
            matrix.postRotate(mRotation);
        }
        if (mFlipHorizontal) {
            matrix.postScale(-1f, 1f);
        }
        if (mFlipVertical) {
            matrix.postScale(1f, -1f);
        }
        // Only a non-identity matrix creates a new bitmap. createBitmap fits the output to the
        // transformed bounds, so a 90 degree turn of a 400x300 image yields 300x400.
        if (!matrix.isIdentity()) {
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        }

        if (mFilter != null) {
            // A null filter, or a value without a case below, returns the geometry result
            // unchanged.
            switch (mFilter) {
                case SEPIATONE:
                    scaledBitmap = getBitmapSepia(scaledBitmap);
                    break;
                case VINTAGE:
                    scaledBitmap = getBitmapVintage(scaledBitmap);
                    break;
                case GRAYSCALE:
                    scaledBitmap = getBitmapGrayscale(scaledBitmap);
                    break;
                case SUNSHINE:
                    scaledBitmap = getBitmapSunshine(scaledBitmap);
                    break;
            }
        }

        return scaledBitmap;
    }

    private Bitmap getBitmapSepia(final Bitmap pBitmap) {
        final ColorMatrix colMatrix = new ColorMatrix();
        // Row-major 4x5 colour matrix in which each output channel is a weighted sum of input red,
        // green and blue. White (255,255,255) gives red 1.131*255 and green 1.005*255, both
        // clamped to 255, and blue 0.617*255, about 157. The last row passes alpha through.
        final float sepiaArray[] = new float[]
                {
                        .343f, .669f, .119f, 0, 0, //RED
                        .249f, .626f, .130f, 0, 0, //GREEN
                        .172f, .334f, .111f, 0, 0, //BLUE
                        0, 0, 0, 1, 0, //ALPHA
                };
        colMatrix.set(sepiaArray);
        final ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(colMatrix);
        final Paint paint = new Paint();
        paint.setColorFilter(matrixColorFilter);

        // Draws the source through the colour filter onto a new ARGB_8888 bitmap of the same size,
        // leaving the source untouched.
        final Bitmap sepia = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(sepia);
        canvas.drawBitmap(pBitmap, 0, 0, paint);
        return sepia;
    }

    private Bitmap getBitmapGrayscale(final Bitmap pBitmap) {
        final ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);

        final Paint paint = new Paint();
        paint.setColorFilter(colorFilter);

        final Bitmap grayscale = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(grayscale);
        canvas.drawBitmap(pBitmap, 0, 0, paint);
        return grayscale;
    }

    private Bitmap getBitmapSunshine(final Bitmap pBitmap) {
        final Filter sunshineFilter = new Filter();

        // Curve from (0,40) to (255,255): input 0 maps to 40 and 255 stays 255, which lifts dark
        // tones.
        final Point[] rgbKnots = new Point[2];
        rgbKnots[0] = new Point(0, 40);
        rgbKnots[1] = new Point(255, 255);

        // Second curve from (30,0) to (255,255): input 30 maps to 0 and 255 stays 255.
        final Point[] redKnots = new Point[2];
        redKnots[0] = new Point(30, 0);
        redKnots[1] = new Point(255, 255);

        // The first curve slot is null, rgbKnots fills the next two slots, and redKnots fills the
        // last.
        sunshineFilter.addSubFilter(new ToneCurveSubFilter(null, rgbKnots, rgbKnots, redKnots));
        return sunshineFilter.processFilter(pBitmap);
    }

    private Bitmap getBitmapVintage(final Bitmap pBitmap) {
        final ColorMatrix colMatrix = new ColorMatrix();
        // Same 4x5 layout as the sepia matrix; the rows sum to about 1.11 for red, 1.06 for green
        // and 0.98 for blue.
        final float vintageArray[] = new float[]
                {
                        .8179f, .2307f, .0567f, 0, 0, //RED
                        .1047f, .9058f, .0500f, 0, 0, //GREEN
                        .0816f, .1602f, .7393f, 0, 0, //BLUE
                        0, 0, 0, 1, 0, //ALPHA
                };
        colMatrix.set(vintageArray);
        final ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(colMatrix);
        final Paint paint = new Paint();
        paint.setColorFilter(matrixColorFilter);

        final Bitmap vintage = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(vintage);
        canvas.drawBitmap(pBitmap, 0, 0, paint);

        // also add more color contrast and lower the saturation
        final Filter vintageFilter = new Filter();
        // Contrast 1.4 and then saturation 0.7 run in the order added, on the colour-mapped copy.
        vintageFilter.addSubFilter(new ContrastSubFilter(1.4f));
        vintageFilter.addSubFilter(new SaturationSubFilter(0.7f));
        return vintageFilter.processFilter(vintage);
    }
}
