// Stand-in for the pl.syvelia Dotpay payment SDK's TransactionStatusLoader, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.loader;

import android.content.Context;

import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;

/** Asks for a transfer's status; with no payment service, nothing has been paid. */
public class TransactionStatusLoader extends GenericAsyncTaskLoader<PaymentResult, Exception> {

    public TransactionStatusLoader(Context context, String recipientId, String token, String number, String language) {
        super(context);
    }

    @Override
    public AsyncResult<PaymentResult, Exception> loadInBackground() {
        AsyncResult<PaymentResult, Exception> result = new AsyncResult<>();
        result.setData(new PaymentResult(PaymentManager.paymentStatus()));
        return result;
    }
}
