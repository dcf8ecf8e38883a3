/*
 * Draws a bordered grid overlay: setGridDimensions loads a border drawable, a fill colour and a
 * rounded-rectangle clip, then onDraw paints everything outside that rectangle with the colour and
 * draws the border on top. Until setGridDimensions runs, nothing is drawn.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garlaro.empikfoto.R;

public class AspectRatioGridView extends View {

    private Drawable border;
    private Paint outlinePaint;
    private Path mClipPath;

    public AspectRatioGridView(Context context) {
        super(context);
    }

    public AspectRatioGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // border, outlinePaint and mClipPath are set together in setGridDimensions, so a null
        // border means none of them exist yet.
        if (border == null) {
            return;
        }
        canvas.save();
        canvas.clipPath(mClipPath);
        canvas.drawRect(0, 0, getWidth(), getHeight(), outlinePaint);
        canvas.restore();
        border.draw(canvas);
    }

    public void setGridDimensions(int left, int top, int right, int bottom, int lineWidth, int background, int color) {
        border = ContextCompat.getDrawable(getContext(), background);
        border.setBounds(left, top, right, bottom);

        outlinePaint = new Paint();
        outlinePaint.setColor(ContextCompat.getColor(getContext(), color));

        final int halfLineWidth = lineWidth / 2;
        float radius = getResources().getDimension(R.dimen.editor_line_radius);
        // Insetting by half the line width puts the clip edge at the middle of the border line.
        RectF rect = new RectF(left + halfLineWidth, top + halfLineWidth, right - halfLineWidth, bottom - halfLineWidth);

        mClipPath = new Path();
        // The inverse fill type survives reset(), so the clip covers the area outside the rounded
        // rectangle.
        mClipPath.toggleInverseFillType();
        mClipPath.reset();
        mClipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);

        invalidate();
    }

}
