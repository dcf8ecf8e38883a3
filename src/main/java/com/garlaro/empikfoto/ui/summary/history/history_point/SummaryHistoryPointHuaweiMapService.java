/*
 * Adapts the Huawei fused location client to SummaryHistoryPointMapService. prepareLocationRequest
 * builds a high-accuracy request and reports back through the settings listener.
 * startLocationUpdates then registers the shared callback on the main looper. That callback
 * forwards each result's last location to whichever listener is current. removeLocationUpdates
 * clears that listener and unregisters the same callback. prepareLocationRequest must run before
 * startLocationUpdates, because locationRequest is null until it does.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import android.app.Activity;
import android.os.Looper;

import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationListener;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationSettingsListener;

public class SummaryHistoryPointHuaweiMapService  implements SummaryHistoryPointMapService {
    private final Activity mActivity;

    private LocationRequest locationRequest;

    private ServiceLocationListener mLocationListener;

    /**
     * The same callback instance is used for registering and removing, so removeLocationUpdates
     * can match and cancel the earlier registration.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            // The listener is null after removeLocationUpdates, so a result that arrives late is
            // dropped instead of throwing.
            if(mLocationListener != null){
                mLocationListener.onLocationChanged(locationResult.getLastLocation());
            }
        }
    };

    public SummaryHistoryPointHuaweiMapService(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void prepareLocationRequest(long interval, long fastestInterval, ServiceLocationSettingsListener serviceLocationSettingsListener) {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(interval);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // No device settings are queried here; the listener is told the check passed,
        // synchronously, on the caller's thread.
        serviceLocationSettingsListener.onChecked();
    }

    @Override
    public void startLocationUpdates(ServiceLocationListener serviceLocationListener) {
        mLocationListener = serviceLocationListener;

        LocationServices.getFusedLocationProviderClient(mActivity).requestLocationUpdates(locationRequest,
                mLocationCallback,
                Looper.getMainLooper());
    }

    @Override
    public void removeLocationUpdates() {
        // The listener is cleared before unregistering, so a result still in flight is ignored.
        mLocationListener = null;
        LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(mLocationCallback);
    }
}
