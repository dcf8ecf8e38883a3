/*
 * Binds the fragment's mListView to the view with id profile_list_view when constructed and clears
 * it on unbind, keeping the target only until then.
 */
package com.garlaro.empikfoto.ui.profile.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ProfileSettingsFragment_ViewBinding implements Unbinder {
  private ProfileSettingsFragment target;

  public ProfileSettingsFragment_ViewBinding(ProfileSettingsFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.profile_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ProfileSettingsFragment target = this.target;
    // A second unbind finds target null and throws, so unbind can succeed at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
