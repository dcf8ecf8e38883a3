/*
 * Declares a single asynchronous fetch of a LocationResponse, returned as a Single.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.domain.model.location.LocationResponse;

import rx.Single;

public interface LocationRepository {

    Single<LocationResponse> getLocations();
}
