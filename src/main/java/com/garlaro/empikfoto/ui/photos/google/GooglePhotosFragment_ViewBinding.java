/*
 * Binds GooglePhotosFragment's views with ButterKnife. The constructor first binds the base class,
 * then looks up the recycler view and the connect button in the source view, failing if either is
 * missing, and wires the button to onConnectClick. unbind clears these references before unbinding
 * the base class.
 */
package com.garlaro.empikfoto.ui.photos.google;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.photos.BasePhotosFragment_ViewBinding;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

public class GooglePhotosFragment_ViewBinding extends BasePhotosFragment_ViewBinding {
  private GooglePhotosFragment target;

  /**
   * Held so unbind can remove the click listener it set.
   */
  private View view2131362278;

  public GooglePhotosFragment_ViewBinding(final GooglePhotosFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomDragSelectRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.google, "method 'onConnectClick'");
    view2131362278 = view;
    // The debouncing listener ignores a repeated click until the first one has been handled, so
    // quick taps trigger onConnectClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    GooglePhotosFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops the button's reference to the fragment.
    view2131362278.setOnClickListener(null);
    view2131362278 = null;

    super.unbind();
  }
}
