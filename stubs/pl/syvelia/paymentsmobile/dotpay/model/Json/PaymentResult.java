// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentResult, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class PaymentResult {
    private final String status;

    public PaymentResult(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
