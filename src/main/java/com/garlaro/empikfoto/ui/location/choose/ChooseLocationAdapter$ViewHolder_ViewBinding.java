/*
 * Binds a ChooseLocationAdapter row holder's mLocation TextView from the row view with
 * ButterKnife, and clears it again on unbind.
 */
package com.garlaro.empikfoto.ui.location.choose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ChooseLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseLocationAdapter.ViewHolder target;

  public ChooseLocationAdapter$ViewHolder_ViewBinding(ChooseLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseLocationAdapter.ViewHolder target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocation = null;
  }
}
