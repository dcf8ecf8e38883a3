/*
 * Binds the profile fragment's list view by id and clears it on unbind.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ProfileMainFragment_ViewBinding implements Unbinder {
  private ProfileMainFragment target;

  public ProfileMainFragment_ViewBinding(ProfileMainFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.profile_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ProfileMainFragment target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
