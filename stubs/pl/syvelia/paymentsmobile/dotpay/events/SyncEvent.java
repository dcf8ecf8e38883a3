// Stand-in for the pl.syvelia Dotpay payment SDK's SyncEvent, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.events;

public class SyncEvent {
    private final String mMessage;
    private final int mCode;

    public SyncEvent(String message, int code) {
        mMessage = message;
        mCode = code;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getCode() {
        return mCode;
    }
}
