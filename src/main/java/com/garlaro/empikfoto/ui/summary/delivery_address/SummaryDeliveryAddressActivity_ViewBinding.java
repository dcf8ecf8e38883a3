/*
 * Connects the delivery-address activity to its layout. It assigns each view field by id and fails
 * if a required view is missing or has the wrong type. It also attaches click listeners that
 * forward to onAddressClick and onSaveButtonClick. The views that carry listeners are kept, so
 * unbind can detach them and clear every field.
 */
package com.garlaro.empikfoto.ui.summary.delivery_address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

public class SummaryDeliveryAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as released.
   */
  private SummaryDeliveryAddressActivity target;

  /**
   * Holds a view that has a click listener so the listener can be removed on unbind. The other two
   * view fields serve the same purpose.
   */
  private View view2131362081;

  private View view2131362833;

  private View view2131362832;

  public SummaryDeliveryAddressActivity_ViewBinding(SummaryDeliveryAddressActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SummaryDeliveryAddressActivity_ViewBinding(final SummaryDeliveryAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.summary_address_delivery_street, "field 'mStreet'", CustomTextInputLayout.class);
    target.mStreetNumber = Utils.findRequiredViewAsType(source, R.id.summary_address_delivery_street_number, "field 'mStreetNumber'", CustomTextInputLayout.class);
    target.mFlatNumber = Utils.findRequiredViewAsType(source, R.id.summary_address_delivery_flat_number, "field 'mFlatNumber'", CustomTextInputLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.summary_address_data_save, "field 'mCheckBox'", CheckBox.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.summary_address_delivery_name, "field 'mName'", CustomTextInputLayout.class);
    target.mSurname = Utils.findRequiredViewAsType(source, R.id.summary_address_delivery_surname, "field 'mSurname'", CustomTextInputLayout.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.summary_address_delivery_phone_number, "field 'mPhoneNumber'", CustomTextInputLayout.class);
    target.mPostalCode = Utils.findRequiredViewAsType(source, R.id.summary_address_delivery_postal_code, "field 'mPostalCode'", CustomTextInputLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.summary_address_delivery_city_name, "field 'mCity'", CustomTextInputLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    // The description string names the target method and is used in the error raised when the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.country_container, "method 'onAddressClick'");
    view2131362081 = view;
    // The debouncing listener guards against rapid repeated taps firing the handler more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    // The bottom save button and the in-scroll save button both call onSaveButtonClick, each
    // through its own listener.
    view = Utils.findRequiredView(source, R.id.summary_address_delivery_save, "method 'onSaveButtonClick'");
    view2131362832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_address_delivery_save_in_scroll, "method 'onSaveButtonClick'");
    view2131362833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryDeliveryAddressActivity target = this.target;
    // A second unbind throws, because the first one has already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreet = null;
    target.mStreetNumber = null;
    target.mFlatNumber = null;
    target.mCheckBox = null;
    target.mName = null;
    target.mSurname = null;
    target.mPhoneNumber = null;
    target.mPostalCode = null;
    target.mCity = null;
    target.mToolbar = null;
    target.mCountry = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131362081.setOnClickListener(null);
    view2131362081 = null;
    view2131362832.setOnClickListener(null);
    view2131362832 = null;
    view2131362833.setOnClickListener(null);
    view2131362833 = null;
  }
}
