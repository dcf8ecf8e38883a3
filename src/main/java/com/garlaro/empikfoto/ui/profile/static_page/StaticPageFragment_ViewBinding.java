/*
 * Binds the static page layout's text view, toolbar and progress bar to StaticPageFragment. Each
 * lookup throws if an id is missing or the view has another type, and unbind clears the same three
 * fields.
 */
package com.garlaro.empikfoto.ui.profile.static_page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class StaticPageFragment_ViewBinding implements Unbinder {
  private StaticPageFragment target;

  public StaticPageFragment_ViewBinding(StaticPageFragment target, View source) {
    this.target = target;

    target.mStaticPageText = Utils.findRequiredViewAsType(source, R.id.static_page_text, "field 'mStaticPageText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StaticPageFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStaticPageText = null;
    target.mToolbar = null;
    target.mProgressBar = null;
  }
}
