/*
 * Binds the photos fragment's view fields to views looked up by id inside a source view, and
 * clears them again. The constructor uses Butter Knife's required-view helpers, which throw when
 * an id is missing; the typed variants also check the view's class. Plain views such as the grid,
 * tooltips and connect buttons are kept as untyped View references. unbind nulls the same twelve
 * fields and drops the fragment reference, so each binding can be released once.
 */
package com.garlaro.empikfoto.ui.photos;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomDragSelectRecyclerView;

public class BasePhotosFragment_ViewBinding implements Unbinder {
  private BasePhotosFragment target;

  public BasePhotosFragment_ViewBinding(BasePhotosFragment target, View source) {
    this.target = target;

    // Each lookup searches the given source view, so that view must already hold the whole
    // fragment layout, or construction stops at the first missing id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomDragSelectRecyclerView.class);
    target.mLayoutConnect = Utils.findRequiredViewAsType(source, R.id.layout_connect, "field 'mLayoutConnect'", LinearLayout.class);
    target.mForProgress = Utils.findRequiredViewAsType(source, R.id.for_progress, "field 'mForProgress'", FrameLayout.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.vGrid = Utils.findRequiredView(source, R.id.grid, "field 'vGrid'");
    target.mTooltip = Utils.findRequiredView(source, R.id.tooltip, "field 'mTooltip'");
    target.mBookTip = Utils.findRequiredViewAsType(source, R.id.book_tip, "field 'mBookTip'", TextView.class);
    target.mTooltipMove = Utils.findRequiredView(source, R.id.move_main, "field 'mTooltipMove'");
    target.mTooltipMany = Utils.findRequiredView(source, R.id.select_many_main, "field 'mTooltipMany'");
    target.connect = Utils.findRequiredView(source, R.id.connect, "field 'connect'");
    target.buttonFacebook = Utils.findRequiredView(source, R.id.buttonFacebook, "field 'buttonFacebook'");
    target.buttonGoogle = Utils.findRequiredView(source, R.id.buttonGoogle, "field 'buttonGoogle'");
  }

  @Override
  public void unbind() {
    BasePhotosFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // fragment alive once unbound.
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutConnect = null;
    target.mForProgress = null;
    target.mLogo = null;
    target.vGrid = null;
    target.mTooltip = null;
    target.mBookTip = null;
    target.mTooltipMove = null;
    target.mTooltipMany = null;
    target.connect = null;
    target.buttonFacebook = null;
    target.buttonGoogle = null;
  }
}
