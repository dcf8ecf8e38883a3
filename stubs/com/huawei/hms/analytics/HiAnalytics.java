// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.analytics.HiAnalytics, which hands out the analytics instance
// (one that drops everything; see HiAnalyticsInstance).
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {

    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    public static HiAnalyticsInstance getInstance(Context context) {
        // The context is ignored, and every call gets the same do-nothing instance.
        return INSTANCE;
    }
}
