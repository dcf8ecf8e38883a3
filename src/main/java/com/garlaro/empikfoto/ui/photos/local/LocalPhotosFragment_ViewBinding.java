/*
 * Connects LocalPhotosFragment's recycler list, tab strip, tooltip views and book tip text to the
 * views in its inflated layout, and detaches them again on unbind. Every lookup is required, so a
 * layout missing any of the six ids fails when the binding is constructed, not on first use.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

public class LocalPhotosFragment_ViewBinding implements Unbinder {
  private LocalPhotosFragment target;

  public LocalPhotosFragment_ViewBinding(LocalPhotosFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomDragSelectRecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    // The three tooltip fields are looked up as plain Views, with no type check.
    target.mTooltip = Utils.findRequiredView(source, R.id.tooltip, "field 'mTooltip'");
    target.mTooltipMove = Utils.findRequiredView(source, R.id.move_main, "field 'mTooltipMove'");
    target.mTooltipMany = Utils.findRequiredView(source, R.id.select_many_main, "field 'mTooltipMany'");
    target.mBookTip = Utils.findRequiredViewAsType(source, R.id.book_tip, "field 'mBookTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalPhotosFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTabLayout = null;
    target.mTooltip = null;
    target.mTooltipMove = null;
    target.mTooltipMany = null;
    target.mBookTip = null;
  }
}
