// Stand-in for Huawei Mobile Services (HMS) Map Kit, not served by any Maven registry: com.huawei.hms.maps.MapClientIdentify. The app has no HMS app id here, so the
// id is empty.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapClientIdentify {

    private MapClientIdentify() {
    }

    public static String getAppId(Context context) {
        return "";
    }
}
