// Stand-in for Huawei Mobile Services (HMS), not served by any Maven registry: com.huawei.hms.analytics.HiAnalyticsInstance. No analytics service is rebuilt,
// so the user id, screens, events and user profile values are dropped.
package com.huawei.hms.analytics;

import android.app.Activity;
import android.os.Bundle;

public class HiAnalyticsInstance {

    HiAnalyticsInstance() {
    }

    public void setUserId(String userId) {
    }

    public void setCurrentActivity(Activity activity, String screenName, String screenClassOverride) {
    }

    public void onEvent(String eventId, Bundle params) {
    }

    public void setUserProfile(String name, String value) {
    }
}
