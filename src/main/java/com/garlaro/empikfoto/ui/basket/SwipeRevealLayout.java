/*
 * Lays out a FrameLayout row whose last child slides horizontally over the first, with a
 * ViewDragHelper fed by the touch methods and by open and close. Drags are clamped between 0 and
 * minus the first child's width, and a release settles the row with an animated open or close.
 * computeScroll then steps that animation frame by frame. mOpened is the logical state: it is set
 * as soon as open or close is called, before any animation ends, and onLayout uses it to put an
 * open row back after a relayout.
 */
package com.garlaro.empikfoto.ui.basket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Basket row that slides its main view (the last child) to the left to show the actions under it
 * (the first child), which sit at the right edge. Opened and closed by a horizontal drag or in
 * code; ViewBinderHelperFix keeps the state per item id.
 */
public class SwipeRevealLayout extends FrameLayout {

    /**
     * Called from setOpened only when the open state actually flips, whether the change came from
     * a drag release or from a direct call to open or close.
     */
    interface SwipeListener {
        void onOpened(SwipeRevealLayout view);

        void onClosed(SwipeRevealLayout view);
    }

    private final ViewDragHelper mDragHelper;
    private SwipeListener mSwipeListener;
    private View mMainView;
    private View mSecondaryView;
    /**
     * Updated immediately by open and close, not when the slide animation finishes.
     */
    private boolean mOpened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0f keeps the helper's normal touch slop; DragCallback decides which
        // child may move and how far.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    void setSwipeListener(SwipeListener swipeListener) {
        mSwipeListener = swipeListener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void open(boolean animation) {
        // The target left is minus the first child's width: with a 200 px action area the main
        // view rests at -200. With no action area it stays at 0 but is still reported as opened.
        moveTo(-getSecondaryWidth(), animation);
        setOpened(true);
    }

    public void close(boolean animation) {
        moveTo(0, animation);
        setOpened(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is drawn underneath and the last on top; with a single child both fields
        // hold the same view, and getSecondaryWidth then returns 0, so the row cannot be swiped.
        mSecondaryView = getChildAt(0);
        mMainView = getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout puts the main view back at 0, so an open row is moved out again.
        if (mOpened && mMainView != null) {
            // Subtracting the current left makes the move absolute: with a 200 px action area and
            // the main view laid out at 0, the offset is -200.
            mMainView.offsetLeftAndRight(-getSecondaryWidth() - mMainView.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The helper starts intercepting only once it sees a drag it can capture; until then the
        // gesture goes on to the children.
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the move and up events of a gesture it has
        // started to handle.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while a smooth slide is still moving; re-posting an
        // invalidation makes computeScroll run again on the next frame until it stops.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int getSecondaryWidth() {
        // Zero when there is no first child or it is the main view itself, which blocks capture
        // and narrows the clamp range to [0, 0].
        return mSecondaryView == null || mSecondaryView == mMainView ? 0 : mSecondaryView.getWidth();
    }

    private void moveTo(int left, boolean animation) {
        if (mMainView == null) {
            return;
        }
        if (animation) {
            // smoothSlideViewTo returns false when the view is already at the target, so no frame
            // is requested then.
            if (mDragHelper.smoothSlideViewTo(mMainView, left, mMainView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // abort ends any running slide first, so the offset below is measured from where the
            // view really rests and no later frame moves it again.
            mDragHelper.abort();
            mMainView.offsetLeftAndRight(left - mMainView.getLeft());
        }
    }

    private void setOpened(boolean opened) {
        // Compared before the field is overwritten, so calling open on an open row fires no
        // callback.
        boolean changed = mOpened != opened;
        mOpened = opened;
        if (changed && mSwipeListener != null) {
            if (opened) {
                mSwipeListener.onOpened(this);
            } else {
                mSwipeListener.onClosed(this);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the main view is captured, and only when there is something to reveal under it.
            return child == mMainView && getSecondaryWidth() > 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With a 200 px action area, a drag to -260 is held at -200 and a drag to 30 is held
            // at 0.
            return Math.max(-getSecondaryWidth(), Math.min(0, left));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat horizontal movement as a drag; zero disables
            // it.
            return getSecondaryWidth();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A fling decides by direction; a slow release by whether the row is past half way.
            boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > getSecondaryWidth() / 2);
            // Example: with no velocity, a left of -120 and a 200 px action area, 120 > 100 so the
            // row opens; any rightward fling closes it. The half uses integer division.
            if (open) {
                open(true);
            } else {
                close(true);
            }
        }
    }
}
