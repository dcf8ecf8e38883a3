/*
 * Glide bitmap transformation that center-crops an image to the requested size and then rotates it
 * by a fixed angle.
 */
package com.garlaro.empikfoto.ui.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class RotateTransformation extends BitmapTransformation {

    private int rotateRotationAngle;

    public RotateTransformation(Context context, int rotateRotationAngle){
        super(context);

        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {


        // Takes a target bitmap from the pool, falling back to ARGB_8888 when the source has no
        // config. If centerCrop returns a different bitmap, the pooled one is put back, or
        // recycled when the pool refuses it.
        Bitmap source = pool.get(outWidth, outHeight, toTransform.getConfig() != null
                ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap bitmap = TransformationUtils.centerCrop(source, toTransform, outWidth, outHeight);
        if (source != null && source != bitmap) {
            if (!pool.put(source)) {
                source.recycle();
            }
        }

        // Angles of 0 and ±360 skip the rotated copy. A 90 degree turn of a 100×50 crop yields a
        // 50×100 bitmap.
        if (rotateRotationAngle != 0 && rotateRotationAngle != 360 && rotateRotationAngle != -360) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateRotationAngle);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    /**
     * Includes the angle so that results for different angles are cached separately.
     */
    @Override public String getId() {
        return "rotate" + rotateRotationAngle;
    }

}
