/*
 * Immutable latitude and longitude pair, fixed in the constructor and only read back through the
 * getters, with no range check on either value.
 */
package com.garlaro.empikfoto.ui.base.mobile_services_map;

/**
 * A map position independent of the map service; GoogleServiceUtil and HuaweiServiceUtil turn it
 * into each service's own LatLng.
 */
public class MapServiceLatLng {

    private final double mLatitude;
    private final double mLongitude;

    public MapServiceLatLng(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
