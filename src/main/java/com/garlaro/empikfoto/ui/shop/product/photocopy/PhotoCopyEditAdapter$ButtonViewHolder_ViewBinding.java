/*
 * Connects the add-more button in a ButtonViewHolder's layout to its onAddMore method through a
 * debounced click listener, and unbind detaches that listener and drops the holder reference.
 * unbind may run only once, because a second call finds the target already null and throws.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class PhotoCopyEditAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private PhotoCopyEditAdapter.ButtonViewHolder target;

  private View view2131361867;

  public PhotoCopyEditAdapter$ButtonViewHolder_ViewBinding(final PhotoCopyEditAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addMore, "method 'onAddMore'");
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMore();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
