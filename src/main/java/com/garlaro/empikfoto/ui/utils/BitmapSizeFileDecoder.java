/*
 * Reports an image file's pixel size as it will look once upright. BitmapFactory first reads only
 * the bounds into an Options object. The file is then opened again so Glide's ImageHeaderParser
 * can read the EXIF orientation. For a 90 or 270 degree rotation, the width and height in those
 * Options are swapped before they are returned.
 */
package com.garlaro.empikfoto.ui.utils;

import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapSizeFileDecoder implements ResourceDecoder<File, BitmapFactory.Options> {

    @Override
    public Resource<BitmapFactory.Options> decode(File source, int width, int height) throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no bitmap and only fills outWidth and
        // outHeight, which BitmapFactory sets to -1 when it cannot decode the file.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);

        int orientation;

        InputStream is = null;
        try {
            is = new FileInputStream(source.getAbsolutePath());

            orientation = new ImageHeaderParser(is).getOrientation();

        } catch (Exception e) {
            e.printStackTrace();
            orientation = 0;
        }
        finally {
            if(is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        int correctionAngle = TransformationUtils.getExifOrientationDegrees(orientation);

        // Rotated by a quarter turn: report the dimensions swapped
        if(correctionAngle == 90 || correctionAngle == 270){
            // For example, a 4000x3000 file with EXIF orientation 6 maps to 90 degrees and is
            // reported as 3000 wide and 4000 high.
            int temp = options.outHeight;
            options.outHeight = options.outWidth;
            options.outWidth = temp;
        }

        return new SimpleResource<>(options);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
