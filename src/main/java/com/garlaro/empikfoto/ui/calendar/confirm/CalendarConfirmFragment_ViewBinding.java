/*
 * Binds the fragment's five view fields from an inflated layout and routes taps on both buttons to
 * onSaveClick; unbind reverses this. The constructor must run before the fragment touches these
 * fields, and unbind may run only once per binding.
 */
package com.garlaro.empikfoto.ui.calendar.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CalendarConfirmFragment_ViewBinding implements Unbinder {
  private CalendarConfirmFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131362961;

  private View view2131362737;

  @UiThread
  public CalendarConfirmFragment_ViewBinding(final CalendarConfirmFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an exception that names the
    // field.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
    target.mItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_item_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.to_basket, "field 'mToolbarToBasket' and method 'onSaveClick'");
    target.mToolbarToBasket = Utils.castView(view, R.id.to_basket, "field 'mToolbarToBasket'", Button.class);
    view2131362961 = view;
    // Both buttons share onSaveClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", Button.class);
    view2131362737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarConfirmFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mItemRecyclerView = null;
    target.mToolbar = null;
    target.mToolbarToBasket = null;
    target.mSave = null;

    // Detaching the listeners stops the views from calling into the fragment after unbinding.
    view2131362961.setOnClickListener(null);
    view2131362961 = null;
    view2131362737.setOnClickListener(null);
    view2131362737 = null;
  }
}
