/*
 * Contract for bitmap work delivered through Observables: cropping a region and saving it so that
 * a path string is emitted, rotating, and applying a filter together with rotation and mirroring.
 */
package com.garlaro.empikfoto.domain.repository;

import android.graphics.Bitmap;

import com.garlaro.empikfoto.domain.model.Filters;

import rx.Observable;

public interface BitmapManipulationRepository {

    Observable<String> resizeAndSaveBitmap(final Bitmap sourceBitmap, final int x, final int y, final int width, final int height);

    Observable<Bitmap> rotateBitmap(final Bitmap source, final int orientation);

    Observable<Bitmap> transformBitmap(final Bitmap bitmap, final Filters filter, final int orientation, final boolean isHorizontallyMirrored, final boolean isVerticallyMirrored);
}
