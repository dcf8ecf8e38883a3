/*
 * Declares a single-value fetch of shipping methods for a service type string.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.ShippingMethodResponse;

import rx.Single;

public interface ShippingMethodRepository {

    Single<ShippingMethodResponse> getShippingMethods(String serviceType);
}
