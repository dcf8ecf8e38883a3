/*
 * Reports whether Google Play services can be used, counting a working install and one that only
 * needs a version update as available.
 */
package com.garlaro.empikfoto.ui.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GmsUtil {

    public static boolean isGmsAvailable(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }
}
