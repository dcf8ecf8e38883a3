// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentResultActivity, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.activity;

import android.app.Activity;

/** Result screen of the SDK; the stand-in never reaches it. */
public class PaymentResultActivity extends Activity {
}
