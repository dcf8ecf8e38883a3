/*
 * Supplies location for the summary map through the Google Play services fused location and
 * settings APIs. The constructor has the presenter build a GoogleApiClient with the location API,
 * and each successful connection runs the analytics location check. prepareLocationRequest must
 * run before startLocationUpdates: it builds the high-accuracy request that startLocationUpdates
 * registers, and it checks device settings, either reporting success to the settings listener or
 * opening the system resolution dialog. Fixes pass through one shared LocationListener to
 * whichever ServiceLocationListener was set last, and removeLocationUpdates clears that target and
 * unregisters. A separate balanced-power request, made only with location permission, stores one
 * fix as latitude and longitude analytics user properties and then unregisters itself.
 */
package com.garlaro.empikfoto.ui.summary.map.base.map_service;

import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationListener;
import com.garlaro.empikfoto.ui.base.mobile_services_map.ServiceLocationSettingsListener;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivity;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter;

public class BaseSummaryGoogleMapService implements BaseSummaryMapService {

    /**
     * High-accuracy request built by prepareLocationRequest; it stays null until then, so
     * startLocationUpdates depends on that call having happened first.
     */
    private LocationRequest mLocationRequest;
    private BaseSummaryMapActivity mActivity;

    /**
     * Balanced-power request used only for the single analytics fix, kept apart from the map's own
     * request.
     */
    private LocationRequest mLocationRequestForAnalytics;

    /**
     * Passed to startResolutionForResult so that the result later delivered to the activity
     * carries this code.
     */
    private int requestCheckSettingsCode;
    private ServiceLocationSettingsListener mLocationSettingsListener;

    private ServiceLocationListener mServiceLocationListener;

    /**
     * One listener instance is used for both registering and removing, and removal only works
     * because it is the same object; it forwards each fix to the current ServiceLocationListener.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mServiceLocationListener.onLocationChanged(location);
        }
    };

    private BaseSummaryMapActivityPresenter mPresenter;


    public BaseSummaryGoogleMapService(BaseSummaryMapActivity activity, int requestCheckSettingsCode, BaseSummaryMapActivityPresenter presenter) {
        this.mActivity = activity;
        this.requestCheckSettingsCode = requestCheckSettingsCode;
        this.mPresenter = presenter;
        // The presenter owns the client, and every later API call fetches it through
        // getGoogleApiClient; onConnected starts the analytics check, so the check runs again
        // after each connection.
        presenter.createGoogleApiClient(activity, LocationServices.API, new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                checkLocationForAnalytics();
            }

            @Override
            public void onConnectionSuspended(int i) {

            }
        });
    }

    @Override
    public void prepareLocationRequest(long interval, long fastestInterval, ServiceLocationSettingsListener listener) {
        // Kept in a field because the shared settings callback reports success to the most recent
        // caller.
        mLocationSettingsListener = listener;

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(interval);
        mLocationRequest.setFastestInterval(fastestInterval);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        // Asks Play services whether the device settings satisfy the request; the answer arrives
        // asynchronously in mResultCallback.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mPresenter.getGoogleApiClient(), builder.build());

        result.setResultCallback(mResultCallback);
    }

    /**
     * SUCCESS calls onChecked so the caller can go on to start updates; RESOLUTION_REQUIRED shows
     * the system dialog; every other code does nothing, and the listener is not called.
     */
    private ResultCallback<LocationSettingsResult> mResultCallback = result -> {
        final Status status = result.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                mLocationSettingsListener.onChecked();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Progress is hidden before the resolution dialog takes over the screen.
                mActivity.hideProgress();
                // If the intent cannot be sent, the exception is dropped: no dialog appears and
                // onChecked is not called.
                try {
                    status.startResolutionForResult(
                            mActivity,
                            requestCheckSettingsCode);
                } catch (IntentSender.SendIntentException ignored) {
                }
                break;
            default:
                break;
        }
    };

    /**
     * The permission lint check is suppressed, so the caller must already hold location permission
     * when this runs.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void startLocationUpdates(ServiceLocationListener listener) {
        // Set before registering so that the first fix already has a target.
        mServiceLocationListener = listener;
        LocationServices.FusedLocationApi.requestLocationUpdates(mPresenter.getGoogleApiClient(), mLocationRequest, mLocationListener);
    }

    @Override
    public void removeLocationUpdates() {
        // Both the forwarding target and the registration are dropped; resuming needs a new
        // startLocationUpdates call with a listener.
        mServiceLocationListener = null;
        LocationServices.FusedLocationApi.removeLocationUpdates(mPresenter.getGoogleApiClient(), mLocationListener);
    }

    @Override
    public void checkLocationForAnalytics() {
        // Without permission nothing is requested, so no analytics properties are written.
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

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mPresenter.getGoogleApiClient(), builder.build());

        result.setResultCallback(mResultCallbackForAnalytics);
    }


    /**
     * Only SUCCESS registers updates; any other status, including one that needs resolution, is
     * ignored, so no dialog is ever shown for the analytics request.
     */
    private ResultCallback<LocationSettingsResult> mResultCallbackForAnalytics = new ResultCallback<LocationSettingsResult>() {
        @SuppressLint("MissingPermission")
        @Override
        public void onResult(LocationSettingsResult locationSettingsResult) {
            final Status status = locationSettingsResult.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    try {
                        // A new anonymous listener is created for each check, so each check has
                        // its own registration.
                        LocationServices.FusedLocationApi.requestLocationUpdates(mPresenter.getGoogleApiClient(),
                                mLocationRequestForAnalytics, new LocationListener() {
                                    @Override
                                    public void onLocationChanged(Location location) {
                                        if (location == null) return;
                                        // The properties are written only while the presenter
                                        // still has a client, because that client is also needed
                                        // to unregister; the first fix passing both checks
                                        // unregisters this listener through this.
                                        if (mPresenter.getGoogleApiClient() != null) {
                                            mActivity.setAnalyticsUserProperty("lat", String.valueOf(location.getLatitude()));
                                            mActivity.setAnalyticsUserProperty("lng", String.valueOf(location.getLongitude()));
                                            LocationServices.FusedLocationApi.removeLocationUpdates(mPresenter.getGoogleApiClient(), this);
                                        }
                                    }
                                });
                    } catch (Exception ex) {
                        // Failures while registering, such as missing permission at runtime, are
                        // printed and not rethrown.
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    };
}
