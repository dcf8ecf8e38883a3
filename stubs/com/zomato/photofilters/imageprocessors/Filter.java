// Stand-in for the photo filters library's com.zomato.photofilters.imageprocessors.Filter (not served by any
// Maven registry): runs its sub-filters in the order they were added over the pixels of a bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    private final List<SubFilter> mSubFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        mSubFilters.add(subFilter);
    }

    /**
     * Filters a mutable bitmap in place and returns it; an immutable one is copied first (ARGB_8888) and the
     * filtered copy returned.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        // A null input throws here when isMutable is called, unlike the library, whose
        // processFilter returns a null input unchanged.
        Bitmap output = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = output.getWidth();
        int height = output.getHeight();
        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter subFilter : mSubFilters) {
            subFilter.process(pixels);
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }
}
