// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentActivity, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.activity;

import androidx.fragment.app.FragmentActivity;

/** Host of the SDK's payment fragments; the stand-in never starts it. */
public class PaymentActivity extends FragmentActivity {
}
