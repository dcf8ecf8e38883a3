// Stand-in for the pl.syvelia Dotpay payment SDK's DataManager, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.managers;

import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class DataManager {
    private PaymentModel mPaymentModel;
    private PaymentResult mPaymentResult;

    public PaymentModel getPaymentModel() {
        return mPaymentModel;
    }

    public void setPaymentModel(PaymentModel paymentModel) {
        mPaymentModel = paymentModel;
    }

    public void setPaymentResult(PaymentResult paymentResult) {
        mPaymentResult = paymentResult;
    }

    public PaymentResult getPaymentResult() {
        return mPaymentResult;
    }
}
