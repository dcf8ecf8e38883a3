// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentManagerCallback, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.events;

public interface PaymentManagerCallback {
    void onPaymentSuccess(PaymentEndedEventArgs paymentArgs);

    void onPaymentFailure(PaymentEndedEventArgs paymentArgs);
}
