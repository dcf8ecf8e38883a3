// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentInformation, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model;

import java.util.HashMap;
import java.util.Map;

/** What the app asks to be paid: merchant id, amount, description, currency, payer data, control. */
public class PaymentInformation {
    private final String mMerchantId;
    private final double mAmount;
    private final String mDescription;
    private final String mCurrency;
    private Map<String, String> mSenderInformation = new HashMap<>();
    private String mControl;

    public PaymentInformation(String merchantId, double amount, String description, String currency) {
        mMerchantId = merchantId;
        mAmount = amount;
        mDescription = description;
        mCurrency = currency;
    }

    public void setSenderInformation(Map<String, String> senderInformation) {
        mSenderInformation = senderInformation;
    }

    public Map<String, String> getSenderInformation() {
        return mSenderInformation;
    }

    public void setControl(String control) {
        mControl = control;
    }

    public String getControl() {
        return mControl;
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public double getAmount() {
        return mAmount;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getCurrency() {
        return mCurrency;
    }
}
