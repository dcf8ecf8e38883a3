/*
 * Binds the three views of a profile row to its view holder's fields and releases them. The
 * constructor looks up each view by id in the inflated row, and unbind clears the holder reference
 * before nulling the fields.
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ProfileAdapter$ProfileViewHolder_ViewBinding implements Unbinder {
  private ProfileAdapter.ProfileViewHolder target;

  public ProfileAdapter$ProfileViewHolder_ViewBinding(ProfileAdapter.ProfileViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, and the quoted field name appears in that
    // error.
    target.mSpace = Utils.findRequiredView(source, R.id.profile_space, "field 'mSpace'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.profile_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileAdapter.ProfileViewHolder target = this.target;
    // Because the reference is cleared below, a second unbind call lands here and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpace = null;
    target.mImage = null;
    target.mTitle = null;
  }
}
