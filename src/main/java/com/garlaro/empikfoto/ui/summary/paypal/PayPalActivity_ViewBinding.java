/*
 * Looks up the WebView and progress bar by id and stores them on the activity. No click listeners
 * are set, so unbind only clears the two fields.
 */
package com.garlaro.empikfoto.ui.summary.paypal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

/**
 * ButterKnife binding of the PayPal page and its progress bar.
 */
public class PayPalActivity_ViewBinding implements Unbinder {
  private PayPalActivity target;

  @UiThread
  public PayPalActivity_ViewBinding(PayPalActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPalActivity_ViewBinding(PayPalActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.pay_pal_web_view, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pay_pal_progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPalActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgress = null;
  }
}
