/*
 * Reports whether Huawei Mobile Services can be used; the two result codes accepted below count as
 * available and every other code as unavailable.
 */
package com.garlaro.empikfoto.ui.utils;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;

public class HmsUtil {

    public static boolean isHmsAvailable(Context context) {
        int resultCode = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        // 0: available, 2: available but an update is required
        return resultCode == 0 || resultCode == 2;
    }
}
