/*
 * Binds the progress row's ProgressBar into an AlbumsAdapter.ProgressViewHolder and clears it
 * again on unbind. The lookup of R.id.item_progress_bar is required, so a row layout without that
 * id fails as soon as the binding is built.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class AlbumsAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private AlbumsAdapter.ProgressViewHolder target;

  public AlbumsAdapter$ProgressViewHolder_ViewBinding(AlbumsAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlbumsAdapter.ProgressViewHolder target = this.target;
    // Unbinding works only once: the first call nulls target, so any later call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
