// Stand-in for the pl.syvelia Dotpay payment SDK's Instruction, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class Instruction {
    private String text;
    private java.util.List<Param> params = new java.util.ArrayList<>();

    public String getText() {
        return text;
    }

    public java.util.List<Param> getParams() {
        return params;
    }
}
