/*
 * An ImageView that measures as a square whose side is the smaller of its measured width and
 * height.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs after the normal measurement, so a 300 × 200 result becomes 200 × 200.
        int size = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.setMeasuredDimension(size, size);
    }

}
