/*
 * Binds the four child views of a connection row into the holder's fields by id, and nulls those
 * fields again on unbind. Each lookup fails if the id is absent from the row layout or the view
 * has another type.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ProfileConnectionAdapter$ProfileConnectionHolder_ViewBinding implements Unbinder {
  private ProfileConnectionAdapter.ProfileConnectionHolder target;

  public ProfileConnectionAdapter$ProfileConnectionHolder_ViewBinding(ProfileConnectionAdapter.ProfileConnectionHolder target,
      View source) {
    // Kept so that unbind can later clear the fields of this same holder.
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.profile_connections_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.profile_connections_title, "field 'mTitle'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.profile_connections_radio_button, "field 'mRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ProfileConnectionAdapter.ProfileConnectionHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.tvAccountName = null;
    target.mRadioButton = null;
  }
}
