/*
 * Finds the recycler view by id under the given root view, assigns it to the fragment, and clears
 * that field again on unbind.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.list_fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class EmpikSummaryListFragment_ViewBinding implements Unbinder {
  private EmpikSummaryListFragment target;

  public EmpikSummaryListFragment_ViewBinding(EmpikSummaryListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmpikSummaryListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
