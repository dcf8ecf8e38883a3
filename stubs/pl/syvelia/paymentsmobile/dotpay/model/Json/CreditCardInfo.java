// Stand-in for the pl.syvelia Dotpay payment SDK's CreditCardInfo, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class CreditCardInfo {
    private String creditCardId;
    private boolean cvvRequired = true;

    public String getCreditCardId() {
        return creditCardId;
    }

    public boolean isCvvRequired() {
        return cvvRequired;
    }
}
