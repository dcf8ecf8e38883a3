// Stand-in for the pl.syvelia Dotpay payment SDK's Clipboard, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.utils;

import android.text.ClipboardManager;

@SuppressWarnings("deprecation")
public class Clipboard {
    private final ClipboardManager mClipboardManager;

    public Clipboard(ClipboardManager clipboardManager) {
        mClipboardManager = clipboardManager;
    }

    public void save(String text) {
        mClipboardManager.setText(text);
    }
}
