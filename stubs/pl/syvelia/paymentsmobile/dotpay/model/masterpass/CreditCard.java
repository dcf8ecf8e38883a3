// Stand-in for the pl.syvelia Dotpay payment SDK's CreditCard, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.masterpass;

public class CreditCard {
    private String maskedNumber;

    public String getMaskedNumber() {
        return maskedNumber;
    }
}
