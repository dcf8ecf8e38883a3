/*
 * Location contract the summary map uses on either mobile services provider: prepare a request and
 * wait for its settings check, then start and stop updates, plus an analytics fix.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_service;

import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationListener;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationSettingsListener;

public interface BaseSummaryMapService {

    void prepareLocationRequest(long interval, long fastestInterval, ServiceLocationSettingsListener listener);

    void startLocationUpdates(ServiceLocationListener listener);

    void removeLocationUpdates();

    void checkLocationForAnalytics();
}
