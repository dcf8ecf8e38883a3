/*
 * Binds the title TextView of an order group header row from its inflated view, and clears that
 * reference on unbind. Unbind may run only once per binding; a second call throws.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ProfileOrderAdapter$ProfileOrderInfoHolder_ViewBinding implements Unbinder {
  private ProfileOrderAdapter.ProfileOrderInfoHolder target;

  public ProfileOrderAdapter$ProfileOrderInfoHolder_ViewBinding(ProfileOrderAdapter.ProfileOrderInfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks order_group_title or that view is not a
    // TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.order_group_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileOrderAdapter.ProfileOrderInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
