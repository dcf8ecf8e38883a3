// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.location.LocationServices, which hands out the location and
// settings clients (ones that report HMS missing).
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }
}
