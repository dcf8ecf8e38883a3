/*
 * Looks up the fragment's recycler view and wires the save button to onSaveClick through a
 * debouncing listener. unbind drops both references so the fragment no longer holds the views.
 */
package com.garlaro.empikfoto.ui.photo_storage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

public class StorageFragment_ViewBinding implements Unbinder {
  private StorageFragment target;

  private View view7f0a03b1;

  @UiThread
  public StorageFragment_ViewBinding(final StorageFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the view; the string names the field or method
    // in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomDragSelectRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    view7f0a03b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0a03b1.setOnClickListener(null);
    view7f0a03b1 = null;
  }
}
