/*
 * Paints black only the four corner slivers of the view, between its square bounds and a rounded
 * rectangle of the same bounds with a 5 dp radius, so the content beneath shows through with
 * rounded corners.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlaro.empikfoto.ui.utils.Utils;

/**
 * View which draws a black overlay with a transparent rounded-rectangle hole
 */
public class CollageOverlay extends View {
  private Paint mBlackPaint;
  private Path mPath = new Path();
  private float mRadius;

  private boolean mRecalculatePath = true;

  public CollageOverlay(Context context) {
    super(context);
    init();
  }

  public CollageOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CollageOverlay(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    mBlackPaint = new Paint();
    mBlackPaint.setColor(Color.BLACK);
    mBlackPaint.setAntiAlias(true);
    mBlackPaint.setDither(true);
    mRadius = Utils.DPtoPX(5, getResources());
    mPath = new Path();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (mRecalculatePath) {
      recalculatePath();
    }

    canvas.drawPath(mPath, mBlackPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The path is rebuilt on the next draw because the view size may have changed.
    mRecalculatePath = true;
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private void recalculatePath() {
    mPath.reset();
    // With EVEN_ODD fill, areas covered by both shapes are left empty, so only the corner regions
    // outside the rounded rectangle are filled; a pixel in the middle lies inside both and stays
    // transparent.
    mPath.setFillType(Path.FillType.EVEN_ODD);

    RectF r = new RectF(0, 0, getWidth(), getHeight());

    mPath.addRect(r, Path.Direction.CW);
    mPath.addRoundRect(r, mRadius, mRadius, Path.Direction.CW);
  }
}
