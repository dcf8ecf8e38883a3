/*
 * Draws a progress arc in a square view: it starts at the top and sweeps clockwise by the current
 * angle in degrees with a 10 dp anti-aliased stroke. The angle is changed from outside, as
 * CircleAnimation does, and the view must be measured before drawing, since the arc bounds are
 * computed in onMeasure.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.utils.Utils;

public class Circle extends View {

    final float strokeWidth;
    private final Paint paint = new Paint();
    /**
     * -90 degrees points to twelve o'clock, since the canvas measures angles from three o'clock.
     */
    private static final int START_ANGLE_POINT = -90;
    private RectF rect;

    private float angle;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeWidth = Utils.DPtoPX(10, getResources());
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setColor(ContextCompat.getColor(context, R.color.bloodOrange));
        this.angle = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rect, START_ANGLE_POINT, angle, false, paint);
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Does not redraw by itself; callers must request a layout or invalidate afterwards.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        // The bounds are inset by the stroke width on every side so the centred stroke stays
        // inside the square.
        rect = new RectF(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
        this.setMeasuredDimension(size, size);
    }
}
