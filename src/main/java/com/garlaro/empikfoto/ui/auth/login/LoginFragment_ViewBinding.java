/*
 * Finds the login layout's views in the root view, writes ten of them into the fragment's fields
 * and attaches debounced click listeners that call the fragment's handlers for login, Facebook,
 * Google, password recovery and register. The password-recovery and register views get a listener
 * but no field, yet all five clicked views are kept so unbind can detach their listeners. unbind
 * clears the fragment's fields first, then the listeners, and works only once.
 */
package com.garlaro.empikfoto.ui.auth.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

/**
 * Binds the log-in form's views and click handlers onto a LoginFragment; unbind clears both.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws on finding it null.
   */
  private LoginFragment target;

  private View viewLogin;

  private View viewFacebook;

  private View viewGoogle;

  private View viewPasswordRecovery;

  private View viewRegister;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the layout lacks the id or the view has another type, so a renamed
    // view id or changed field type must be changed on both sides.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", CustomTextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", CustomTextInputLayout.class);
    // Lookup and cast are split so the same view can be stored as a field and also get a listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onLoginClick'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    viewLogin = view;
    // Debounced: a second tap before the first is handled is dropped, so one double tap does not
    // send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.facebook, "field 'mFacebook' and method 'onFacebookButtonClick'");
    target.mFacebook = Utils.castView(view, R.id.facebook, "field 'mFacebook'", Button.class);
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFacebookButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.google, "field 'mGoogle' and method 'onGoogleButtonClick'");
    target.mGoogle = Utils.castView(view, R.id.google, "field 'mGoogle'", Button.class);
    viewGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGoogleButtonClick();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGoogleLayout = Utils.findRequiredViewAsType(source, R.id.google_layout, "field 'mGoogleLayout'", ViewGroup.class);
    // Kept as plain views because the fragment only changes their visibility.
    target.mSocialLeftSpacer = Utils.findRequiredView(source, R.id.social_left_spacer, "field 'mSocialLeftSpacer'");
    target.mSocialRightSpacer = Utils.findRequiredView(source, R.id.social_right_spacer, "field 'mSocialRightSpacer'");
    // Looked up only to attach a listener, yet a missing password_recovery id still makes the
    // whole binding fail.
    view = Utils.findRequiredView(source, R.id.password_recovery, "method 'onPasswordRecoveryClick'");
    viewPasswordRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPasswordRecoveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // The field is read into a local and nulled before anything else, so the guard catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mProgress = null;
    target.mFacebook = null;
    target.mGoogle = null;
    target.mToolbar = null;
    target.mGoogleLayout = null;
    target.mSocialLeftSpacer = null;
    target.mSocialRightSpacer = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer keep it reachable.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewGoogle.setOnClickListener(null);
    viewGoogle = null;
    viewPasswordRecovery.setOnClickListener(null);
    viewPasswordRecovery = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
