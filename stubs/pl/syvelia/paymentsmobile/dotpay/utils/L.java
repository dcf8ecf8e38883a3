// Stand-in for the pl.syvelia Dotpay payment SDK's L, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.utils;

import android.util.Log;

/** SDK log shortcuts. */
public final class L {
    private static final String TAG = "DotpaySdk";

    private L() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
