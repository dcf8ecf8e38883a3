/*
 * Links ShopTransitionalFragment to its layout: the constructor looks up the recycler, toolbar and
 * progress views by id and stores them in the fragment, failing when a view is missing or of the
 * wrong type. unbind clears those fields and forgets the fragment, so a second call throws
 * IllegalStateException.
 */
package com.garlaro.empikfoto.ui.shop.transitional;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ShopTransitionalFragment_ViewBinding implements Unbinder {
  private ShopTransitionalFragment target;

  public ShopTransitionalFragment_ViewBinding(ShopTransitionalFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgress = Utils.findRequiredView(source, R.id.forProgress, "field 'mProgress'");
  }

  @Override
  public void unbind() {
    ShopTransitionalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mProgress = null;
  }
}
