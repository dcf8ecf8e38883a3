/*
 * Connects a RegisterFragment to the views of its layout through ButterKnife's Unbinder. The
 * constructor finds each required view by id in the given root, casts it to the type its field
 * needs and stores it on the fragment. It also routes the personal-data checkbox and the Facebook,
 * Google and register buttons to fragment methods. The four views that get listeners are kept here
 * so unbind can detach those listeners. unbind then clears every fragment field, and it may run
 * only once per binding.
 */
package com.garlaro.empikfoto.ui.auth.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;
import com.garlaro.empikfoto.ui.widget.LinkCheckBox;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, so it also shows whether the binding has
   * already been cleared.
   */
  private RegisterFragment target;

  /**
   * Holds the personal-data checkbox so unbind can remove its check-change listener.
   */
  private View view7f0a000d;

  /**
   * Holds the Facebook button so unbind can remove its click listener.
   */
  private View view7f0a01b9;

  /**
   * Holds the Google button so unbind can remove its click listener.
   */
  private View view7f0a01e6;

  /**
   * Holds the register button so unbind can remove its click listener.
   */
  private View view7f0a0398;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener: the raw view is found
    // first, then cast for the field and kept for unbinding.
    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", CustomTextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", CustomTextInputLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CustomTextInputLayout.class);
    target.mAcceptTerms = Utils.findRequiredViewAsType(source, R.id.accept_terms, "field 'mAcceptTerms'", TextView.class);
    // The message names both the field and the handler method, so a missing view reports
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.accept_personal_data, "field 'mAcceptPersonalData' and method 'onPersonalDataCheckChanged'");
    target.mAcceptPersonalData = Utils.castView(view, R.id.accept_personal_data, "field 'mAcceptPersonalData'", LinkCheckBox.class);
    view7f0a000d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards only the new checked state; the CompoundButton argument is not passed on.
        target.onPersonalDataCheckChanged(isChecked);
      }
    });
    target.mAcceptNewsletter = Utils.findRequiredViewAsType(source, R.id.accept_newsletter, "field 'mAcceptNewsletter'", LinkCheckBox.class);
    view = Utils.findRequiredView(source, R.id.facebook, "field 'mFacebook' and method 'onFacebookButtonClick'");
    target.mFacebook = Utils.castView(view, R.id.facebook, "field 'mFacebook'", Button.class);
    view7f0a01b9 = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // Facebook flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFacebookButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.google, "field 'mGoogle' and method 'onGoogleButtonClick'");
    target.mGoogle = Utils.castView(view, R.id.google, "field 'mGoogle'", Button.class);
    view7f0a01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGoogleButtonClick();
      }
    });
    // Clicks here call onRegisterClick, which starts the normal email and password path.
    view = Utils.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onRegisterClick'");
    target.mRegister = Utils.castView(view, R.id.register, "field 'mRegister'", Button.class);
    view7f0a0398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisterClick();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // The spacers are bound as plain View with no cast, because only generic View behaviour is
    // needed from them.
    target.mSocialLeftSpacer = Utils.findRequiredView(source, R.id.social_left_spacer, "field 'mSocialLeftSpacer'");
    target.mSocialRightSpacer = Utils.findRequiredView(source, R.id.social_right_spacer, "field 'mSocialRightSpacer'");
    target.mGoogleLayout = Utils.findRequiredViewAsType(source, R.id.google_layout, "field 'mGoogleLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind fails here instead of calling methods on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the fragment before its fields are cleared, so a later unbind sees the
    // cleared state.
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mPhone = null;
    target.mAcceptTerms = null;
    target.mAcceptPersonalData = null;
    target.mAcceptNewsletter = null;
    target.mFacebook = null;
    target.mGoogle = null;
    target.mRegister = null;
    target.mProgress = null;
    target.mToolbar = null;
    target.mScrollView = null;
    target.mSocialLeftSpacer = null;
    target.mSocialRightSpacer = null;
    target.mGoogleLayout = null;

    ((CompoundButton) view7f0a000d).setOnCheckedChangeListener(null);
    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the fragment through these anonymous classes.
    view7f0a000d = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
    view7f0a01e6.setOnClickListener(null);
    view7f0a01e6 = null;
    view7f0a0398.setOnClickListener(null);
    view7f0a0398 = null;
  }
}
