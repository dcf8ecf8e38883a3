// Stand-in for the pl.syvelia Dotpay payment SDK's ResourcesHelper, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.utils;

import android.content.Context;
import android.widget.Button;

import androidx.core.content.ContextCompat;

public final class ResourcesHelper {
    private ResourcesHelper() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void setButtonStyle(Button button, int colorRes) {
        button.setBackgroundColor(ContextCompat.getColor(button.getContext(), colorRes));
    }
}
