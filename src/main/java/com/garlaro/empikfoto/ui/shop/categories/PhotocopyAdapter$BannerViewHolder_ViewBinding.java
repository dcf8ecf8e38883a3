/*
 * Binds the banner holder's BannerView field to the bannerView child of the row and clears it on
 * unbind. The constructor must run first, and unbind may run only once.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.BannerView;

public class PhotocopyAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private PhotocopyAdapter.BannerViewHolder target;

  @UiThread
  public PhotocopyAdapter$BannerViewHolder_ViewBinding(PhotocopyAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no bannerView of type BannerView, so the layout must contain it.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotocopyAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
  }
}
