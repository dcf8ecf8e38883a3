/*
 * Drives drag selection from touch events. setDragSelectActive records a snapshot of the selection
 * and the start index; dispatchTouchEvent then takes every event, turning moves into dragTo calls
 * and feeding the finger's y to updateAutoScroll. dragTo widens the visited span
 * mMinReached..mMaxReached, and selectRange rewrites every index in that span, so indices the
 * range has shrunk away from fall back to the snapshot. An auto-scroll runnable on the main looper
 * scrolls and reruns dragTo at the last finger position until the step drops to zero or
 * finishDragSelection clears everything.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * RecyclerView that, once setDragSelectActive starts a drag on an item, selects (or deselects)
 * every item between that one and the item under the finger until the finger is lifted. Items the
 * range leaves again get back the state they had when the drag started. Near the top and bottom
 * edges the list scrolls by itself. The adapter must be a CustomDragSelectRecyclerViewAdapter.
 */
public class CustomDragSelectRecyclerView extends RecyclerView {

    /**
     * Milliseconds between auto-scroll steps, about 40 steps a second.
     */
    private static final int AUTO_SCROLL_DELAY = 25;
    private static final int HOTSPOT_HEIGHT_DP = 56;
    private static final int MAX_AUTO_SCROLL_STEP_DP = 16;

    private final Handler mAutoScrollHandler = new Handler(Looper.getMainLooper());
    /**
     * Positions selected before the drag began; selectRange restores items outside the current
     * range from this set.
     */
    private final Set<Integer> mSelectedAtStart = new HashSet<>();

    private boolean mDragSelectActive;
    private boolean mSelect;
    private boolean mTouchCancelled;
    /**
     * True while the runnable is posted or running, so updateAutoScroll never posts it a second
     * time.
     */
    private boolean mAutoScrolling;
    private int mInitialSelection = NO_POSITION;
    private int mLastDraggedIndex = NO_POSITION;
    /**
     * mMinReached and mMaxReached span every index the drag has touched, which is exactly the set
     * selectRange must rewrite.
     */
    private int mMinReached;
    private int mMaxReached;
    private int mAutoScrollStep;
    private float mLastX;
    private float mLastY;
    private int mHotspotHeight;
    private int mMaxAutoScrollStep;

