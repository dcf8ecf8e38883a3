/*
 * ButterKnife binding for the photo gift product fragment. It adds five click handlers on top of
 * the views bound by BaseFragmentPhotoGift_ViewBinding. Each clicked view is kept in its own field
 * so that unbind() can detach its listener. unbind() then hands over to the base class, which
 * releases the inherited bindings.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class FragmentProductPhotoGift_ViewBinding extends BaseFragmentPhotoGift_ViewBinding {
  private FragmentProductPhotoGift target;

  private View mSelectPhotoView;

  private View mToBasketView;

  private View mToBasket2View;

  private View mChangeImageView;

  private View mEditImageView;

  public FragmentProductPhotoGift_ViewBinding(final FragmentProductPhotoGift target,
      View source) {
    // The base binding runs first, so the inherited fields are bound before these listeners are
    // attached.
    super(target, source);

    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.select_photo, "method 'onSelectPhotosClick'");
    mSelectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhotosClick();
      }
    });
    // to_basket and to_basket2 share onToBasketClick and pass the tapped view along, so the
    // fragment can tell which one was used. No other handler here receives the view.
    view = Utils.findRequiredView(source, R.id.to_basket, "method 'onToBasketClick'");
    mToBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToBasketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_basket2, "method 'onToBasketClick'");
    mToBasket2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToBasketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_image, "method 'onChangeImageClick'");
    mChangeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_image, "method 'onEditImageClick'");
    mEditImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own target, so a second unbind() throws here before the base class is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mSelectPhotoView.setOnClickListener(null);
    mSelectPhotoView = null;
    mToBasketView.setOnClickListener(null);
    mToBasketView = null;
    mToBasket2View.setOnClickListener(null);
    mToBasket2View = null;
    mChangeImageView.setOnClickListener(null);
    mChangeImageView = null;
    mEditImageView.setOnClickListener(null);
    mEditImageView = null;

    // Runs after the local listeners are detached, so the base class clears its own target and
    // fields last.
    super.unbind();
  }
}
