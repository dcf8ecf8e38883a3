/*
 * Picks which mobile services stack the device offers.
 */
package com.garlaro.empikfoto.ui.utils;

import android.content.Context;

public class MobileServicesUtil {

    /**
     * Google is checked first, so a device offering both reports GOOGLE. UNKNOWN means neither
     * check passed.
     */
    public static MobileServices getCurrentMobileServices(Context context) {
        if (GmsUtil.isGmsAvailable(context)) {
            return MobileServices.GOOGLE;
        } else if (HmsUtil.isHmsAvailable(context)) {
            return MobileServices.HUAWEI;
        } else {
            return MobileServices.UNKNOWN;
        }
    }

    public enum MobileServices {
        GOOGLE, HUAWEI, UNKNOWN
    }
}
