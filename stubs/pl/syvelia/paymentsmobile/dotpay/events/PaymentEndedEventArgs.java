// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentEndedEventArgs, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.events;

import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;

/** End of a payment: the payment's result (null when none was made) and the process outcome. */
public class PaymentEndedEventArgs {
    private final PaymentResult mPaymentResult;
    private final ProcessResult mProcessResult;

    public PaymentEndedEventArgs(PaymentResult paymentResult, ProcessResult processResult) {
        mPaymentResult = paymentResult;
        mProcessResult = processResult;
    }

    public PaymentResult getPaymentResult() {
        return mPaymentResult;
    }

    public ProcessResult getProcessResult() {
        return mProcessResult;
    }
}
