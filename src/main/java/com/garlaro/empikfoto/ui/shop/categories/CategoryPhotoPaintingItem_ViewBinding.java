/*
 * Looks up the recycler by id in the inflated layout and assigns it to CategoryPhotoPaintingItem.
 * unbind() nulls that field and throws IllegalStateException on a second call, so reset works only
 * once per item.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CategoryPhotoPaintingItem_ViewBinding implements Unbinder {
  private CategoryPhotoPaintingItem target;

  public CategoryPhotoPaintingItem_ViewBinding(CategoryPhotoPaintingItem target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryPhotoPaintingItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
