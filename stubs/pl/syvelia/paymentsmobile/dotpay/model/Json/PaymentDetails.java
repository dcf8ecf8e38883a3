// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentDetails, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class PaymentDetails {
    private String receiver;
    private String amount;
    private String currency;
    private String is_exchanged;
    private String original_money;
    private String exchange_rate;

    /** A payment in the currency it is asked in, so not exchanged. */
    public PaymentDetails(String receiver, String amount, String currency) {
        this.receiver = receiver;
        this.amount = amount;
        this.currency = currency;
        is_exchanged = "false";
    }

    public String getReceiver() {
        return receiver;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIs_exchanged() {
        return is_exchanged;
    }

    public String getOriginal_money() {
        return original_money;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }
}
