/*
 * Collects an image file's stored width and height together with the rotation its EXIF orientation
 * calls for, and returns them as one BitmapInformation. The bounds come from a BitmapFactory pass
 * that decodes no pixels. The orientation comes from a second read of the file through Glide's
 * ImageHeaderParser, and any failure there is printed and treated as no rotation.
 */
package com.garlaro.empikfoto.ui.utils;

import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.garlaro.empikfoto.domain.model.BitmapInformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapSizeOrientationFileDecoder implements ResourceDecoder<File, BitmapInformation> {

  @Override
  public Resource<BitmapInformation> decode(File source, int width, int height) throws IOException {

    BitmapFactory.Options options = new BitmapFactory.Options();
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

    // Unlike BitmapSizeFileDecoder, the dimensions are passed as stored and never swapped; a
    // 4000x3000 file with orientation 8 gives width 4000, height 3000 and angle 270.
    return new SimpleResource<>(BitmapInformation.create(options.outWidth,options.outHeight , correctionAngle));
  }

  @Override
  public String getId() {
    return getClass().getName();
  }
}
