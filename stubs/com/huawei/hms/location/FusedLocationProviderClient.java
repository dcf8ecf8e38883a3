// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.location.FusedLocationProviderClient. With no HMS no location
// updates are delivered; the calls return failed tasks.
package com.huawei.hms.location;

import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {

    FusedLocationProviderClient() {
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Task.unavailable();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Task.unavailable();
    }
}
