/*
 * A checked exception for summary restrictions, flagging an invalid product and an invalid price
 * independently.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class SummaryRestrictionValidationException extends Exception {

    private boolean mInvalidPrice;
    private boolean mInvalidProduct;

    /**
     * Takes product before price, the reverse of the field order, so callers must pass product
     * first.
     */
    public SummaryRestrictionValidationException(boolean invalidProduct, boolean invalidPrice) {
        mInvalidPrice = invalidPrice;
        mInvalidProduct = invalidProduct;
    }

    public boolean isInvalidProduct() {
        return mInvalidProduct;
    }

    public boolean isInvalidPrice() {
        return mInvalidPrice;
    }
}
