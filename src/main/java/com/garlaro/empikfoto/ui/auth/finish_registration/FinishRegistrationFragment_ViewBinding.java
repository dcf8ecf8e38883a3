/*
 * Looks up the finish-registration form's views in the given root view, stores them in the
 * fragment's fields and wires two listeners. Checking or unchecking the personal-data box calls
 * onPersonalDataCheckChanged with the new state, and tapping register calls onRegisterClick. The
 * binding keeps both listened views so unbind can detach their listeners after clearing the
 * fragment's fields. The constructor must run before unbind, and unbind works only once.
 */
package com.garlaro.empikfoto.ui.auth.finish_registration;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;
import com.garlaro.empikfoto.ui.widget.LinkCheckBox;

/**
 * Binds the finish-registration form's views and listeners; unbind clears both.
 */
public class FinishRegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FinishRegistrationFragment target;

  private View viewAcceptPersonalData;

  private View viewRegister;

  public FinishRegistrationFragment_ViewBinding(final FinishRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the layout has no such id or the view
    // has another type, so layout ids and field types must stay in step.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.accept_personal_data, "field 'mAcceptPersonalData' and method 'onPersonalDataCheckChanged'");
    target.mAcceptPersonalData = Utils.castView(view, R.id.accept_personal_data, "field 'mAcceptPersonalData'", LinkCheckBox.class);
    viewAcceptPersonalData = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onPersonalDataCheckChanged(isChecked);
      }
    });
    target.mAcceptNewsletter = Utils.findRequiredViewAsType(source, R.id.accept_newsletter, "field 'mAcceptNewsletter'", LinkCheckBox.class);
    target.mAcceptTerms = Utils.findRequiredViewAsType(source, R.id.accept_terms, "field 'mAcceptTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onRegisterClick'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", Button.class);
    viewRegister = view;
    // Repeat taps that arrive before the first has been handled are dropped, so one quick double
    // tap does not call onRegisterClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisterClick();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FinishRegistrationFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mAcceptPersonalData = null;
    target.mAcceptNewsletter = null;
    target.mAcceptTerms = null;
    target.mRegister = null;
    target.mProgress = null;
    target.mToolbar = null;

    ((CompoundButton) viewAcceptPersonalData).setOnCheckedChangeListener(null);
    viewAcceptPersonalData = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
