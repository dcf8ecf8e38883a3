/*
 * ButterKnife binding for FacebookPhotosFragment. The constructor lets the base binding run first,
 * then looks up the recycler view and the Facebook button and wires its clicks to onConnectClick;
 * unbind reverses this.
 */
package com.garlaro.empikfoto.ui.photos.facebook;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.photos.BasePhotosFragment_ViewBinding;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

public class FacebookPhotosFragment_ViewBinding extends BasePhotosFragment_ViewBinding {
  private FacebookPhotosFragment target;

  private View facebookView;

  public FacebookPhotosFragment_ViewBinding(final FacebookPhotosFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomDragSelectRecyclerView.class);
    // Required lookups throw if the view id is missing from the layout. The debouncing listener
    // drops clicks that follow too quickly after one already handled.
    facebookView = Utils.findRequiredView(source, R.id.facebook, "method 'onConnectClick'");
    facebookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    FacebookPhotosFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    facebookView.setOnClickListener(null);
    facebookView = null;

    super.unbind();
  }
}
