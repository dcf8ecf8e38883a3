/*
 * Extends WebView only to report itself as a text editor; the four constructors pass their
 * arguments unchanged to WebView.
 */
package com.garlaro.empikfoto.ui.photos.instagram;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class InstagramWebView extends WebView {

    public InstagramWebView(Context context) {
        super(context);
    }

    public InstagramWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstagramWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InstagramWebView(Context context, AttributeSet attrs, int defStyle, int privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Always true, so the system treats this view as one that may bring up the soft keyboard,
        // whatever the page shows.
        return true;
    }
}
