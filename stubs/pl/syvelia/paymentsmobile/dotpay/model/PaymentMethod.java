// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentMethod, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model;

public class PaymentMethod {
    private String methodId;

    public String getMethodId() {
        return methodId;
    }

    public enum PaymentMethodType {
        CARD, CHANNEL
    }
}
