/*
 * Binds the thumbnail view holder's four views, the photo, its overlay mask, the check mark and
 * the progress bar, to their ids in the item layout, and clears them on unbind. Each view is
 * required, so a layout missing any of them fails at bind time.
 */
package com.garlaro.empikfoto.ui.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ThumbnailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThumbnailsAdapter.ViewHolder target;

  public ThumbnailsAdapter$ViewHolder_ViewBinding(ThumbnailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mMask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMask'", ImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ThumbnailsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mMask = null;
    target.mCheckBox = null;
    target.mProgress = null;
  }
}
