/*
 * Draws a collage layout as stroked lines: a border around the whole view with corners rounded by
 * a CornerPathEffect, plus the edges of each CollageItem cell. Cell coordinates are grid units
 * from 0 to mMaxParts and are scaled to pixels from the current view size. Setters and onMeasure
 * mark the paths stale, onDraw rebuilds them before drawing, and drawOnBitmap renders the same
 * output into a bitmap.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CollageItem;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;

/**
 * View which draws collage paths
 */
public class CollageGrid extends View {
  public static final int LINE_SIZE_DP = 1;
  public static final int CORNER_RADIUS_DP = 5;

  private ArrayList<CollageItem> mCollageItems;
  private float mLineSize;
  private Paint mWhitePaint;
  private Paint mWhitePaintCorners;
  private Path mRectMainPath = new Path();

  private float mRadius;
  /**
   * Number of grid units across the full width and height, read from a resource; item coordinates
   * run from 0 to this value.
   */
  private float mMaxParts;
  private ArrayList<Path> mCollagePaths;
  private boolean mRecalculatePath = true;
  private int mColor;

  /**
   * The corner radius is set to 0, so the recreated corner paint no longer rounds the border; the
   * paints read mLineSize and mRadius only when setUpPaint runs.
   */
  public void setLineSize(float lineSize) {
    mLineSize = lineSize;
    mRadius = 0;
    mRecalculatePath = true;
    setUpPaint();
    invalidate();
  }

  public void setLinesColor(int color) {
    mColor = color;
    mRecalculatePath = true;
    setUpPaint();
    invalidate();
  }

  public CollageGrid(Context context) {
    super(context);
    init();
  }

  public CollageGrid(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CollageGrid(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    mLineSize = Utils.DPtoPX(LINE_SIZE_DP, getResources());
    mColor = getResources().getColor(R.color.collage_lines);
    mRadius = Utils.DPtoPX(CORNER_RADIUS_DP, getResources());
    TypedValue outValue = new TypedValue();
    getResources().getValue(R.dimen.collage_max_parts, outValue, true);
    mMaxParts = outValue.getFloat();
    setUpPaint();
  }

  /**
   * Both paints share color and width; the antialiased one rounds corners by mRadius for the
   * border, the plain one draws cell edges. The border path is replaced, so it stays empty until
   * recalculatePath runs.
   */
  private void setUpPaint() {
    mWhitePaintCorners = new Paint();
    mWhitePaintCorners.setColor(mColor);
    mWhitePaintCorners.setStrokeWidth(mLineSize);
    mWhitePaintCorners.setStyle(Paint.Style.STROKE);
    mWhitePaintCorners.setAntiAlias(true);
    mWhitePaintCorners.setDither(true);
    CornerPathEffect pathEffect = new CornerPathEffect(mRadius);
    mWhitePaintCorners.setPathEffect(pathEffect);

    mWhitePaint = new Paint();
    mWhitePaint.setColor(mColor);
    mWhitePaint.setStrokeWidth(mLineSize);
    mWhitePaint.setStyle(Paint.Style.STROKE);
    mRectMainPath = new Path();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (mRecalculatePath) {
      recalculatePath();
    }
    canvas.drawPath(mRectMainPath, mWhitePaintCorners);
    if (mCollagePaths != null) {
      for (Path path : mCollagePaths) {
        canvas.drawPath(path, mWhitePaint);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    mRecalculatePath = true;
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Rebuilds at once with the current size; if called before layout the size is 0, and the flag
   * set in onMeasure makes onDraw rebuild the paths later.
   */
  public void setCollageItems(ArrayList<CollageItem> collageItems) {
    mCollageItems = collageItems;
    recalculatePath();
    invalidate();
  }

  private void recalculatePath() {
    float w = getWidth();
    float h = getHeight();

    // Half the stroke width insets the border so the whole line stays inside the view; a 2 px line
    // is centred 1 px from each edge.
    float lineSize = mLineSize / 2f;

    mRectMainPath.reset();

    mRectMainPath.moveTo(lineSize, lineSize);
    mRectMainPath.lineTo(w - lineSize, lineSize);
    mRectMainPath.lineTo(w - lineSize, h - lineSize);
    mRectMainPath.lineTo(lineSize, h - lineSize);
    mRectMainPath.close();

    // Without items only the border is rebuilt, and any earlier cell paths are kept.
    if (mCollageItems == null) return;
    mCollagePaths = new ArrayList<>(mCollageItems.size());

    // Example: with mMaxParts 4 and a 400 px wide view, perX is 100, so an item from xStart 1 to
    // xEnd 3 starts at 100 px and is 200 px wide.
    float perX = w / mMaxParts;
    float perY = h / mMaxParts;

    for (CollageItem collageItem : mCollageItems) {
      Path path = new Path();

      float width = (collageItem.xEnd() - collageItem.xStart()) * perX;
      float height = (collageItem.yEnd() - collageItem.yStart()) * perY;

      float startX = collageItem.xStart() * perX;
      float startY = collageItem.yStart() * perY;

      // Edges at a view corner are skipped with moveTo, leaving those corners to the rounded
      // border: the top edge for top-left and top-right cells, the right edge for top-right and
      // bottom-right cells.
      if ((collageItem.xStart() == 0 && collageItem.yStart() == 0) || (collageItem.xEnd() == mMaxParts && collageItem.yStart() == 0)) {
        path.moveTo(startX + width, startY);
      } else {
        path.moveTo(startX, startY);
        path.lineTo(startX + width, startY);
      }
      if ((collageItem.xEnd() == mMaxParts && collageItem.yStart() == 0) || (collageItem.xEnd() == mMaxParts && collageItem.yEnd() == mMaxParts)) {
        path.moveTo(startX + width, startY + height);
      } else {
        path.lineTo(startX + width, startY + height);
      }

      // The bottom edge is skipped for bottom-left and bottom-right cells.
      if ((collageItem.xStart() == 0 && collageItem.yEnd() == mMaxParts) || (collageItem.xEnd() == mMaxParts && collageItem.yEnd() == mMaxParts)) {
        path.moveTo(startX, startY + height);
      } else {
        path.lineTo(startX, startY + height);
      }

      // The closing left edge is skipped for top-left and bottom-left cells.
      if (!(collageItem.xStart() == 0 && collageItem.yEnd() == mMaxParts) && !(collageItem.xStart() == 0 && collageItem.yStart() == 0)) {
        path.lineTo(startX, startY);
      }

      mCollagePaths.add(path);
    }
  }

  /**
   * Draws the view at its current size onto the given bitmap and returns that same bitmap, which
   * must be mutable for Canvas.
   */
  public Bitmap drawOnBitmap(Bitmap bitmap) {
    Canvas canvas = new Canvas(bitmap);
    draw(canvas);
    return bitmap;
  }
}
