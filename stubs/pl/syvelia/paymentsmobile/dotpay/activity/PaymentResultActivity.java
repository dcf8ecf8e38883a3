// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentResultActivity, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.activity;

import android.app.Activity;
import android.os.Bundle;

/** Result screen of the SDK; the app has already heard the result, so the stand-in closes at once. */
public class PaymentResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
