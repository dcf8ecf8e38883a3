/*
 * Binds the progress row holder's progress bar to the view with id item_progress_bar, checking it
 * is a ProgressBar. unbind nulls that field and forgets the holder; a second call throws because
 * the holder was already cleared.
 */
package com.garlaro.empikfoto.ui.photos;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class OpenedAlbumAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private OpenedAlbumAdapter.ProgressViewHolder target;

  public OpenedAlbumAdapter$ProgressViewHolder_ViewBinding(
      OpenedAlbumAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OpenedAlbumAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
