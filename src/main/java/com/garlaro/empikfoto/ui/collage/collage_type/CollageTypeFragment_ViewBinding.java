/*
 * Finds the fragment's recycler view by id when the view is created and clears the field on
 * unbind; unbinding twice throws.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CollageTypeFragment_ViewBinding implements Unbinder {
  private CollageTypeFragment target;

  @UiThread
  public CollageTypeFragment_ViewBinding(CollageTypeFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or if its view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collage_type_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollageTypeFragment target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
