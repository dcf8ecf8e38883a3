/*
 * Binds the fragment's RecyclerView field to the view with id recycler_view and clears it again on
 * unbind; each binding instance can be unbound only once.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.list_fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class PolishPostSummaryListFragment_ViewBinding implements Unbinder {
  private PolishPostSummaryListFragment target;

  public PolishPostSummaryListFragment_ViewBinding(PolishPostSummaryListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks this id or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PolishPostSummaryListFragment target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
