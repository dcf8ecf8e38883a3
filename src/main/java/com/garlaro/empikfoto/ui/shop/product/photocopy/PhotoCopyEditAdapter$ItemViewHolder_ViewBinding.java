/*
 * Wires an ItemViewHolder to its inflated row. The constructor looks up each required view by id,
 * casts it into the holder's fields, and attaches debounced click listeners that forward to the
 * holder's quantity, removal and edit methods. The clickable views are also kept in private fields
 * so that unbind can later detach their listeners. Construction happens once per holder, and
 * unbind runs once after it, clearing every holder field and listener the constructor set.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.AspectRatioGridView;

public class PhotoCopyEditAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PhotoCopyEditAdapter.ItemViewHolder target;

  /**
   * Clickable views kept only so unbind can clear their listeners; each is set in the constructor
   * and nulled in unbind.
   */
  private View view2131362415;

  private View view2131362328;

  private View view2131362721;

  private View view2131362816;

  private View view2131362152;

  private View view2131362132;

  private View view2131362198;

  public PhotoCopyEditAdapter$ItemViewHolder_ViewBinding(final PhotoCopyEditAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // The mask view is both a field and a click target. It is fetched once as a plain View, cast
    // to AspectRatioGridView for the field, and that same instance receives the edit listener. A
    // missing id fails here at construction rather than later.
    view = Utils.findRequiredView(source, R.id.mask, "field 'mMask' and method 'onEditClick'");
    target.mMask = Utils.castView(view, R.id.mask, "field 'mMask'", AspectRatioGridView.class);
    view2131362415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.photoCopyImage, "field 'mImage'", ImageView.class);
    target.mDeleteMask = Utils.findRequiredViewAsType(source, R.id.groupRemoveStop, "field 'mDeleteMask'", Group.class);
    target.groupRetro = Utils.findRequiredViewAsType(source, R.id.groupRetro, "field 'groupRetro'", Group.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.gradient = Utils.findRequiredView(source, R.id.gradient, "field 'gradient'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.warning = Utils.findRequiredView(source, R.id.warning, "field 'warning'");
    // The views from here on are click targets only and get no holder field. Each tap goes through
    // a DebouncingOnClickListener, which drops repeated taps that arrive before the previous one
    // has been handled.
    view = Utils.findRequiredView(source, R.id.increaseAmount, "method 'increaseItemQuantity'");
    view2131362328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseItemQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeItem, "method 'removeItem'");
    view2131362721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.stopRemovingItem, "method 'stopRemovingItem'");
    view2131362816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRemovingItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.decreaseAmount, "method 'decreaseItemQuantity'");
    view2131362152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decreaseItemQuantity();
      }
    });
    // crop and edit, like mask, all call onEditClick, so three separate listeners lead to the same
    // action.
    view = Utils.findRequiredView(source, R.id.crop, "method 'onEditClick'");
    view2131362132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onEditClick'");
    view2131362198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // unbind sees null and throws instead of touching views that were already released.
    PhotoCopyEditAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.mMask = null;
    target.mImage = null;
    target.mDeleteMask = null;
    target.groupRetro = null;
    target.root = null;
    target.gradient = null;
    target.progress = null;
    target.warning = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the holder.
    view2131362415.setOnClickListener(null);
    view2131362415 = null;
    view2131362328.setOnClickListener(null);
    view2131362328 = null;
    view2131362721.setOnClickListener(null);
    view2131362721 = null;
    view2131362816.setOnClickListener(null);
    view2131362816 = null;
    view2131362152.setOnClickListener(null);
    view2131362152 = null;
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
  }
}
