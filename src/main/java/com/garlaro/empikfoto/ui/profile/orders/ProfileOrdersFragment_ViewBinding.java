/*
 * Finds the fragment's tab bar, order list and progress overlay in its inflated layout and assigns
 * them to the fragment's fields. Unbind nulls the three fields so the fragment stops holding those
 * views, and a second unbind throws.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;

public class ProfileOrdersFragment_ViewBinding implements Unbinder {
  private ProfileOrdersFragment target;

  public ProfileOrdersFragment_ViewBinding(ProfileOrdersFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The progress overlay must be a FrameLayout; a missing id or a different view type makes the
    // lookup throw.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProfileOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
