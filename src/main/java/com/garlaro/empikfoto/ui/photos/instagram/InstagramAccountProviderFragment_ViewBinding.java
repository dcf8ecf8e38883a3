/*
 * Finds the web view and progress bar in the inflated dialog layout and stores them on the
 * fragment. findRequiredViewAsType fails when an id is missing or has another type, and unbind
 * sets both fields back to null.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class InstagramAccountProviderFragment_ViewBinding implements Unbinder {
  private InstagramAccountProviderFragment target;

  public InstagramAccountProviderFragment_ViewBinding(InstagramAccountProviderFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InstagramAccountProviderFragment target = this.target;
    // A second unbind throws, so the fragment must release a binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's null check in onPageFinished skips callbacks that
    // arrive late.
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
