/*
 * Connects a CategoryItem to its inflated layout: looks up the recycler and the Send Photos button
 * by id, writes them into the item's fields and routes button clicks to onSendPhotosClick.
 * unbind() undoes all of this, and only once.
 */
package com.garlaro.empikfoto.ui.shop.categories;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class CategoryItem_ViewBinding implements Unbinder {
  private CategoryItem target;

  /**
   * Keeps the Send Photos button so unbind can remove its click listener after the item's field is
   * nulled.
   */
  private View view7f0a03d9;

  public CategoryItem_ViewBinding(final CategoryItem target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send_photos, "field 'mSendPhotos' and method 'onSendPhotosClick'");
    target.mSendPhotos = Utils.castView(view, R.id.send_photos, "field 'mSendPhotos'", Button.class);
    view7f0a03d9 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onSendPhotosClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendPhotosClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryItem target = this.target;
    // A second unbind fails here, which is why CategoryItem.reset works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSendPhotos = null;

    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9 = null;
  }
}
