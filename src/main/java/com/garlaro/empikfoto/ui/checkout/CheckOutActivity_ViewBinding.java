/*
 * Finds fourteen views of the upload screen, assigns them to CheckOutActivity's fields, and routes
 * three clicks: toolbar info to onButtonToolbarClick, circle info to onPauseResumeClick, and the
 * forward button to onNextClick. The one-argument constructor searches from the window's decor
 * view, so it has to run after the activity's content view is set, or the required lookups throw.
 * unbind nulls the target first, then the fields, then the listeners.
 */
package com.garlaro.empikfoto.ui.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.Circle;

/**
 * ButterKnife binding of the upload screen; the toolbar info, circle info and forward button
 * clicks go through debouncing listeners.
 */
public class CheckOutActivity_ViewBinding implements Unbinder {
  private CheckOutActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View viewToolbarInfo;

  private View viewCircleInfo;

  private View viewForwardButton;

  @UiThread
  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is of
    // another type.
    target.mPhotoProgress = Utils.findRequiredViewAsType(source, R.id.check_out_photo_progress, "field 'mPhotoProgress'", TextView.class);
    target.mCircle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'mCircle'", Circle.class);
    target.mTimeProgress = Utils.findRequiredViewAsType(source, R.id.check_out_time_progress, "field 'mTimeProgress'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.check_out_toolbar_info, "field 'mToolbarInfo' and method 'onButtonToolbarClick'");
    target.mToolbarInfo = Utils.castView(view, R.id.check_out_toolbar_info, "field 'mToolbarInfo'", TextView.class);
    viewToolbarInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onButtonToolbarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_out_circle_info, "field 'mCircleInfo' and method 'onPauseResumeClick'");
    target.mCircleInfo = Utils.castView(view, R.id.check_out_circle_info, "field 'mCircleInfo'", TextView.class);
    viewCircleInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Pause and resume share one handler, so the activity itself must decide which of the two
        // applies.
        target.onPauseResumeClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_out_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDoneLayout = Utils.findRequiredViewAsType(source, R.id.check_out_done_layout, "field 'mDoneLayout'", LinearLayout.class);
    target.mForwardLayout = Utils.findRequiredViewAsType(source, R.id.check_out_forward_layout, "field 'mForwardLayout'", LinearLayout.class);
    target.mCheckOutDone = Utils.findRequiredViewAsType(source, R.id.check_out_done, "field 'mCheckOutDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_out_forward_button, "field 'mButtonForward' and method 'onNextClick'");
    target.mButtonForward = Utils.castView(view, R.id.check_out_forward_button, "field 'mButtonForward'", Button.class);
    viewForwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
    // Bound as a plain View, so no type check is made.
    target.mErrorView = Utils.findRequiredView(source, R.id.check_out_error_view, "field 'mErrorView'");
    target.mPleaseWaitText = Utils.findRequiredViewAsType(source, R.id.checkout_please_wait_text, "field 'mPleaseWaitText'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoProgress = null;
    target.mCircle = null;
    target.mTimeProgress = null;
    target.mToolbarInfo = null;
    target.mCircleInfo = null;
    target.mRecyclerView = null;
    target.mDoneLayout = null;
    target.mForwardLayout = null;
    target.mCheckOutDone = null;
    target.mButtonForward = null;
    target.mErrorView = null;
    target.mPleaseWaitText = null;
    target.mBackground = null;
    target.mBottomLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewToolbarInfo.setOnClickListener(null);
    viewToolbarInfo = null;
    viewCircleInfo.setOnClickListener(null);
    viewCircleInfo = null;
    viewForwardButton.setOnClickListener(null);
    viewForwardButton = null;
  }
}
