// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.location.LocationResult, the locations of one update, newest last.
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {

    private final List<Location> mLocations;

    public LocationResult(List<Location> locations) {
        mLocations = new ArrayList<>(locations);
    }

    public Location getLastLocation() {
        return mLocations.isEmpty() ? null : mLocations.get(mLocations.size() - 1);
    }
}
