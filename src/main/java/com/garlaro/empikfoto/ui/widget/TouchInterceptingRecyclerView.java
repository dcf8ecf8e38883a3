/*
 * A RecyclerView that takes every touch gesture from its children and splits drags by direction.
 * Mostly horizontal movement beyond a slop distance goes to normal RecyclerView handling, and
 * mostly vertical movement goes to the single attached OnTouchListener. The down position saved in
 * either touch callback is the reference point. The two drag flags lock in the first direction
 * chosen until up or cancel clears them, and those events are also forwarded to the listener.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.ui.utils.Utils;

/**
 * RecyclerView with onTouchListener
 */
public class TouchInterceptingRecyclerView extends RecyclerView {

    /**
     * Slop in dp. Every constructor converts it to pixels in mTouchSlop, so the 20 below is only
     * an initial value.
     */
    private static final float TOUCH_SLOP_DPI = 8;

    private float mTouchSlop = 20;
    private boolean mIsBeingDraggedX, mIsBeingDraggedY;
    private float mStartX, mStartY;

    private OnTouchListener mOnTouchListener;

    public TouchInterceptingRecyclerView(Context context) {
        super(context);
        mTouchSlop = Utils.DPtoPX(TOUCH_SLOP_DPI, getResources());
    }

    public TouchInterceptingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = Utils.DPtoPX(TOUCH_SLOP_DPI, getResources());
    }

    public TouchInterceptingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = Utils.DPtoPX(TOUCH_SLOP_DPI, getResources());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mStartX = event.getX();
                mStartY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mIsBeingDraggedX = false;
                mIsBeingDraggedY = false;
                break;
            }
        }

        // Returning true for every event intercepts the whole gesture, so children never handle it
        // themselves.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mStartX = event.getX();
                mStartY = event.getY();
                return super.onTouchEvent(event);
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = event.getX();
                final float y = event.getY();
                final float distanceX = Math.abs(x - mStartX);
                final float distanceY = Math.abs(y - mStartY);

                // With a slop of 16 px, a move 20 px sideways and 5 px down sets the horizontal
                // flag, and 5 sideways and 20 down sets the vertical one; ties go vertical. Both
                // checks need both flags clear, so the first direction wins.
                if (!mIsBeingDraggedX && !mIsBeingDraggedY && distanceY < distanceX && Math.abs(distanceX) > mTouchSlop) {
                    mIsBeingDraggedX = true;
                }

                if (!mIsBeingDraggedY && !mIsBeingDraggedX && distanceY >= distanceX && Math.abs(distanceY) > mTouchSlop) {
                    mIsBeingDraggedY = true;
                }

                if (mIsBeingDraggedX) {
                    return super.onTouchEvent(event);
                }

                if (mIsBeingDraggedY) {
                    if (mOnTouchListener != null) {
                        mOnTouchListener.onTouch(this, event);

                        // After the listener sees the move, RecyclerView gets the same event as a
                        // cancel so that it stops its own handling of this drag.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(event);
                    }
                    return true;
                }


                // Movement still within the slop is reported as unhandled.
                return false;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mIsBeingDraggedX = false;
                mIsBeingDraggedY = false;

                if (mOnTouchListener != null) {
                    mOnTouchListener.onTouch(this, event);
                }
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    public void addOnTouchListener(OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }
}
