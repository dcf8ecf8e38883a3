// Stand-in for the pl.syvelia Dotpay payment SDK's Operation, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class Operation {
    private String token;
    private String number;

    public String getToken() {
        return token;
    }

    public String getNumber() {
        return number;
    }
}
