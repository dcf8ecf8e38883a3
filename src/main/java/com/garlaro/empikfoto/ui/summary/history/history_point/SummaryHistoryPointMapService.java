/*
 * Contract for a location source: configure the request and report through the settings listener,
 * then deliver locations to a listener until updates are removed.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationListener;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationSettingsListener;

public interface SummaryHistoryPointMapService {
    void prepareLocationRequest(long interval, long fastestInterval, ServiceLocationSettingsListener serviceLocationSettingsListener);

    void startLocationUpdates(ServiceLocationListener serviceLocationListener);

    void removeLocationUpdates();
}
