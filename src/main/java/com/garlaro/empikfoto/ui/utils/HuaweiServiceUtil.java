/*
 * Converts the app's own map coordinate type into a Huawei Maps LatLng by copying latitude and
 * longitude.
 */
package com.garlaro.empikfoto.ui.utils;

import com.huawei.hms.maps.model.LatLng;
import com.garlaro.empikfoto.ui.base.mobile_services_map.MapServiceLatLng;

public class HuaweiServiceUtil {
    public static LatLng toLatLng(MapServiceLatLng latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }
}
