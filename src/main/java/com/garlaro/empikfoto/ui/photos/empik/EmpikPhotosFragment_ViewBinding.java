/*
 * Connects the fragment to its layout. The constructor first lets the base binding bind the
 * inherited views, then looks up the recycler view and the connect button. unbind undoes this in
 * reverse order and works only once.
 */
package com.garlaro.empikfoto.ui.photos.empik;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.photos.BasePhotosFragment_ViewBinding;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

public class EmpikPhotosFragment_ViewBinding extends BasePhotosFragment_ViewBinding {
  private EmpikPhotosFragment target;

  private View view7f09007b;

  public EmpikPhotosFragment_ViewBinding(final EmpikPhotosFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type throws here, so the layout must contain a
    // recyclerView of this custom type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomDragSelectRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.connect, "method 'onConnectClick'");
    view7f09007b = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap starts the login screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmpikPhotosFragment target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The click listener is removed before the view reference is dropped, so the button no longer
    // points at the fragment. The base bindings are cleared last.
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;

    super.unbind();
  }
}
