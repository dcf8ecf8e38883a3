// Stand-in for the pl.syvelia Dotpay payment SDK's OnGooglePayButtonClicked, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.fragment;

public interface OnGooglePayButtonClicked {
    boolean invoke();
}
