// Stand-in for the photo filters library's SubFilter (com.zomato.photofilters, not served by any Maven
// registry): one step of a Filter, changing the ARGB pixels of a bitmap in place.
package com.zomato.photofilters.imageprocessors;

/**
 * The process method here takes a pixel array and changes it in place, unlike the library's
 * SubFilter, whose process takes a Bitmap and returns one.
 */
public interface SubFilter {
    /** Changes the colour of each pixel (0xAARRGGBB) in place; alpha is kept. */
    void process(int[] pixels);
}