    private final Runnable mAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mDragSelectActive || mAutoScrollStep == 0) {
                mAutoScrolling = false;
                return;
            }
            scrollBy(0, mAutoScrollStep);
            // The list moved under a still finger, so the item under it may have changed.
            dragTo(mLastX, mLastY);
            mAutoScrollHandler.postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public CustomDragSelectRecyclerView(Context context) {
        super(context);
        init();
    }

    public CustomDragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomDragSelectRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // Pixel sizes derived from dp, e.g. at density 2 the hotspot is 112 px and the fastest
        // step is 32 px.
        mHotspotHeight = (int) (HOTSPOT_HEIGHT_DP * density);
        mMaxAutoScrollStep = (int) (MAX_AUTO_SCROLL_STEP_DP * density);
    }

    /**
     * Starts (or ends) a drag selection at initialSelection. With select true the dragged range is
     * selected, otherwise it is deselected. The start item takes the new state at once. Returns
     * false when no drag was started.
     */
    public boolean setDragSelectActive(boolean active, int initialSelection, boolean select) {
        if (!active) {
            finishDragSelection();
            return true;
        }
        CustomDragSelectRecyclerViewAdapter<?> adapter = getDragSelectAdapter();
        if (mDragSelectActive || adapter == null || initialSelection == NO_POSITION) {
            return false;
        }
        // A deselect drag may start on an unselectable item, because the adapter refuses only
        // selecting one.
        if (select && !adapter.isIndexSelectable(initialSelection)) {
            return false;
        }

        // The snapshot is taken before the start item changes below, so it holds the state from
        // before the drag.
        mSelectedAtStart.clear();
        for (Integer index : adapter.getSelectedIndices()) {
            mSelectedAtStart.add(index);
        }
        mSelect = select;
        mInitialSelection = initialSelection;
        mLastDraggedIndex = initialSelection;
        mMinReached = initialSelection;
        mMaxReached = initialSelection;
        mTouchCancelled = false;
        mDragSelectActive = true;

        // The listener hears only when the start item really changed, e.g. not when it was already
        // selected.
        if (adapter.setSelectedNoListener(initialSelection, select)) {
            adapter.fireSelectionListener();
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!mDragSelectActive) {
            return super.dispatchTouchEvent(e);
        }
        // A new ACTION_DOWN means a fresh gesture, so the drag ends and the event goes the normal
        // way.
        if (getDragSelectAdapter() == null || e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            finishDragSelection();
            return super.dispatchTouchEvent(e);
        }

        // The touched item and the list still think a press or scroll is going on; a cancel ends
        // that, so no click or long click follows the drag.
        if (!mTouchCancelled) {
            mTouchCancelled = true;
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDragSelection();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastX = e.getX();
                mLastY = e.getY();
                updateAutoScroll(mLastY);
                dragTo(mLastX, mLastY);
                break;
            default:
                break;
        }
        // Moves are not passed on, so the list does not scroll with the finger and children never
        // see them during the drag.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The drag ends first, so no auto-scroll step runs on a detached list.
        finishDragSelection();
        super.onDetachedFromWindow();
    }

    private void dragTo(float x, float y) {
        int index = getItemPosition(x, y);
        // Nothing happens when the finger is between items or still on the same one, which also
        // keeps auto-scroll ticks from redoing work.
        if (index == NO_POSITION || index == mLastDraggedIndex) {
            return;
        }
        mLastDraggedIndex = index;
        mMinReached = Math.min(mMinReached, index);
        mMaxReached = Math.max(mMaxReached, index);
        selectRange();
    }

    /**
     * Items between the start and the current item take the drag's state; the other items the
     * drag has passed go back to their state from before the drag.
     */
    private void selectRange() {
        CustomDragSelectRecyclerViewAdapter<?> adapter = getDragSelectAdapter();
        if (adapter == null) {
            return;
        }
        // Example: a select drag from 5 to 9 selects 5..9; moving back to 7 keeps 5..7 and puts 8
        // and 9 back to their snapshot state; moving on to 3 selects 3..5 and restores 6..9.
        int from = Math.min(mInitialSelection, mLastDraggedIndex);
        int to = Math.max(mInitialSelection, mLastDraggedIndex);
        boolean changed = false;
        // The item count bound skips positions that no longer exist.
        for (int i = mMinReached; i <= mMaxReached && i < adapter.getItemCount(); i++) {
            boolean selected = (i >= from && i <= to) ? mSelect : mSelectedAtStart.contains(i);
            changed |= adapter.setSelectedNoListener(i, selected);
        }
        if (changed) {
            adapter.fireSelectionListener();
        }
    }

    private int getItemPosition(float x, float y) {
        View child = findChildViewUnder(x, y);
        if (child == null) {
            return NO_POSITION;
        }
        Object tag = child.getTag();
        // The adapter tags item views with their holder, so the tag is tried first and the list's
        // own lookup serves as the fallback.
        if (tag instanceof ViewHolder) {
            return ((ViewHolder) tag).getAdapterPosition();
        }
        return getChildAdapterPosition(child);
    }

    private void updateAutoScroll(float y) {
        // A list no taller than two hotspots gets no auto-scroll, since its top and bottom zones
        // would meet.
        if (mHotspotHeight <= 0 || getHeight() <= 2 * mHotspotHeight) {
            mAutoScrollStep = 0;
        } else if (y < mHotspotHeight) {
            // Faster the closer the finger is to the edge.
            mAutoScrollStep = -Math.max(1, (int) (mMaxAutoScrollStep * (mHotspotHeight - y) / mHotspotHeight));
        } else if (y > getHeight() - mHotspotHeight) {
            // Example with a 112 px hotspot and a 32 px top step: a finger 28 px above the bottom
            // edge gives 32 × 84 / 112 = 24 px a tick, and one 1 px inside the zone still gets the
            // minimum of 1.
            mAutoScrollStep = Math.max(1, (int) (mMaxAutoScrollStep * (y - getHeight() + mHotspotHeight) / mHotspotHeight));
        } else {
            mAutoScrollStep = 0;
        }

        if (mAutoScrollStep != 0 && !mAutoScrolling) {
            mAutoScrolling = true;
            mAutoScrollHandler.post(mAutoScrollRunnable);
        }
    }

    private void finishDragSelection() {
        mDragSelectActive = false;
        mAutoScrollStep = 0;
        mAutoScrolling = false;
        // Removing the callback keeps an already posted scroll step from running after the drag.
        mAutoScrollHandler.removeCallbacks(mAutoScrollRunnable);
        mSelectedAtStart.clear();
        mInitialSelection = NO_POSITION;
        mLastDraggedIndex = NO_POSITION;
    }

    private CustomDragSelectRecyclerViewAdapter<?> getDragSelectAdapter() {
        Adapter adapter = getAdapter();
        if (adapter instanceof CustomDragSelectRecyclerViewAdapter) {
            return (CustomDragSelectRecyclerViewAdapter<?>) adapter;
        }
        return null;
    }
}
