/*
 * Presence checks for discount inputs: a total must be non-null and non-zero, and the product id
 * and count lists must be non-null and non-empty.
 */
package com.garlaro.empikfoto.domain.utils;

import java.util.List;

import javax.inject.Inject;

public class DiscountValidationUtils {

    @Inject
    public DiscountValidationUtils() {

    }

    public boolean isTotalAmountValid(Double totalAmount) {
        // Only null and zero fail, so a negative total counts as valid.
        return totalAmount != null && totalAmount != 0;
    }

    public boolean isProductIdValid(List<Integer> productIds) {
        return productIds != null && productIds.size() > 0;
    }

    public boolean isProductCountValid(List<Integer> productCounts) {
        return productCounts != null && productCounts.size() > 0;
    }
}
