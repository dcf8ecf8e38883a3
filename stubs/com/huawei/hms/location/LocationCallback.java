// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.location.LocationCallback, told each location update.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
