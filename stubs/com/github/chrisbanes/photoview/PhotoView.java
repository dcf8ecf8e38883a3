// Stand-in for PhotoView 2's com.github.chrisbanes.photoview.PhotoView (not served by any Maven registry),
// written from what ui/edit_photo/EditPhotoActivity uses: an ImageView that fits its image into the area
// inside its padding (the base matrix), zooms and pans it by a second matrix (the supplementary matrix, from
// pinch, double tap, drag or setScale) and keeps the image covering that area where it is large enough.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mValues = new float[9];

    private float mMinScale = 1f;
    private float mMidScale = 1.75f;
    private float mMaxScale = 3f;

    private OnMatrixChangedListener mMatrixChangeListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // PhotoView overrides setScaleType and takes the type as its fitting mode while staying in
        // matrix mode; this stub does not, so a later setScaleType call leaves matrix mode and
        // update still fits the image centred.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                if ((scale < mMaxScale || factor < 1f) && (scale > mMinScale || factor > 1f)) {
                    factor = Math.max(mMinScale / scale, Math.min(mMaxScale / scale, factor));
                    mSuppMatrix.postScale(factor, factor,
                            detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        // Only drag, double tap and pinch are handled here, with no onFling, so a quick drag stops
        // when the finger lifts, unlike PhotoView, which lets the image coast on.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    checkAndDisplayMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Steps minimum -> medium -> maximum -> minimum around the tapped point.
                float scale = getScale();
                float next = scale < mMidScale ? mMidScale : scale < mMaxScale ? mMaxScale : mMinScale;
                setScale(next, e.getX() - getPaddingLeft(), e.getY() - getPaddingTop(), false);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getDrawable() == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set an image before this class's fields exist.
        if (mBaseMatrix != null) {
            update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    /** Reports its matrix after each layout (a new image or padding), as it is drawn with it from then on. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyMatrix();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        // PhotoView throws IllegalArgumentException unless minimum < medium < maximum; this stub
        // stores the three values unchecked.
        mMinScale = minimumScale;
        mMidScale = mediumScale;
        mMaxScale = maximumScale;
    }

    public float getMinimumScale() {
        return mMinScale;
    }

    /** The zoom of the supplementary matrix; 1 is the image fitted into the padded area. */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X]
                + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale, boolean animate) {
        setScale(scale, (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f, animate);
    }

    /** Zooms to scale around the focal point; the change is applied at once, animate or not. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // PhotoView throws IllegalArgumentException when scale lies outside the minimum and
        // maximum; this stub zooms to any scale, and then re-centres or pans the image to cover
        // the padded area.
        float factor = scale / getScale();
        mSuppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplayMatrix();
    }

    /** The image's rectangle as displayed, relative to the padded area; null without an image. */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return new RectF(mDisplayRect);
    }

    public void getBaseMatrix(Matrix matrix) {
        matrix.set(mBaseMatrix);
    }

    public void getSuppMatrix(Matrix matrix) {
        matrix.set(mSuppMatrix);
    }

    /** Puts back a base and supplementary matrix read earlier with getBaseMatrix and getSuppMatrix. */
    public void setMatrixes(Matrix baseMatrix, Matrix suppMatrix) {
        mBaseMatrix.set(baseMatrix);
        mSuppMatrix.set(suppMatrix);
        applyMatrix();
    }

    /** Fits the image again into the area inside the current padding and drops any zoom and pan. */
    public void update() {
        Drawable drawable = getDrawable();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        applyMatrix();
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * Moves the image so it covers the padded area on each axis where it is larger than the area, and
     * centres it on each axis where it is smaller.
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            mSuppMatrix.postTranslate(boundsDelta(rect.left, rect.right, viewWidth),
                    boundsDelta(rect.top, rect.bottom, viewHeight));
        }
        applyMatrix();
    }

    private static float boundsDelta(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    private void applyMatrix() {
        setImageMatrix(getDrawMatrix());
        if (mMatrixChangeListener != null) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                mMatrixChangeListener.onMatrixChanged(rect);
            }
        }
    }
}
