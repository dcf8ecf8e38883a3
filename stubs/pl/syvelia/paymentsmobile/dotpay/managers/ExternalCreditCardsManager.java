// Stand-in for the pl.syvelia Dotpay payment SDK's ExternalCreditCardsManager, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.managers;

import pl.syvelia.paymentsmobile.dotpay.model.Json.CreditCardInfo;

public class ExternalCreditCardsManager {
    private static final ExternalCreditCardsManager INSTANCE = new ExternalCreditCardsManager();

    public static ExternalCreditCardsManager getInstance() {
        return INSTANCE;
    }

    public boolean isCreditCardExternal(String methodId) {
        return false;
    }

    public CreditCardInfo getCreditCardInfo(String methodId) {
        return null;
    }
}
