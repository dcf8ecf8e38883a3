/*
 * Retrofit interface for Instagram endpoints about the token's own user, returned as RxJava
 * Observables: a page of recent media and the user's profile.
 */
package com.garlaro.empikfoto.data.repository.instagram;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface InstagramAPIService {

    @GET("users/self/media/recent")
    Observable<InstagramPhotosResponse> getRecentMedia(@Query("access_token") String accessToken, @Query("count") int count, @Query("max_id") String nextId);

    @GET("users/self/")
    Observable<InstagramUserResponse> getUserInfo(@Query("access_token") String accessToken);
}
