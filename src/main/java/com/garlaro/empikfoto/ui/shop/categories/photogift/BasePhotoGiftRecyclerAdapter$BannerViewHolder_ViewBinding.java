/*
 * Connects a banner row holder to its view: the constructor finds the bannerView child in the row
 * layout and stores it in the holder, and unbind() clears that field and drops the holder so the
 * binding cannot be reused.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.BannerView;

public class BasePhotoGiftRecyclerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private BasePhotoGiftRecyclerAdapter.BannerViewHolder target;

  @UiThread
  public BasePhotoGiftRecyclerAdapter$BannerViewHolder_ViewBinding(
      BasePhotoGiftRecyclerAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePhotoGiftRecyclerAdapter.BannerViewHolder target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
  }
}
