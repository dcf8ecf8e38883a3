/*
 * Declares a discount check built from a price, a code and two Integer arrays, answered as an
 * Observable of DiscountRequest.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.data.requests.DiscountRequest;

import java.math.BigDecimal;

import rx.Observable;

public interface DiscountRepository {

    Observable<DiscountRequest> checkDiscount(BigDecimal price, String code, Integer[] products, Integer[] basket);
}
