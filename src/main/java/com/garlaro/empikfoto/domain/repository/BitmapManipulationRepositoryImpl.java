/*
 * Runs bitmap edits lazily inside Observable.fromCallable, so nothing happens until subscription.
 * Work runs on the subscribing thread unless a scheduler is applied, and exceptions thrown by a
 * callable arrive as onError. Rotation and the full transform build an ImageTransformations chain
 * on the given bitmap. Cropping copies a region, writes it as a JPEG to a temp file from
 * LocalFilesRepository and emits that file's path.
 */
package com.garlaro.empikfoto.domain.repository;

import android.graphics.Bitmap;

import com.garlaro.empikfoto.domain.model.Filters;
import com.garlaro.empikfoto.ui.utils.ImageTransformations;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class BitmapManipulationRepositoryImpl implements BitmapManipulationRepository {

    private final LocalFilesRepository mLocalFilesRepository;

    @Inject
    BitmapManipulationRepositoryImpl(final LocalFilesRepository localFilesRepository) {
        this.mLocalFilesRepository = localFilesRepository;
    }

    @Override
    public Observable<Bitmap> rotateBitmap(final Bitmap source, final int orientation) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return new ImageTransformations(source).rotate(orientation).getTransformedBitmap();
            }
        });
    }

    @Override
    public Observable<String> resizeAndSaveBitmap(final Bitmap sourceBitmap, final int x, final int y, final int width, final int height) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                return saveBitmap(sourceBitmap, x, y, width, height);
            }
        });
    }

    private String saveBitmap(final Bitmap sourceBitmap, final int x, final int y, final int width, final int height) {
        // Called outside the try, so a region that falls outside the source bitmap throws
        // IllegalArgumentException and reaches subscribers as onError.
        Bitmap resized = Bitmap.createBitmap(sourceBitmap, x, y, width, height, null, true);
        try {
            File resizedTemp = mLocalFilesRepository.getTempFileForPhotoSaving();

            FileOutputStream out = new FileOutputStream(resizedTemp);
            // Quality 100 is the highest JPEG setting.
            resized.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return resizedTemp.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Observable<Bitmap> transformBitmap(final Bitmap bitmap, final Filters filter, final int orientation, final boolean isHorizontallyMirrored, final boolean isVerticallyMirrored) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                // Steps apply in this order: filter, rotation, then the horizontal flip and the
                // vertical flip.
                return new ImageTransformations(bitmap)
                        .addFilter(filter)
                        .rotate(orientation)
                        .flipHorizontal(isHorizontallyMirrored)
                        .flipVertical(isVerticallyMirrored)
                        .getTransformedBitmap();
            }
        });
    }
}
