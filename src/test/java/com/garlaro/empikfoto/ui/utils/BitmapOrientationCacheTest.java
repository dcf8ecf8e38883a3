/*
 * Round-trips every rotation through the orientation cache encoder and decoder via a single temp
 * file, which is rewritten on each pass.
 */
package com.garlaro.empikfoto.ui.utils;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.resource.SimpleResource;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapOrientationCacheTest {

    /** A rotation cached by the encoder reads back the same, including 270, which is above a byte. */
    @Test
    public void cachedRotationReadsBack() throws Exception {
        File file = File.createTempFile("orientation", ".cache");
        file.deleteOnExit();
        for (int degrees : new int[] {0, 90, 180, 270}) {
            // A new FileOutputStream truncates the file, so each decode sees only the rotation
            // written on this pass.
            try (FileOutputStream out = new FileOutputStream(file)) {
                new BitmapOrientationStreamCacheEncoder().encode(new SimpleResource<>(degrees), out);
            }
            assertEquals(degrees, (int) new BitmapOrientationStreamCacheDecoder().decode(file, 0, 0).get());
        }
    }
}
