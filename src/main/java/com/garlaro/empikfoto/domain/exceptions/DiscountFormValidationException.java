/*
 * A checked exception with a single flag, which isInvalidEmail exposes by returning the
 * invalidParameter value passed in.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class DiscountFormValidationException extends Exception {

    private boolean mInvalidParameter;

    public DiscountFormValidationException(boolean invalidParameter) {
        mInvalidParameter = invalidParameter;
    }

    public boolean isInvalidEmail() {
        return mInvalidParameter;
    }
}
