/*
 * Glide cache encoder that stores an integer rotation as one byte, returning false if the stream
 * write fails.
 */
package com.garlaro.empikfoto.ui.utils;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Caches a rotation in degrees (0, 90, 180 or 270) as one byte holding its number of quarter
 * turns, which BitmapOrientationStreamCacheDecoder reads back.
 */
public class BitmapOrientationStreamCacheEncoder implements ResourceEncoder<Integer> {

    @Override
    public boolean encode(Resource<Integer> data, OutputStream os) {
        try {
            // Example: 270 / 90 = 3, written as byte 3; OutputStream.write keeps only the low 8
            // bits of the int.
            os.write(data.get() / 90);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String getId() {
        // The class name serves as this encoder's id.
        return getClass().getName();
    }
}
