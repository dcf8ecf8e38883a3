// Stand-in for the pl.syvelia Dotpay payment SDK's ConnectionAnAvailableException, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.exeptions;

public class ConnectionAnAvailableException extends RuntimeException {
    public ConnectionAnAvailableException() {
        super("No connection");
    }
}
