/*
 * Looks up each view of a basket row, stores it in the BasketViewHolder's fields and attaches
 * debounced click listeners that call the holder's tap methods. The five clickable views are also
 * kept here so unbind can detach their listeners; unbind then clears the holder's fields and its
 * own target, and a second unbind throws. The undo and edit views are found only for their clicks
 * and have no field in the holder.
 */
package com.garlaro.empikfoto.ui.basket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

/**
 * Binds the basket row views and routes the add, remove, more, undo and edit taps through
 * debounced listeners.
 */
public class BasketViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private BasketViewHolder target;
  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View addView;
  private View removeView;
  private View moreView;
  private View undoView;
  private View editView;

  /**
   * Must run on the UI thread; every lookup is required, so a missing id or a view of the wrong
   * class fails here instead of later.
   */
  @UiThread
  public BasketViewHolder_ViewBinding(final BasketViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: the same object fills the field and gets the listener.
    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.item_basket_swipe_layout, "field 'mSwipeLayout'", SwipeRevealLayout.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_basket_item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.mButtonsLayout = Utils.findRequiredViewAsType(source, R.id.item_basket_buttons_layout, "field 'mButtonsLayout'", LinearLayout.class);
    target.mUndoLayout = Utils.findRequiredViewAsType(source, R.id.item_basket_undo_layout, "field 'mUndoLayout'", LinearLayout.class);
    target.mItemBasketImage = Utils.findRequiredViewAsType(source, R.id.item_basket_image, "field 'mItemBasketImage'", CustomProductView.class);
    // Stored as a plain View, so no class check is made.
    target.mFakeShadow = Utils.findRequiredView(source, R.id.item_basket_fake_shadow, "field 'mFakeShadow'");
    target.mItemBasketTitle = Utils.findRequiredViewAsType(source, R.id.item_basket_title, "field 'mItemBasketTitle'", TextView.class);
    target.mItemBasketDescription = Utils.findRequiredViewAsType(source, R.id.item_basket_description, "field 'mItemBasketDescription'", TextView.class);
    target.mItemBasketPrice = Utils.findRequiredViewAsType(source, R.id.item_basket_price, "field 'mItemBasketPrice'", TextView.class);
    target.mItemBasketPriceDiscount = Utils.findRequiredViewAsType(source, R.id.item_basket_price_discount, "field 'mItemBasketPriceDiscount'", TextView.class);
    // The description names the field and method and appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.item_basket_add, "field 'mItemBasketAdd' and method 'onAddClick'");
    target.mItemBasketAdd = Utils.castView(view, R.id.item_basket_add, "field 'mItemBasketAdd'", ImageView.class);
    addView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap on add is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_basket_remove, "field 'mItemBasketRemove' and method 'onRemoveClick'");
    target.mItemBasketRemove = Utils.castView(view, R.id.item_basket_remove, "field 'mItemBasketRemove'", ImageView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_basket_more, "field 'mItemBasketMore' and method 'onMoreClick'");
    target.mItemBasketMore = Utils.castView(view, R.id.item_basket_more, "field 'mItemBasketMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    // Looked up only for its click; the holder keeps no field for it.
    view = Utils.findRequiredView(source, R.id.item_basket_undo, "method 'onUndoClick'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_basket_edit, "method 'onEditClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call always stops at the check above.
    this.target = null;

    // After this the holder must not touch its bound views; its tap methods would hit null fields.
    target.mSwipeLayout = null;
    target.mItemLayout = null;
    target.mButtonsLayout = null;
    target.mUndoLayout = null;
    target.mItemBasketImage = null;
    target.mFakeShadow = null;
    target.mItemBasketTitle = null;
    target.mItemBasketDescription = null;
    target.mItemBasketPrice = null;
    target.mItemBasketPriceDiscount = null;
    target.mItemBasketAdd = null;
    target.mItemBasketRemove = null;
    target.mItemBasketMore = null;

    // Removing the listeners ends the views' references to the holder through the callbacks.
    addView.setOnClickListener(null);
    addView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
