// Stand-in for the com.pelvinex (Visa) checkout library's VisaCheckoutSdk, which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.pelvinex.checkout;

public final class VisaCheckoutSdk {

    private VisaCheckoutSdk() {
    }

    public interface VisaCheckoutResultListener {
        void onButtonClick(LaunchReadyHandler launchReadyHandler);

        void onResult(VisaPaymentSummary summary);

        interface LaunchReadyHandler {
            void launch();
        }
    }
}
