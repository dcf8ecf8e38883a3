/*
 * Reads a cached rotation back from a file for Glide: the first byte is taken as a count of
 * quarter turns and returned as degrees in a SimpleResource. The stream is closed in the finally
 * block even if reading fails.
 */
package com.garlaro.empikfoto.ui.utils;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapOrientationStreamCacheDecoder implements ResourceDecoder<File, Integer> {


    @Override
    public Resource<Integer> decode(File source, int width, int height) throws IOException {
            // A missing file throws from here straight to the caller; only once the stream is open
            // does the finally block take charge of closing it.
            InputStream is = new FileInputStream(source);
            try {
                // Only one byte is read: the number of quarter turns BitmapOrientationStreamCacheEncoder
                // wrote, so 3 gives 270 degrees.
                int orientation = is.read() * 90;
                // An empty file makes read() return -1, so the result is -90 degrees.
                return new SimpleResource<>(orientation);
            } finally {
                is.close();
            }
    }


    @Override
    public String getId() {
        return "";
    }
}
