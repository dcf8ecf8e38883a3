// Stand-in for the com.pelvinex (Visa) checkout library's CheckoutButton, which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CheckoutButton extends FrameLayout {

    public CheckoutButton(Context context) {
        super(context);
    }

    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap reports a cancelled checkout, since no checkout can be launched. */
    public void init(Activity activity, Profile profile, PurchaseInfo purchaseInfo,
                     VisaCheckoutSdk.VisaCheckoutResultListener listener) {
        setOnClickListener(v -> listener.onResult(new VisaPaymentSummary("payment.cancel", null)));
    }
}
