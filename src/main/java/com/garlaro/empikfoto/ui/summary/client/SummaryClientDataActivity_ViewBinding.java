/*
 * Butter Knife binding for SummaryClientDataActivity. The constructor looks up the three input
 * layouts and the save button in the given view tree, assigns them to the activity, and wires both
 * save buttons to onSaveButtonClicked through debounced listeners, so rapid repeated taps are
 * dropped. unbind undoes the field assignments and listeners, and it may run only once.
 */
package com.garlaro.empikfoto.ui.summary.client;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

public class SummaryClientDataActivity_ViewBinding implements Unbinder {
  private SummaryClientDataActivity target;

  private View saveInScrollButtonView;

  private View saveButtonView;

  public SummaryClientDataActivity_ViewBinding(SummaryClientDataActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SummaryClientDataActivity_ViewBinding(final SummaryClientDataActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a
    // mismatched layout fails at bind time rather than later.
    target.mName = Utils.findRequiredViewAsType(source, R.id.summary_client_data_name, "field 'mName'", CustomTextInputLayout.class);
    target.mSurname = Utils.findRequiredViewAsType(source, R.id.summary_client_data_surname, "field 'mSurname'", CustomTextInputLayout.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.summary_client_data_phone_number, "field 'mPhoneNumber'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.summary_client_data_save, "field 'button' and method 'onSaveButtonClicked'");
    target.button = Utils.castView(view, R.id.summary_client_data_save, "field 'button'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    // The in-scroll button has no field on the activity; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.summary_client_data_save_in_scroll, "method 'onSaveButtonClicked'");
    saveInScrollButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryClientDataActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSurname = null;
    target.mPhoneNumber = null;
    target.button = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    saveInScrollButtonView.setOnClickListener(null);
    saveInScrollButtonView = null;
  }
}
