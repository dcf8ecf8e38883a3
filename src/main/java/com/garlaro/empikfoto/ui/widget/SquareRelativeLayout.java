/*
 * Measures as a RelativeLayout, then measures again with the width constraint used for both sides,
 * so its height follows its width.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width comes from the first, normal pass.
        int height = getMeasuredWidth();
        setMeasuredDimension(height, height);
        // Passing the width spec as the height spec measures the children inside a square box, and
        // this pass sets the final size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
