// Stand-in for the com.pelvinex (Visa) checkout library's PurchaseInfo, which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.pelvinex.checkout;

import java.math.BigDecimal;

public class PurchaseInfo {
    private final BigDecimal mSubtotal;
    private final String mCurrency;
    private final String mUserReviewAction;
    private final String mDescription;

    private PurchaseInfo(PurchaseInfoBuilder builder) {
        mSubtotal = builder.mSubtotal;
        mCurrency = builder.mCurrency;
        mUserReviewAction = builder.mUserReviewAction;
        mDescription = builder.mDescription;
    }

    public static class PurchaseInfoBuilder {
        private final BigDecimal mSubtotal;
        private final String mCurrency;
        private String mUserReviewAction;
        private String mDescription;

        public PurchaseInfoBuilder(BigDecimal subtotal, String currency) {
            mSubtotal = subtotal;
            mCurrency = currency;
        }

        public PurchaseInfoBuilder setUserReviewAction(String userReviewAction) {
            mUserReviewAction = userReviewAction;
            return this;
        }

        public PurchaseInfoBuilder setDescription(String description) {
            mDescription = description;
            return this;
        }

        public PurchaseInfo build() {
            return new PurchaseInfo(this);
        }
    }
}
