// Stand-in for the pl.syvelia Dotpay payment SDK's Form, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class Form {
    private String form_name;
    private java.util.List<Field> fields = new java.util.ArrayList<>();

    public String getForm_name() {
        return form_name;
    }

    public java.util.List<Field> getFields() {
        return fields;
    }
}
