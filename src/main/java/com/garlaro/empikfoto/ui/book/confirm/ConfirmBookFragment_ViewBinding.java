/*
 * Connects ConfirmBookFragment to its inflated layout. The constructor looks up five views into
 * the fragment's fields and attaches click listeners to four buttons, and unbind reverses each of
 * those steps. The to_basket and save buttons both call onSaveClick with the clicked view, which
 * the fragment uses to tell them apart. Views that are bound only for clicks are kept in this
 * object's own fields so their listeners can be removed later.
 */
package com.garlaro.empikfoto.ui.book.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ConfirmBookFragment_ViewBinding implements Unbinder {
  private ConfirmBookFragment target;

  private View toBasketView;

  private View saveView;

  private View changeOrderView;

  private View changeBgView;

  public ConfirmBookFragment_ViewBinding(final ConfirmBookFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has a
    // different type, so a layout mismatch fails when binding instead of later.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
    target.mItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_item_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.to_basket, "field 'mToolbarToBasket' and method 'onSaveClick'");
    target.mToolbarToBasket = Utils.castView(view, R.id.to_basket, "field 'mToolbarToBasket'", Button.class);
    toBasketView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // fast double tap runs onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_order, "method 'onChangeOrderClick'");
    changeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_bg, "method 'onChangeBackgroundClick'");
    changeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeBackgroundClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmBookFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mItemRecyclerView = null;
    target.mToolbar = null;
    target.mToolbarToBasket = null;
    target.mSave = null;

    // Listeners are removed before the references are dropped, so the views stop holding this
    // binding and, through it, the fragment.
    toBasketView.setOnClickListener(null);
    toBasketView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    changeOrderView.setOnClickListener(null);
    changeOrderView = null;
    changeBgView.setOnClickListener(null);
    changeBgView = null;
  }
}
