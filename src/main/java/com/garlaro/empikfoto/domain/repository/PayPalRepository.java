/*
 * Declares one call that takes payment id, payer id, token and user token strings and returns a
 * Single string.
 */
package com.garlaro.empikfoto.domain.repository;

import rx.Single;

public interface PayPalRepository {

    Single<String> execute(String paymentId, String payerId, String token, String userToken);
}
