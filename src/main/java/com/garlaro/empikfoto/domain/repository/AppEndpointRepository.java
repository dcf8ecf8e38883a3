/*
 * Declares one reactive call that yields an AppEndpointResponse through an Observable.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.data.repository.app_endpoint.AppEndpointResponse;

import rx.Observable;

public interface AppEndpointRepository {

    Observable<AppEndpointResponse> checkAppEndpoint();
}
