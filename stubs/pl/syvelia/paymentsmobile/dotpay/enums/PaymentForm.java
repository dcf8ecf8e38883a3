// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentForm, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.enums;

/** Form names a payment channel asks for. */
public enum PaymentForm {
    personal_data, phone, address, credit_card, agreement, warranty, ukash, unknown;

    public static PaymentForm getStatusByName(String name) {
        if ("ukash_voucher_number".equalsIgnoreCase(name)) {
            return ukash;
        }
        for (PaymentForm form : values()) {
            if (form.name().equalsIgnoreCase(name)) {
                return form;
            }
        }
        return unknown;
    }
}
