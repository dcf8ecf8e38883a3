/*
 * Callback that receives a new device Location whenever one is reported.
 */
package com.garlaro.empikfoto.ui.base.mobile_services_map;

import android.location.Location;

public interface ServiceLocationListener {
    void onLocationChanged(Location location);
}
