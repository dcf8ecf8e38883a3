/*
 * Binds the category item's list: the constructor finds recyclerList in the inflated layout and
 * stores it in mRecyclerView. unbind() nulls that field and drops the target, so a second reset()
 * raises an IllegalStateException.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CategoryPhotoGiftItem_ViewBinding implements Unbinder {
  private CategoryPhotoGiftItem target;

  @UiThread
  public CategoryPhotoGiftItem_ViewBinding(CategoryPhotoGiftItem target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPhotoGiftItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
