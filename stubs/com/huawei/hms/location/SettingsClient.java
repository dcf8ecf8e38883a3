// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.location.SettingsClient. With no HMS the settings check fails.
package com.huawei.hms.location;

import com.huawei.hmf.tasks.Task;

public class SettingsClient {

    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Task.unavailable();
    }
}
