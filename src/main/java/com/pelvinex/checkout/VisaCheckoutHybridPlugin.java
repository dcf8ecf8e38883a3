/*
 * Keeps one static bridge object for a WebView. On API level 19 and above, configure calls ʻ() on
 * any previous bridge and replaces it with a new n built from the given WebView. The private ˎ
 * helper builds a string from a char array. It adds offset minus ˋ to each char, rotates left by
 * rotation places and can reverse the result.
 */
package com.pelvinex.checkout;

import android.os.Build;
import android.webkit.WebView;

public class VisaCheckoutHybridPlugin {
    private static int ˋ = 83;
    private static int ॱ;
    private static int ˎ = 1;
    private static n mMerchantWebViewBridge;

    public static void configure(WebView webView) {
        int i = ॱ + 107;
        ˎ = i % 128;
        int parity = i % 2;
        if (Build.VERSION.SDK_INT >= 19) {
            if (mMerchantWebViewBridge != null) {
                int step = ॱ + 89;
                ˎ = step % 128;
                int flag = step % 2 != 0 ? 1 : 0;
                mMerchantWebViewBridge.ʻ();
                if (flag != 1) {
                    int length = ((Object[]) null).length;
                }
            }
            mMerchantWebViewBridge = new n(webView);
            return;
        }
        int i2 = ˎ + 93;
        ॱ = i2 % 128;
        int exitParity = i2 % 2;
        ˎ(true, 17, "", 183, 7).intern();
        ˎ(false, 78, "", 174, 45).intern();
    }

    /**
     * With length 5, rotation 2 and shifted chars abcde, the rotation gives cdeab and reverse
     * turns that into baedc. The loop reads length chars from the input, so the input must be at
     * least that long.
     */
    private static String ˎ(boolean reverse, int length, String encoded, int offset, int rotation) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] chars = new char[length];
        int pos = 0;
        while (pos < length) {
            int step = ॱ + 15;
            ˎ = step % 128;
            int parity = step % 2;
            chars[pos] = (char) (source[pos] + offset);
            chars[pos] -= ˋ;
            pos++;
            int nextStep = ˎ + 107;
            ॱ = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        if (rotation > 0) {
            int step = ॱ + 105;
            ˎ = step % 128;
            int parity = step % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = chars[length - index - 1];
            }
        } else {
            result = chars;
        }
        return new String(result);
    }
}
