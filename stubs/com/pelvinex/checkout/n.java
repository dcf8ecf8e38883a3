// Stand-in for the com.pelvinex (Visa) checkout library's obfuscated class n (web view bridge of VisaCheckoutHybridPlugin), which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.pelvinex.checkout;

import android.webkit.WebView;

/** Bridge to a merchant web view; the stand-in attaches nothing. */
final class n {
    private WebView mWebView;

    n(WebView webView) {
        mWebView = webView;
    }

    /** Releases the web view. */
    void ʻ() {
        mWebView = null;
    }
}
