// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.location.LocationRequest, how often and how precisely location
// updates are wanted.
package com.huawei.hms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    /**
     * There are no getters here, so nothing reads these values.
     */
    private long mInterval;
    private long mFastestInterval;
    private int mPriority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        mFastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }
}
