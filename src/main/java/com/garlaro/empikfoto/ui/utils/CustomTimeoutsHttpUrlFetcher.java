/*
 * Glide data fetcher that opens an image over HttpURLConnection and hands Glide the response body.
 * loadData resolves Google Photos uris through GooglePhotosHelper. openStream connects, checks the
 * status and keeps the connection and stream in fields that cleanup later closes; Glide calls
 * cleanup after each load. A non-success status surfaces as HttpStatusException, which loadData
 * inspects to decide on its single retry. cancel only sets a volatile flag that openStream reads
 * after connecting.
 */
package com.garlaro.empikfoto.ui.utils;

import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.data.repository.googlephotos.GooglePhotosRepository;
import com.garlaro.empikfoto.domain.repository.GooglePhotosHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Glide fetcher that loads an image over HttpURLConnection with the API timeouts (connect
 * APIModule.CONNECT_TIMEOUT, read APIModule.TIMEOUT seconds) instead of Glide's short defaults.
 * Google Photos uris ("http://google_...") are turned into their stored download url first; when
 * that url has expired (403), the photo is refreshed once and loaded again from its new url.
 */
public class CustomTimeoutsHttpUrlFetcher implements DataFetcher<InputStream> {

    private static final int HTTP_FORBIDDEN = 403;

    private final GlideUrl mGlideUrl;
    /**
     * When set, https connections use their own SSL context, set up as in APIModule; certificates
     * are still checked by the default trust managers.
     */
    private final boolean mUnsafe;
    private final GooglePhotosRepository mGooglePhotosRepository;
    private final GooglePhotosHelper mGooglePhotosHelper;

    /**
     * Each openStream call sets this anew and cleanup releases it, so the first connection must be
     * cleaned up before the retry replaces it, or it stays open.
     */
    private HttpURLConnection mUrlConnection;
    private InputStream mStream;
    /**
     * Written by cancel and read in openStream, possibly on different threads, hence volatile.
     */
    private volatile boolean mIsCancelled;

    public CustomTimeoutsHttpUrlFetcher(GlideUrl glideUrl, boolean unsafe,
                                        GooglePhotosRepository googlePhotosRepository,
                                        GooglePhotosHelper googlePhotosHelper) {
        mGlideUrl = glideUrl;
        mUnsafe = unsafe;
        mGooglePhotosRepository = googlePhotosRepository;
        mGooglePhotosHelper = googlePhotosHelper;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        String uri = mGlideUrl.toStringUrl();
        // A null id means the uri is not a Google Photos one, and the url is used as given.
        String photoId = mGooglePhotosHelper.getPhotoIdFromUri(uri);
        if (photoId == null) {
            return openStream(mGlideUrl.toURL(), mGlideUrl.getHeaders());
        }

        try {
            return openStream(new URL(mGooglePhotosHelper.getUrlFromUri(uri)), mGlideUrl.getHeaders());
        } catch (HttpStatusException e) {
            // Any other failure, and any failure of the retry below, including a second 403,
            // propagates to Glide.
            if (e.mStatusCode != HTTP_FORBIDDEN) {
                throw e;
            }
            // The download url has expired: refresh the photo, then the helper serves its new url.
            cleanup();
            mGooglePhotosRepository.refreshPhoto(photoId);
            return openStream(new URL(mGooglePhotosHelper.getUrlFromUri(uri)), mGlideUrl.getHeaders());
        }
    }

    private InputStream openStream(URL url, Map<String, String> headers) throws IOException {
        mUrlConnection = (HttpURLConnection) url.openConnection();
        // addRequestProperty keeps earlier values for the same key instead of replacing them.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            mUrlConnection.addRequestProperty(header.getKey(), header.getValue());
        }
        if (mUnsafe && mUrlConnection instanceof HttpsURLConnection) {
            setOwnSSLContext((HttpsURLConnection) mUrlConnection);
        }
        // APIModule's seconds are turned into the milliseconds the connection expects and cast to
        // int.
        mUrlConnection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(APIModule.CONNECT_TIMEOUT));
        mUrlConnection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(APIModule.TIMEOUT));
        mUrlConnection.setUseCaches(false);
        mUrlConnection.setDoInput(true);

        mUrlConnection.connect();
        // A cancelled load returns null without reading the response; the connection stays in
        // mUrlConnection for cleanup.
        if (mIsCancelled) {
            return null;
        }

        // Redirects within the same protocol are followed by the connection itself.
        final int statusCode = mUrlConnection.getResponseCode();
        // Any 2xx status counts as success, e.g. 200 or 206; a 3xx the connection did not follow,
        // and every 4xx and 5xx, becomes HttpStatusException carrying the code.
        if (statusCode / 100 == 2) {
            return getStreamForSuccessfulRequest(mUrlConnection);
        } else if (statusCode == -1) {
            throw new IOException("Unable to retrieve response code from HttpUrlConnection.");
        } else {
            throw new HttpStatusException(statusCode, mUrlConnection.getResponseMessage());
        }
    }

    private InputStream getStreamForSuccessfulRequest(HttpURLConnection urlConnection) throws IOException {
        // Without a content encoding the length is known, and a stream cut short is reported as an
        // error instead of giving a partial image.
        if (TextUtils.isEmpty(urlConnection.getContentEncoding())) {
            int contentLength = urlConnection.getContentLength();
            mStream = ContentLengthInputStream.obtain(urlConnection.getInputStream(), contentLength);
        } else {
            mStream = urlConnection.getInputStream();
        }
        return mStream;
    }

    private void setOwnSSLContext(HttpsURLConnection connection) {
        try {
            // init with null key and trust managers takes the platform defaults; on failure the
            // error is only logged, and the connection keeps its default socket factory.
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cleanup() {
        // Each field is nulled after release, so a second call does nothing and openStream can
        // start afresh.
        if (mStream != null) {
            try {
                mStream.close();
            } catch (IOException e) {
                // Ignored, the stream is given up either way.
            }
            mStream = null;
        }
        if (mUrlConnection != null) {
            mUrlConnection.disconnect();
            mUrlConnection = null;
        }
    }

    @Override
    public String getId() {
        // The key comes from the original uri, not the resolved download url, so a photo whose url
        // was refreshed keeps its cached image.
        return mGlideUrl.getCacheKey();
    }

    @Override
    public void cancel() {
        // Checked after connecting; a load already reading its stream runs to its end.
        mIsCancelled = true;
    }

    /**
     * A response that is not a success, keeping its status code.
     */
    private static class HttpStatusException extends IOException {

        /**
         * Read by loadData to tell an expired url (403) apart from other failures.
         */
        private final int mStatusCode;

        HttpStatusException(int statusCode, String message) {
            super("Request failed " + statusCode + ": " + message);
            mStatusCode = statusCode;
        }
    }
}
