// Stand-in for the pl.syvelia Dotpay payment SDK's MimeType, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.enums;

public enum MimeType {
    APPLICATION_PDF, TEXT_HTML, TEL, UNKNOWN
}
