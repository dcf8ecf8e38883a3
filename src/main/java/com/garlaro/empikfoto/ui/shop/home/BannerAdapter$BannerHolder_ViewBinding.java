/*
 * Attaches a BannerHolder's product image and progress bar to the matching views inside the given
 * item view. It fails at once if either id is missing or has the wrong type. unbind later nulls
 * both fields so the holder drops its views.
 */
package com.garlaro.empikfoto.ui.shop.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class BannerAdapter$BannerHolder_ViewBinding implements Unbinder {
  private BannerAdapter.BannerHolder target;

  public BannerAdapter$BannerHolder_ViewBinding(BannerAdapter.BannerHolder target, View source) {
    this.target = target;

    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BannerAdapter.BannerHolder target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product = null;
    target.mProgress = null;
  }
}
