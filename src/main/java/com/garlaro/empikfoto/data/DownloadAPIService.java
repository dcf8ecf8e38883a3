/*
 * Retrofit call that downloads a file from any full URL, streaming the body instead of buffering
 * it.
 */
package com.garlaro.empikfoto.data;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadAPIService {

    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
