/*
 * Connects the password layout to ProfilePasswordFragment: the constructor looks up the two input
 * layouts and the toolbar and wires the save button to onSaveClick, and unbind reverses all of it.
 * The save view is kept in view7f0a0380 so unbind can detach its listener.
 */
package com.garlaro.empikfoto.ui.profile.settings.password;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

public class ProfilePasswordFragment_ViewBinding implements Unbinder {
  private ProfilePasswordFragment target;

  private View view7f0a0380;

  public ProfilePasswordFragment_ViewBinding(final ProfilePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must stay in step.
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.profile_password_old_password, "field 'mOldPassword'", CustomTextInputLayout.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.profile_password_new_password, "field 'mNewPassword'", CustomTextInputLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.profile_password_save, "method 'onSaveClick'");
    view7f0a0380 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, which limits
    // double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePasswordFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mToolbar = null;

    view7f0a0380.setOnClickListener(null);
    view7f0a0380 = null;
  }
}
