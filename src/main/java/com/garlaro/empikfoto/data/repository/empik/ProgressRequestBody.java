/*
 * Decorates a request body so that writing it through writeTo counts the bytes passing into the
 * sink and turns them into a progress value. Content type and length come unchanged from the
 * wrapped body.
 */
package com.garlaro.empikfoto.data.repository.empik;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to the listener how much of it has been written. A photo taken
 * from the web was first downloaded, which ProgressInterceptor reported as the first half, so its
 * upload fills the second half; any other upload runs from 0 to 100.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody mDelegate;
    private final UploadProgressListener mListener;
    private final boolean mFromWeb;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener listener, boolean fromWeb) {
        mDelegate = delegate;
        mListener = listener;
        mFromWeb = fromWeb;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        // The counting sink sits between the wrapped body and OkHttp's sink; each write adds
        // byteCount only after the bytes are handed on.
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long mWritten;
            private int mLastProgress = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                mWritten += byteCount;
                if (mListener != null && total > 0) {
                    int percent = (int) (mWritten * 100 / total);
                    // For a 2000-byte body after 1000 bytes, percent is 50; from the web that
                    // becomes 50 + 25 = 75, otherwise 50, and a value equal to the last one is not
                    // sent again.
                    int progress = mFromWeb ? 50 + percent / 2 : percent;
                    if (progress != mLastProgress) {
                        mLastProgress = progress;
                        mListener.onRequestProgress(progress);
                    }
                }
            }
        });
        mDelegate.writeTo(countingSink);
        // The Okio buffer holds written bytes until flushed, so without this the tail of the body,
        // and its final progress step, might never reach the real sink.
        countingSink.flush();
    }
}
