// Stand-in for the com.pelvinex (Visa) checkout library's VisaPaymentSummary, which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.pelvinex.checkout;

public class VisaPaymentSummary {
    private final String mStatusName;
    private final String mCallId;

    public VisaPaymentSummary(String statusName, String callId) {
        mStatusName = statusName;
        mCallId = callId;
    }

    public String getStatusName() {
        return mStatusName;
    }

    public String getCallId() {
        return mCallId;
    }
}
