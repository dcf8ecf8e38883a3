/*
 * Forwards shipping-method lookups to the injected ShippingMethodRepository, with no filtering or
 * mapping of its own.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.model.ShippingMethodResponse;
import com.garlaro.empikfoto.domain.repository.ShippingMethodRepository;

import javax.inject.Inject;

import rx.Single;

public class ShippingMethodUseCase {

    private final ShippingMethodRepository mShippingMethodRepository;

    @Inject
    public ShippingMethodUseCase(ShippingMethodRepository mShippingMethodRepository) {
        this.mShippingMethodRepository = mShippingMethodRepository;
    }

    /**
     * The country code reaches the repository unchanged, and the Single is returned as is, so its
     * errors and threading come from the repository.
     */
    public Single<ShippingMethodResponse> getShippingMethods(String countryCode) {

        return mShippingMethodRepository
                .getShippingMethods(countryCode);
    }
}
