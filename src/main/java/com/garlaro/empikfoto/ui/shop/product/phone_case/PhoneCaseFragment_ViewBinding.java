/*
 * Binds the fragment's view fields to views in the inflated layout by id, and wires clicks on the
 * button and on the brand, model, production and delivery layouts to the fragment's handlers. The
 * constructor fills the fields and keeps each clicked view, so unbind can later null the fields
 * and remove the listeners. A missing view or a view of the wrong type makes the lookup fail when
 * binding.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.BannerView;
import com.garlaro.empikfoto.ui.widget.CustomProductView;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

public class PhoneCaseFragment_ViewBinding implements Unbinder {
  private PhoneCaseFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View buttonView;

  private View brandLayoutView;

  private View modelLayoutView;

  private View productionLayoutView;

  private View deliveryLayoutView;

  public PhoneCaseFragment_ViewBinding(final PhoneCaseFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and appears in the error thrown when the id is absent
    // or has the wrong view type.
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", CustomTextInputLayout.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", CustomTextInputLayout.class);
    target.productionTime = Utils.findRequiredViewAsType(source, R.id.productionTime, "field 'productionTime'", TextView.class);
    target.deliveryText = Utils.findRequiredViewAsType(source, R.id.deliveryText, "field 'deliveryText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", BannerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.photo_gift_item_price, "field 'mItemPrice'", TextView.class);
    target.mItemDiscount = Utils.findRequiredViewAsType(source, R.id.photo_gift_discount, "field 'mItemDiscount'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CustomProductView.class);
    // The button is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onButtonClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not open two dialogs or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    // Layouts bound only for clicks have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.brandLayout, "method 'onBrandLayoutClick'");
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.modelLayout, "method 'onModelLayoutClick'");
    modelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModelLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.productionLayout, "method 'onProductionLayoutClick'");
    productionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductionLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deliveryLayout, "method 'onDeliveryLayoutClick'");
    deliveryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCaseFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the fragment object lives on.
    target.brand = null;
    target.model = null;
    target.productionTime = null;
    target.deliveryText = null;
    target.mToolbar = null;
    target.mBannerView = null;
    target.root = null;
    target.progressBar = null;
    target.mItemPrice = null;
    target.mItemDiscount = null;
    target.image = null;
    target.button = null;

    // Removing the listeners stops the views from holding references to the fragment's handlers.
    buttonView.setOnClickListener(null);
    buttonView = null;
    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;
    modelLayoutView.setOnClickListener(null);
    modelLayoutView = null;
    productionLayoutView.setOnClickListener(null);
    productionLayoutView = null;
    deliveryLayoutView.setOnClickListener(null);
    deliveryLayoutView = null;
  }
}
