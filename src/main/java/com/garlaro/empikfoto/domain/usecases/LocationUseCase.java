/*
 * Hands location lookups straight to LocationRepository and adds no validation, mapping or caching
 * of its own.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.model.location.LocationResponse;
import com.garlaro.empikfoto.domain.repository.LocationRepository;

import javax.inject.Inject;

import rx.Single;

public class LocationUseCase {

    private final LocationRepository mLocationRepository;

    @Inject
    public LocationUseCase(LocationRepository locationRepository) {
        mLocationRepository = locationRepository;
    }

    /**
     * The returned Single is the repository's own, so its errors and timing are those of the
     * repository.
     */
    public Single<LocationResponse> getLocations() {
        return mLocationRepository.getLocations();
    }

}
