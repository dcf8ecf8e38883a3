/*
 * Glide decoder that turns an image stream into a BitmapFactory.Options holding only the stored
 * width, height and mime type, so a caller learns an image's size without allocating its pixels;
 * the requested width and height are ignored.
 */
package com.garlaro.empikfoto.ui.utils;

import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image stream's stored size without decoding pixels. Width and height are passed on
 * unswapped; callers apply the rotation they read separately.
 */
public class BitmapSizeStreamDecoder implements ResourceDecoder<InputStream, BitmapFactory.Options> {

    @Override
    public Resource<BitmapFactory.Options> decode(InputStream source, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: outWidth and outHeight are -1 when the stream cannot be decoded.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(source, null, options);
        } finally {
            // The stream is closed here even when decoding throws, so the caller must not read it
            // again.
            source.close();
        }
        return new SimpleResource<>(options);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
