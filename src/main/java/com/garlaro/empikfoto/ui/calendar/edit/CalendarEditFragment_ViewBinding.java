/*
 * Connects the fragment's layout to its fields. The constructor finds each required view in the
 * inflated source, checks its type, assigns it and routes clicks on the save button to
 * onSaveClick. unbind undoes all of this once, clearing the fields and detaching the click
 * listener.
 */
package com.garlaro.empikfoto.ui.calendar.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.TouchInterceptingRecyclerView;

public class CalendarEditFragment_ViewBinding implements Unbinder {
  private CalendarEditFragment target;

  /**
   * The save button is kept so that unbind can remove its click listener.
   */
  private View view2131362737;

  public CalendarEditFragment_ViewBinding(final CalendarEditFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_photo_recycler_view, "field 'mPhotoRecyclerView'", TouchInterceptingRecyclerView.class);
    target.mItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_item_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
    target.mTipInfoLayout = Utils.findRequiredViewAsType(source, R.id.calendar_tip_info, "field 'mTipInfoLayout'", FrameLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    view2131362737 = view;
    // Clicks reach onSaveClick through DebouncingOnClickListener, which drops clicks that arrive
    // too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarEditFragment target = this.target;
    // A second unbind fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what lets the fragment's null check in hideHint notice that the
    // views are gone.
    target.mProgressBar = null;
    target.mPhotoRecyclerView = null;
    target.mItemRecyclerView = null;
    target.mTipInfoLayout = null;
    target.mMainLayout = null;
    target.mToolbar = null;

    view2131362737.setOnClickListener(null);
    view2131362737 = null;
  }
}
