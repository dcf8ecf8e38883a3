// Stand-in for the photo filters library's com.zomato.photofilters.geometry.Point
// (https://github.com/Zomato/AndroidPhotoFilters, not served by any Maven registry): a knot of a tone curve,
// input level x to output level y, both 0..255.
package com.zomato.photofilters.geometry;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
