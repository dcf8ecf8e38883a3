/*
 * Binds the fragment's views from its layout and wires the three click handlers. The constructor
 * looks up each required view, casts it to the field's type and assigns it. For the to-basket,
 * save and toolbar plus views it attaches a DebouncingOnClickListener that calls the fragment's
 * method. References to those clickable views are kept so unbind can detach their listeners later.
 * unbind clears every bound field and listener once, and a second call throws
 * IllegalStateException.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class PhotoCopyEditFragment_ViewBinding implements Unbinder {
  private PhotoCopyEditFragment target;

  private View view7f0a0491;

  private View view7f0a0199;

  private View view7f0a0496;

  public PhotoCopyEditFragment_ViewBinding(final PhotoCopyEditFragment target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout throws, with the quoted field name in the message,
    // so layout and fields must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.printType = Utils.findRequiredViewAsType(source, R.id.print_type, "field 'printType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_basket, "field 'mTtoBasket' and method 'onToBasketButtonClick'");
    target.mTtoBasket = Utils.castView(view, R.id.to_basket, "field 'mTtoBasket'", Button.class);
    view7f0a0491 = view;
    // The debouncing listener drops a click that arrives right after one already handled, on top
    // of the fragment's own 500 ms guard for edit taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToBasketButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_photo_copy_save, "field 'mButtonSave' and method 'onSaveButtonClick'");
    target.mButtonSave = Utils.castView(view, R.id.edit_photo_copy_save, "field 'mButtonSave'", Button.class);
    view7f0a0199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
    // The toolbar plus view has a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.toolbarPlus, "method 'onAddMorePhotosClick'");
    view7f0a0496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMorePhotosClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCopyEditFragment target = this.target;
    // The target is set to null before clearing, so any later call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.price = null;
    target.printType = null;
    target.mTtoBasket = null;
    target.mButtonSave = null;

    view7f0a0491.setOnClickListener(null);
    view7f0a0491 = null;
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0496.setOnClickListener(null);
    view7f0a0496 = null;
  }
}
