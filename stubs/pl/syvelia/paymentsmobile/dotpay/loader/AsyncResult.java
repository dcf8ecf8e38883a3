// Stand-in for the pl.syvelia Dotpay payment SDK's AsyncResult, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.loader;

/** Result of a loader: data or the exception that stopped it. */
public class AsyncResult<D, E> {
    private D mData;
    private E mException;

    public D getData() {
        return mData;
    }

    public void setData(D data) {
        mData = data;
    }

    public E getException() {
        return mException;
    }

    public void setException(E exception) {
        mException = exception;
    }
}
