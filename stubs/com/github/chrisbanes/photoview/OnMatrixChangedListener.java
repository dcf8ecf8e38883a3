// Stand-in for PhotoView 2's com.github.chrisbanes.photoview.OnMatrixChangedListener
// (https://github.com/chrisbanes/PhotoView, not served by any Maven registry): told the image's displayed
// rectangle each time PhotoView applies a new matrix.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
