// Stand-in for the pl.syvelia Dotpay payment SDK's ProcessResult, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model;

public class ProcessResult {
    private final String mCode;
    private final String mMessage;

    public ProcessResult(String code, String message) {
        mCode = code;
        mMessage = message;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
