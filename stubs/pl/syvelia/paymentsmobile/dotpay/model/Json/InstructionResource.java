// Stand-in for the pl.syvelia Dotpay payment SDK's InstructionResource, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import pl.syvelia.paymentsmobile.dotpay.enums.MimeType;

public class InstructionResource {
    private String url;
    private String mime_type;

    public String getUrl() {
        return url;
    }

    /** "application/pdf", "text/html" or "tel"; anything else is UNKNOWN. */
    public MimeType parseMimeType() {
        if ("application/pdf".equalsIgnoreCase(mime_type)) {
            return MimeType.APPLICATION_PDF;
        } else if ("text/html".equalsIgnoreCase(mime_type)) {
            return MimeType.TEXT_HTML;
        } else if ("tel".equalsIgnoreCase(mime_type)) {
            return MimeType.TEL;
        }
        return MimeType.UNKNOWN;
    }
}
