/*
 * Binds the history fragment's toolbar field by id and clears it on unbind; unbinding twice
 * throws.
 */
package com.garlaro.empikfoto.ui.summary;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

/**
 * ButterKnife binding for the toolbar of the summary history lists; subclasses bind their own
 * views after it.
 */
public class BaseSummaryHistoryFragment_ViewBinding implements Unbinder {
  private BaseSummaryHistoryFragment target;

  public BaseSummaryHistoryFragment_ViewBinding(BaseSummaryHistoryFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an androidx Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseSummaryHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the fragment's reference to the toolbar view.
    target.mToolbar = null;
  }
}
