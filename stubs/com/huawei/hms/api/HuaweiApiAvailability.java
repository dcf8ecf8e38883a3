// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.api.HuaweiApiAvailability. Reports HMS as missing (code 1), so
// ui/utils/HmsUtil and MobileServicesUtil take the Google or unknown branch.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** HMS is not installed on the device. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        // The context is ignored; the real check queries the device.
        return SERVICE_MISSING;
    }
}
