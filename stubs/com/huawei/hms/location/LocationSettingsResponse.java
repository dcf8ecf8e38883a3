// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.location.LocationSettingsResponse, the answer to a settings check.
package com.huawei.hms.location;

public class LocationSettingsResponse {

    private final LocationSettingsStates mStates;

    public LocationSettingsResponse(LocationSettingsStates states) {
        mStates = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return mStates;
    }
}
