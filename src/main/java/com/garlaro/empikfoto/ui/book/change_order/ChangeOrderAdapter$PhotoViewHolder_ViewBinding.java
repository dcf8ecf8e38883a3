/*
 * Adds the PhotoViewHolder's page-number TextView on top of the base binding. The superclass
 * constructor binds the shared views first. unbind clears mPageNumber and then delegates, so both
 * levels release their views.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ChangeOrderAdapter$PhotoViewHolder_ViewBinding extends ChangeOrderAdapter$BaseViewHolder_ViewBinding {
  private ChangeOrderAdapter.PhotoViewHolder target;

  public ChangeOrderAdapter$PhotoViewHolder_ViewBinding(ChangeOrderAdapter.PhotoViewHolder target,
      View source) {
    super(target, source);

    // This is kept apart from the superclass's private target so this level can clear its own
    // field.
    this.target = target;

    target.mPageNumber = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'mPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeOrderAdapter.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageNumber = null;

    super.unbind();
  }
}
