/*
 * Forwards a PayPal payment's ids and tokens unchanged to PayPalRepository.execute and returns its
 * Single of String without checking any of them.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.PayPalRepository;

import javax.inject.Inject;

import rx.Single;

public class PayPalUseCase {

    private final PayPalRepository mPayPalRepository;

    @Inject
    public PayPalUseCase(PayPalRepository payPalRepository) {
        mPayPalRepository = payPalRepository;
    }

    public Single<String> execute(String paymentId, String payerId, String token, String userToken) {
        return mPayPalRepository.execute(paymentId, payerId, token, userToken);
    }
}
