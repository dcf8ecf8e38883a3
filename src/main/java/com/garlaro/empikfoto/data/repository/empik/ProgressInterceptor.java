/*
 * OkHttp interceptor that wraps each response body in a counting body while a listener is set. The
 * listener is read once per call, so a setListener during a call affects only later calls.
 * Progress is reported as bytes are consumed by whoever reads the body, not when the response
 * arrives, and only when the body length is known.
 */
package com.garlaro.empikfoto.data.repository.empik;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download of a response body to the listener currently set, as the first half (0 to
 * 50) of a photo's progress; ProgressRequestBody reports the upload that follows. With no listener
 * set, responses pass through untouched.
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * volatile because setListener and intercept may run on different threads; intercept copies it
     * to a local so a concurrent change cannot swap it mid-call.
     */
    private volatile UploadProgressListener mListener;

    public void setListener(UploadProgressListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        UploadProgressListener listener = mListener;
        if (listener == null || response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody mDelegate;
        private final UploadProgressListener mListener;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody delegate, UploadProgressListener listener) {
            mDelegate = delegate;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() {
            return mDelegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached so repeated source() calls share one counter; a new wrapper
            // each time would restart mRead at zero.
            if (mSource == null) {
                // A length of -1 (unknown) or 0 leaves total not positive, so no progress is ever
                // reported for that body.
                final long total = contentLength();
                mSource = Okio.buffer(new ForwardingSource(mDelegate.source()) {
                    private long mRead;
                    private int mLastProgress = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // -1 marks end of stream and is not added to the count.
                        if (read != -1) {
                            mRead += read;
                        }
                        if (total > 0) {
                            // Scaled to 0..50: for total 1000 and 600 bytes read, 600 * 50 / 1000
                            // = 30; mLastProgress starts at -1, so the first read always reports
                            // and later ones only on change.
                            int progress = (int) (mRead * 50 / total);
                            if (progress != mLastProgress) {
                                mLastProgress = progress;
                                mListener.onRequestProgress(progress);
                            }
                        }
                        return read;
                    }
                });
            }
            return mSource;
        }
    }
}
