/*
 * Finds the fragment's six views by id in the inflated layout, assigns them to its fields, and
 * wires the save button's click to onSaveClick. unbind nulls those fields and removes the
 * listener, which is what the fragment's null checks detect later.
 */
package com.garlaro.empikfoto.ui.book.change_order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ChangeOrderFragment_ViewBinding implements Unbinder {
  private ChangeOrderFragment target;

  /**
   * Keeps the save button so that unbind can detach the listener from that same view.
   */
  private View view2131362961;

  public ChangeOrderFragment_ViewBinding(final ChangeOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the error names the
    // field.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScrollContent'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookTip = Utils.findRequiredView(source, R.id.tooltip, "field 'mBookTip'");
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.to_basket, "field 'mToolbarToBasket' and method 'onSaveClick'");
    target.mToolbarToBasket = Utils.castView(view, R.id.to_basket, "field 'mToolbarToBasket'", Button.class);
    view2131362961 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // run onSaveClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeOrderFragment target = this.target;
    // A second unbind throws. The target is cleared straight after the check, so every later call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mScrollContent = null;
    target.mToolbar = null;
    target.mBookTip = null;
    target.mMainLayout = null;
    target.mToolbarToBasket = null;

    view2131362961.setOnClickListener(null);
    view2131362961 = null;
  }
}
