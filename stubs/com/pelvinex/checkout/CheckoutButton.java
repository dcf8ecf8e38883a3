// Stand-in for the com.pelvinex (Visa) checkout library's CheckoutButton, which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CheckoutButton extends FrameLayout {

    public CheckoutButton(Context context) {
        this(context, null);
    }

    /** A plain placeholder for the library's button art: a blue bar with its name. */
    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView name = new TextView(context);
        name.setText("Visa Checkout");
        name.setTextColor(Color.WHITE);
        name.setGravity(Gravity.CENTER);
        name.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        addView(name);
        setBackgroundColor(Color.rgb(26, 31, 113));
    }

    /**
     * A tap asks the app first (onButtonClick); when the app launches the checkout, it reports the
     * checkout cancelled, since no checkout can be had.
     */
    public void init(Activity activity, Profile profile, PurchaseInfo purchaseInfo,
                     VisaCheckoutSdk.VisaCheckoutResultListener listener) {
        setOnClickListener(v -> listener.onButtonClick(() -> listener.onResult(new VisaPaymentSummary("payment.cancel", null))));
    }
}
