// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.location.LocationSettingsStates, as BaseSummaryHuaweiMapService
// reads it: the status of the settings check (code 0 for success).
package com.huawei.hms.location;

import com.huawei.hms.support.api.client.Status;

public class LocationSettingsStates {

    private final Status mStatus;

    public LocationSettingsStates(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
