// Stand-in for the pl.syvelia Dotpay payment SDK's TransactionStatusLoader, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.loader;

import android.content.Context;

import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;

/** Asks for a transfer's status; the stand-in has no payment service, so it reports an error. */
public class TransactionStatusLoader extends GenericAsyncTaskLoader<PaymentResult, Exception> {

    public TransactionStatusLoader(Context context, String recipientId, String token, String number, String language) {
        super(context);
    }

    @Override
    public AsyncResult<PaymentResult, Exception> loadInBackground() {
        AsyncResult<PaymentResult, Exception> result = new AsyncResult<>();
        result.setException(new IllegalStateException("No payment service"));
        return result;
    }
}
