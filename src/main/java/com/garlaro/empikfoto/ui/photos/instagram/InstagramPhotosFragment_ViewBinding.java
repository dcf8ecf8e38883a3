/*
 * Extends the base photos binding. After the base constructor binds its views, it stores the
 * recycler view on the fragment and sends taps on the connect view to onConnectClick. unbind
 * clears these and then hands over to the base unbind.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.photos.BasePhotosFragment_ViewBinding;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

public class InstagramPhotosFragment_ViewBinding extends BasePhotosFragment_ViewBinding {
  private InstagramPhotosFragment target;

  private View connectView;

  public InstagramPhotosFragment_ViewBinding(final InstagramPhotosFragment target, View source) {
    // The base views are bound first, so the subclass lookups run on an already bound target.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomDragSelectRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.connect, "method 'onConnectClick'");
    // The connect view is kept so that unbind can remove its click listener.
    connectView = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so a double tap
    // does not open the login dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstagramPhotosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.mRecyclerView = null;

    connectView.setOnClickListener(null);
    connectView = null;

    // The base unbind runs last, in the reverse order of the constructor.
    super.unbind();
  }
}
