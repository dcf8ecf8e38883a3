/*
 * Attaches a HomeAdapter.ViewHolder to the title, subtitle and product image views of a list row.
 * It throws if any required id is missing or has the wrong type. unbind nulls all three fields and
 * may run only once.
 */
package com.garlaro.empikfoto.ui.shop.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle1 = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle1'", TextView.class);
    target.mProduct = Utils.findRequiredViewAsType(source, R.id.product, "field 'mProduct'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    // The target is cleared by the first unbind, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle1 = null;
    target.mProduct = null;
  }
}
