/*
 * Reads the EXIF orientation from an image stream and turns it into a rotation in degrees for
 * Glide. Any parse failure is printed and treated as orientation 0, which yields 0 degrees, and
 * the stream is closed here in every case, so the caller cannot reuse it.
 */
package com.garlaro.empikfoto.ui.utils;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.IOException;
import java.io.InputStream;

public class BitmapOrientationStreamDecoder implements ResourceDecoder<InputStream, Integer> {

    @Override
    public Resource<Integer> decode(InputStream source, int width, int height) throws IOException {

        int orientation = 0;

        try {

            // Glide's ImageHeaderParser returns the raw EXIF orientation tag; TransformationUtils
            // later maps it, so 6 becomes 90 and 3 becomes 180.
            orientation = new ImageHeaderParser(source).getOrientation();

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return new SimpleResource<>(TransformationUtils.getExifOrientationDegrees(orientation));

    }

    @Override
    public String getId() {
        // The class name serves as this decoder's id.
        return getClass().getName();
    }
}
