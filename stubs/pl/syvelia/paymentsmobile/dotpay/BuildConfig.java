// Stand-in for the pl.syvelia Dotpay payment SDK's BuildConfig, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay;

public final class BuildConfig {
    /** The stand-in has no Google Pay. */
    public static final boolean HAS_GOOGLE_PAY = false;
}
