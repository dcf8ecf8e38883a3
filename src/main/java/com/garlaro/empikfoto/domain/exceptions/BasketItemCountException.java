/*
 * A checked exception for a basket item count problem, with one flag telling whether the count was
 * invalid.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class BasketItemCountException extends Exception {

    private boolean mInvalidCount;

    public BasketItemCountException(boolean invalidCount) {
        mInvalidCount = invalidCount;
    }

    public boolean isInvalidCount() {
        return mInvalidCount;
    }
}
