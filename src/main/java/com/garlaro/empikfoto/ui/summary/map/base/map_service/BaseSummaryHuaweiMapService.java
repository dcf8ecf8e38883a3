/*
 * Implements the same location contract on the Huawei Mobile Services location kit.
 * prepareLocationRequest builds the high-accuracy request and calls onChecked immediately, without
 * any device settings check. Nothing connects or starts in the constructor; each call gets a fused
 * provider client from the activity, and checkLocationForAnalytics only runs when it is called
 * from outside. Map updates arrive on the main looper through one shared LocationCallback, which
 * forwards the last location of each result while a listener is set. The analytics path checks
 * settings, then registers a separate callback that writes latitude and longitude once and removes
 * itself.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_service;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;
import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.location.SettingsClient;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationListener;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationSettingsListener;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter;

public class BaseSummaryHuaweiMapService implements BaseSummaryMapService {

    final BaseSummaryMapActivity mActivity;
    private BaseSummaryMapActivityPresenter mPresenter;
    private LocationRequest locationRequest;
    private LocationRequest mLocationRequestForAnalytics;
    private ServiceLocationListener serviceLocationListener;

    /**
     * Shared callback used for both registering and removing; the null check drops any results
     * that arrive after removeLocationUpdates.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if(serviceLocationListener != null) {
                // Only the newest location in each batch is forwarded.
                serviceLocationListener.onLocationChanged(locationResult.getLastLocation());
            }
        }
    };

    /**
     * Unlike the Google variant, construction does not start the analytics check.
     */
    public BaseSummaryHuaweiMapService(BaseSummaryMapActivity activity, BaseSummaryMapActivityPresenter presenter) {
        this.mActivity = activity;
        this.mPresenter = presenter;
    }

    @Override
    public void prepareLocationRequest(long interval, long fastestInterval, ServiceLocationSettingsListener listener) {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(interval);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The listener is called synchronously, before this method returns.
        listener.onChecked();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startLocationUpdates(ServiceLocationListener serviceLocationListener) {
        this.serviceLocationListener = serviceLocationListener;
        // Uses the request built by prepareLocationRequest; with the main looper, callbacks run on
        // the UI thread.
        LocationServices.getFusedLocationProviderClient(mActivity).requestLocationUpdates(
            locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void removeLocationUpdates() {
        serviceLocationListener = null;
        // Removal needs the same callback instance that was registered.
        LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(locationCallback);
    }

    @Override
    public void checkLocationForAnalytics() {
        if (mPresenter.checkIfLocationPermissionGranted(mActivity)) {
            // Interval of 500 ms, with fixes accepted as often as every 250 ms.
            createLocationRequestForAnalytics(500, 250);
        }
    }

    private void createLocationRequestForAnalytics(long interval, long fastestInterval) {
        mLocationRequestForAnalytics = new LocationRequest();
        mLocationRequestForAnalytics.setInterval(interval);
        mLocationRequestForAnalytics.setFastestInterval(fastestInterval);
        mLocationRequestForAnalytics.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequestForAnalytics);
        // Only a success listener is attached, so a failed settings check creates no analytics
        // request and shows no dialog.
        SettingsClient client =  LocationServices.getSettingsClient(mActivity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(locationSettingsResponse -> {
            final LocationSettingsStates locationSettings = locationSettingsResponse.getLocationSettingsStates();
            // Any status code other than 0 falls through without registering anything.
            switch (locationSettings.getStatus().getStatusCode()) {
                case 0: // success
                    FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mActivity);
                    // A local callback, separate from the shared field, so removing it does not
                    // stop the map's own updates.
                    LocationCallback locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            super.onLocationResult(locationResult);
                            if (locationResult == null) return;

                            mActivity.setAnalyticsUserProperty("lat", String.valueOf(locationResult.getLastLocation().getLatitude()));
                            mActivity.setAnalyticsUserProperty("lng", String.valueOf(locationResult.getLastLocation().getLongitude()));
                            // Removes itself after the first non-null result, so one latitude and
                            // longitude pair is written per registration.
                            LocationServices.getFusedLocationProviderClient(mActivity).removeLocationUpdates(this);

                        }
                    };
                    fusedLocationProviderClient.requestLocationUpdates(mLocationRequestForAnalytics,
                            locationCallback, Looper.getMainLooper());
                    break;
            }
        });
    }
}
