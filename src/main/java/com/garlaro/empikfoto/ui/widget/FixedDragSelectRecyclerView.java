/*
 * Drag-select list that takes no touch input while no adapter is attached. Once an adapter is set,
 * every event passes to CustomDragSelectRecyclerView unchanged.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Ignores touch events while no adapter is set.
 **/
public class FixedDragSelectRecyclerView extends CustomDragSelectRecyclerView {

    public FixedDragSelectRecyclerView (Context context) {
        super(context);
    }

    public FixedDragSelectRecyclerView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedDragSelectRecyclerView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent (MotionEvent e) {
        // Returning false reports the event as unhandled, so the parent gets the touch instead.
        if (getAdapter() == null) {
            return false;
        }
        return super.dispatchTouchEvent(e);
    }
}
