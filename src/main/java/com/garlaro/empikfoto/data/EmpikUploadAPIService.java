/*
 * Upload endpoints whose full URL is given at call time with @Url instead of coming from the base
 * URL. One checks a photo's status by guid, one copies an existing photo into an album on the
 * server, and one sends a local file as a multipart upload.
 */
package com.garlaro.empikfoto.data;

import com.garlaro.empikfoto.data.repository.empik.CheckPhotoStatusResponse;
import com.garlaro.empikfoto.data.repository.empik.EmpikUploadPhotoResponse;
import com.garlaro.empikfoto.data.repository.empik.ProgressRequestBody;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface EmpikUploadAPIService {
    @GET
    Observable<CheckPhotoStatusResponse>checkPhotoStatus(@Url String url, @Query("guid") String guid);

    /**
     * A POST with every copy parameter in the query string and no body.
     */
    @POST
    Observable<EmpikUploadPhotoResponse>uploadPhotoByCopy(@Url String url, @Query("album_id") String album_id, @Query("album_storage") String album_storage, @Query("photo_id") String photo_id, @Query("photo_url") String photo_url, @Query("photo_storage") String photo_storage);

    /**
     * The part name embeds a filename, so the file part's header reads name="file";
     * filename="file.jpg" and is sent as a file upload. The other parts are plain RequestBody
     * values.
     */
    @Multipart
    @POST()
    Observable<EmpikUploadPhotoResponse>uploadPhoto( @Url String url, @Part ("album_id") RequestBody albumId,
                                                                  @Part("source") RequestBody source,
                                                                  @Part("os") RequestBody os,
                                                                  @Part("api_version") RequestBody apiVersion,
                                                                  @Part("guid") RequestBody guid,
                                                                  @Part("file\"; filename=\"file.jpg") ProgressRequestBody file);
}
