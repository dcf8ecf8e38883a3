/*
 * Connects a photo-gift fragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debounced click listeners that call
 * the fragment's handlers. Views that carry a listener are also kept in this object's own fields
 * so unbind can detach them. unbind must run once, after which the fragment's view fields are null
 * and the clicked views no longer reference the fragment.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.BannerView;
import com.garlaro.empikfoto.ui.widget.CustomProductView;
import com.garlaro.empikfoto.ui.widget.Product3dView;

public class BaseFragmentPhotoGift_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BaseFragmentPhotoGift target;

  /**
   * These six fields hold the views that got click listeners, kept so unbind can remove the
   * listeners; views bound only to fragment fields need no such reference.
   */
  private View mItemAmountView;

  private View mAddItemView;

  private View mRemoveItemView;

  private View mPhotoGiftSpinnerLayoutView;

  private View mProductionLayoutView;

  private View mDeliveryLayoutView;

  /**
   * Each lookup uses the required form, which throws if the id is missing from source or the view
   * has the wrong type, so the layout must contain every id listed here. The string argument only
   * names the field or method in that error message.
   */
  public BaseFragmentPhotoGift_ViewBinding(final BaseFragmentPhotoGift target, View source) {
    this.target = target;
    View view;
    target.mRecyclerViewYear = Utils.findRequiredViewAsType(source, R.id.recycler_view_year, "field 'mRecyclerViewYear'", RecyclerView.class);
    target.mRecyclerViewMonth = Utils.findRequiredViewAsType(source, R.id.recycler_view_month, "field 'mRecyclerViewMonth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_amount, "field 'mButtonItemAmount' and method 'onItemAmountClicked'");
    target.mButtonItemAmount = Utils.castView(view, R.id.item_amount, "field 'mButtonItemAmount'", Button.class);
    mItemAmountView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run
    // onItemAmountClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemAmountClicked();
      }
    });
    target.mCalendarYearMonthSlider = Utils.findRequiredViewAsType(source, R.id.calendar_year_month_slider, "field 'mCalendarYearMonthSlider'", LinearLayout.class);
    // Add and remove share one handler; the clicked view is passed on, so changeItemAmount
    // receives whichever of the two buttons was pressed.
    view = Utils.findRequiredView(source, R.id.add_item, "field 'mAddItem' and method 'changeItemAmount'");
    target.mAddItem = Utils.castView(view, R.id.add_item, "field 'mAddItem'", ImageView.class);
    mAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeItemAmount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_item, "field 'mRemoveItem' and method 'changeItemAmount'");
    target.mRemoveItem = Utils.castView(view, R.id.remove_item, "field 'mRemoveItem'", ImageView.class);
    mRemoveItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeItemAmount(p0);
      }
    });
    // Bound as a plain View without a cast, so any view type with this id is accepted.
    target.mChangeImageFrameLayout = Utils.findRequiredView(source, R.id.change_image_layout, "field 'mChangeImageFrameLayout'");
    target.mDropText = Utils.findRequiredViewAsType(source, R.id.drop_text, "field 'mDropText'", TextView.class);
    target.mEditImageLayout = Utils.findRequiredViewAsType(source, R.id.change_edit_image_layout, "field 'mEditImageLayout'", LinearLayout.class);
    target.mRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.photo_gift_recycler_layout, "field 'mRecyclerLayout'", LinearLayout.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.photo_gift_item_title, "field 'mItemTitle'", TextView.class);
    target.mItemDescription = Utils.findRequiredViewAsType(source, R.id.photo_gift_item_description, "field 'mItemDescription'", TextView.class);
    target.mItemPhoto = Utils.findRequiredViewAsType(source, R.id.image, "field 'mItemPhoto'", CustomProductView.class);
    target.mProduct3dView = Utils.findRequiredViewAsType(source, R.id.product3d, "field 'mProduct3dView'", Product3dView.class);
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.photo_gift_item_price, "field 'mItemPrice'", TextView.class);
    target.mPrintName = Utils.findRequiredViewAsType(source, R.id.photo_gift_print_name, "field 'mPrintName'", TextView.class);
    target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.select_photo, "field 'mSelectPhoto'", Button.class);
    target.mToBasket = Utils.findRequiredViewAsType(source, R.id.to_basket, "field 'mToBasket'", Button.class);
    target.mToBasket2 = Utils.findRequiredViewAsType(source, R.id.to_basket2, "field 'mToBasket2'", Button.class);
    target.mItemQuantityLayout = Utils.findRequiredViewAsType(source, R.id.item_quantity_layout, "field 'mItemQuantityLayout'", LinearLayout.class);
    target.mAddRemoveLayout = Utils.findRequiredViewAsType(source, R.id.add_remove_buttons_layout, "field 'mAddRemoveLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
    target.mItemDiscount = Utils.findRequiredViewAsType(source, R.id.photo_gift_discount, "field 'mItemDiscount'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.photo_gift_spinner_layout, "field 'photoGiftSpinnerLayout' and method 'onChangePaperClick'");
    target.photoGiftSpinnerLayout = Utils.castView(view, R.id.photo_gift_spinner_layout, "field 'photoGiftSpinnerLayout'", RelativeLayout.class);
    mPhotoGiftSpinnerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePaperClick();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.photoGiftPrintPrice = Utils.findRequiredViewAsType(source, R.id.photo_gift_print_price, "field 'photoGiftPrintPrice'", TextView.class);
    target.productionTime = Utils.findRequiredViewAsType(source, R.id.productionTime, "field 'productionTime'", TextView.class);
    target.deliveryText = Utils.findRequiredViewAsType(source, R.id.deliveryText, "field 'deliveryText'", TextView.class);
    // The production and delivery rows have no field in the fragment; only their listeners are
    // bound, and the views are kept here just so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.productionLayout, "method 'onProductionLayoutClick'");
    mProductionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductionLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deliveryLayout, "method 'onDeliveryLayoutClick'");
    mDeliveryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryLayoutClick();
      }
    });
  }

  /**
   * Clears every field the constructor set on the fragment, then removes each listener and drops
   * the view reference, so the views no longer hold the fragment through their listeners.
   */
  @Override
  public void unbind() {
    BaseFragmentPhotoGift target = this.target;
    // A second call throws because the first one already set target to null; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call fails the check above even if this one
    // stops partway.
    this.target = null;

    target.mRecyclerViewYear = null;
    target.mRecyclerViewMonth = null;
    target.mButtonItemAmount = null;
    target.mCalendarYearMonthSlider = null;
    target.mAddItem = null;
    target.mRemoveItem = null;
    target.mChangeImageFrameLayout = null;
    target.mDropText = null;
    target.mEditImageLayout = null;
    target.mRecyclerLayout = null;
    target.mItemTitle = null;
    target.mItemDescription = null;
    target.mItemPhoto = null;
    target.mProduct3dView = null;
    target.mItemPrice = null;
    target.mPrintName = null;
    target.mSelectPhoto = null;
    target.mToBasket = null;
    target.mToBasket2 = null;
    target.mItemQuantityLayout = null;
    target.mAddRemoveLayout = null;
    target.mProgressBar = null;
    target.mItemDiscount = null;
    target.mToolbar = null;
    target.mBannerView = null;
    target.photoGiftSpinnerLayout = null;
    target.spinner = null;
    target.root = null;
    target.photoGiftPrintPrice = null;
    target.productionTime = null;
    target.deliveryText = null;

    // Setting the listener to null drops the anonymous listener, which captured the fragment as a
    // final local.
    mItemAmountView.setOnClickListener(null);
    mItemAmountView = null;
    mAddItemView.setOnClickListener(null);
    mAddItemView = null;
    mRemoveItemView.setOnClickListener(null);
    mRemoveItemView = null;
    mPhotoGiftSpinnerLayoutView.setOnClickListener(null);
    mPhotoGiftSpinnerLayoutView = null;
    mProductionLayoutView.setOnClickListener(null);
    mProductionLayoutView = null;
    mDeliveryLayoutView.setOnClickListener(null);
    mDeliveryLayoutView = null;
  }
}
