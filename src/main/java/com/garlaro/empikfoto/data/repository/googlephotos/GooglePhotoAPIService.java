/*
 * Retrofit interface for the Google Photos calls that GooglePhotosRepository uses; each call takes
 * the full Authorization header value, so callers add the "Bearer " prefix themselves.
 */
package com.garlaro.empikfoto.data.repository.googlephotos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

public interface GooglePhotoAPIService {

    @POST("/v1/mediaItems:search")
    Single<PhotosResponse> getPhotos(@Header("Authorization") String token, @Body PhotosRequestParams params);

    @GET("v1/albums")
    Single<AlbumResponse> getAlbums(@Header("Authorization") String token, @Query("pageSize") String pageSize, @Query("pageToken") String pageToken);

    /**
     * Returns a Call rather than a Single so refreshPhoto can run it synchronously with execute().
     */
    @GET("v1/mediaItems/{MEDIA_ITEM_ID}")
    Call<PhotosResponse.MediaItem> refreshPhoto(@Header("Authorization") String token, @Path("MEDIA_ITEM_ID") String mediaItemId);
}
