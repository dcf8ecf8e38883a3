/*
 * Retrofit endpoint listing shipping countries. Language and API version fill the path, while os
 * and version go in the query string, and the result arrives as one RxJava Single.
 */
package com.garlaro.empikfoto.data;

import com.garlaro.empikfoto.domain.model.location.LocationResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

public interface EmpikLocationApiService {

    @GET("{lang}/{api_version}/front/shippingCountries")
    rx.Single<LocationResponse> getLocations(@Path("lang") String lang, @Path("api_version") String api_version,
                                                   @Query("os") String os, @Query("version") String version);

}
