/*
 * Binds the collage fragment's extra views and click handlers on top of the base binding: the
 * superclass constructor handles the shared layout first, then this one adds the select, edit and
 * change-image views and the two basket buttons. unbind clears this class's part and then calls
 * the base unbind.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class FragmentCollagePhotoGift_ViewBinding extends BaseFragmentPhotoGift_ViewBinding {
  private FragmentCollagePhotoGift target;

  private View mSelectPhotoView;

  private View mChangeImageLayoutView;

  private View mToBasketView;

  private View mToBasket2View;

  private View mEditImageLayoutView;

  public FragmentCollagePhotoGift_ViewBinding(final FragmentCollagePhotoGift target,
      View source) {
    // The base constructor binds every shared field and listener before the ones below.
    super(target, source);

    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.select_photo, "field 'mSelectPhoto' and method 'onSelectPhotosClick'");
    // target is typed as the subclass here, so this sets the subclass's own mSelectPhoto, which
    // hides the base field of the same name that the base constructor already set to this same
    // view.
    target.mSelectPhoto = Utils.castView(view, R.id.select_photo, "field 'mSelectPhoto'", Button.class);
    mSelectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhotosClick();
      }
    });
    target.mEditPhoto = Utils.findRequiredViewAsType(source, R.id.edit_photo, "field 'mEditPhoto'", TextView.class);
    target.mChangeImage = Utils.findRequiredViewAsType(source, R.id.change_image, "field 'mChangeImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_image_layout, "method 'onChangeImageClick'");
    mChangeImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeImageClick();
      }
    });
    // Both basket buttons call onToBasketClick with the clicked view, which the handler uses to
    // tell them apart.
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
    view = Utils.findRequiredView(source, R.id.edit_image_layout, "method 'onEditImageClick'");
    mEditImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageClick();
      }
    });
  }

  /**
   * Clears this class's fields and listeners first, then the base unbind clears the shared ones;
   * the target check here makes a second call fail before anything is touched.
   */
  @Override
  public void unbind() {
    FragmentCollagePhotoGift target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectPhoto = null;
    target.mEditPhoto = null;
    target.mChangeImage = null;

    mSelectPhotoView.setOnClickListener(null);
    mSelectPhotoView = null;
    mChangeImageLayoutView.setOnClickListener(null);
    mChangeImageLayoutView = null;
    mToBasketView.setOnClickListener(null);
    mToBasketView = null;
    mToBasket2View.setOnClickListener(null);
    mToBasket2View = null;
    mEditImageLayoutView.setOnClickListener(null);
    mEditImageLayoutView = null;

    super.unbind();
  }
}
