/*
 * Converts the app's own map coordinate type into a Google Maps LatLng by copying latitude and
 * longitude.
 */
package com.garlaro.empikfoto.ui.utils;

import com.google.android.gms.maps.model.LatLng;
import com.garlaro.empikfoto.ui.base.mobile_services_map.MapServiceLatLng;

public class GoogleServiceUtil {
    public static LatLng toLatLng(MapServiceLatLng latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }
}
