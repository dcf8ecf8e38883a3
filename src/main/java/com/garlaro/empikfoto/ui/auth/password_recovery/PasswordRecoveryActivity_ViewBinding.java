/*
 * Binds PasswordRecoveryActivity's e-mail field, header text and Send button from a view tree, and
 * clears them again in unbind. Clicks on Send reach onSendClick through a debouncing listener.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.garlaro.empikfoto.ui.auth.password_recovery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

public class PasswordRecoveryActivity_ViewBinding implements Unbinder {
  private PasswordRecoveryActivity target;

  private View view7f0a03d8;

  @UiThread
  public PasswordRecoveryActivity_ViewBinding(PasswordRecoveryActivity target) {
    // With no root view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordRecoveryActivity_ViewBinding(final PasswordRecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", CustomTextInputLayout.class);
    target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'mInfoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendClick'");
    // The Send view is kept in a field so that unbind can remove its listener later.
    view7f0a03d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails the null check above.
    this.target = null;

    target.mEmail = null;
    target.mInfoTitle = null;

    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
  }
}
