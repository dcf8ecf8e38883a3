/*
 * Binds the invoice form views of a SummaryInvoiceActivity to its fields and wires its click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view by id
 * under a root view, casts it to the field's type, and attaches debounced click listeners that
 * call copyClientData or saveClientData on the target. The three clickable views are also kept in
 * this object's fields so unbind can detach their listeners later. unbind may run only once;
 * afterwards the target and every bound field are null.
 */
package com.garlaro.empikfoto.ui.summary.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

public class SummaryInvoiceActivity_ViewBinding implements Unbinder {
  private SummaryInvoiceActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the next two fields serve the same
   * purpose.
   */
  private View view7f0a0229;

  private View view7f0a022f;

  private View view7f0a0230;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or the required lookups fail.
   */
  public SummaryInvoiceActivity_ViewBinding(SummaryInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SummaryInvoiceActivity_ViewBinding(final SummaryInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.invoice_copy_client_data, "field 'mCopyAddressData' and method 'copyClientData'");
    target.mCopyAddressData = Utils.castView(view, R.id.invoice_copy_client_data, "field 'mCopyAddressData'", CheckBox.class);
    view7f0a0229 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls copyClientData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.copyClientData(clickedView);
      }
    });
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.invoice_company_name, "field 'mCompanyName'", CustomTextInputLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.invoice_name, "field 'mName'", CustomTextInputLayout.class);
    target.mSurname = Utils.findRequiredViewAsType(source, R.id.invoice_surname, "field 'mSurname'", CustomTextInputLayout.class);
    target.mNip = Utils.findRequiredViewAsType(source, R.id.invoice_nip, "field 'mNip'", CustomTextInputLayout.class);
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.invoice_street, "field 'mStreet'", CustomTextInputLayout.class);
    target.mStreetNumber = Utils.findRequiredViewAsType(source, R.id.invoice_street_number, "field 'mStreetNumber'", CustomTextInputLayout.class);
    target.mFlatNumber = Utils.findRequiredViewAsType(source, R.id.invoice_flat_number, "field 'mFlatNumber'", CustomTextInputLayout.class);
    target.mPostalCode = Utils.findRequiredViewAsType(source, R.id.invoice_postal_code, "field 'mPostalCode'", CustomTextInputLayout.class);
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.invoice_city_name, "field 'mCityName'", CustomTextInputLayout.class);
    target.mNameSurnameLayout = Utils.findRequiredViewAsType(source, R.id.name_surname_layout, "field 'mNameSurnameLayout'", LinearLayout.class);
    target.paperInvoiceCheckBox = Utils.findRequiredViewAsType(source, R.id.paper_invoice, "field 'paperInvoiceCheckBox'", CheckBox.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoice_save, "field 'mSave' and method 'saveClientData'");
    target.mSave = Utils.castView(view, R.id.invoice_save, "field 'mSave'", Button.class);
    view7f0a022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveClientData();
      }
    });
    // A second save control with no field of its own: only a listener is attached, so both save
    // views call saveClientData.
    view = Utils.findRequiredView(source, R.id.invoice_save_in_scroll, "method 'saveClientData'");
    view7f0a0230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveClientData();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryInvoiceActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCopyAddressData = null;
    target.mCompanyName = null;
    target.mName = null;
    target.mSurname = null;
    target.mNip = null;
    target.mStreet = null;
    target.mStreetNumber = null;
    target.mFlatNumber = null;
    target.mPostalCode = null;
    target.mCityName = null;
    target.mNameSurnameLayout = null;
    target.paperInvoiceCheckBox = null;
    target.mTabLayout = null;
    target.mCountry = null;
    target.mSave = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the target activity.
    view7f0a0229.setOnClickListener(null);
    view7f0a0229 = null;
    view7f0a022f.setOnClickListener(null);
    view7f0a022f = null;
    view7f0a0230.setOnClickListener(null);
    view7f0a0230 = null;
  }
}
