// Stand-in for Huawei Mobile Services (HMS) Site Kit, not served by any Maven registry: com.huawei.hms.site.api.model.Coordinate, a place's latitude and longitude.
package com.huawei.hms.site.api.model;

public class Coordinate {

    private final double mLat;
    private final double mLng;

    public Coordinate(double lat, double lng) {
        mLat = lat;
        mLng = lng;
    }

    public double getLat() {
        return mLat;
    }

    public double getLng() {
        return mLng;
    }
}
