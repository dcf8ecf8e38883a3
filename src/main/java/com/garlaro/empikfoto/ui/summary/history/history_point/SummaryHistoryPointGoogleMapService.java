/*
 * Provides location on Google Play services for the point-history screen. The constructor has the
 * presenter build an API client with the location API. prepareLocationRequest checks device
 * settings for a high-accuracy request, and startLocationUpdates subscribes this object to fused
 * location updates and passes each fix to the fragment's listener. Settings must be checked first,
 * because startLocationUpdates reuses the request built there.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import android.location.Location;

import androidx.fragment.app.FragmentActivity;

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

public class SummaryHistoryPointGoogleMapService implements SummaryHistoryPointMapService, LocationListener, ResultCallback<LocationSettingsResult> {

    private final SummaryHistoryPointPresenter mPresenter;
    private LocationRequest mLocationRequest;
    private ServiceLocationSettingsListener mLocationSettingsListener;
    private ServiceLocationListener mLocationListener;

    public SummaryHistoryPointGoogleMapService(FragmentActivity context, SummaryHistoryPointPresenter presenter) {
        this.mPresenter = presenter;
        // The client is kept in the presenter, and the later calls read it back through
        // getGoogleApiClient.
        mPresenter.createGoogleApiClient(context, LocationServices.API, null);
    }

    @Override
    public void prepareLocationRequest(long interval, long fastestInterval, ServiceLocationSettingsListener locationSettingsListener) {
        mLocationSettingsListener = locationSettingsListener;
        mLocationRequest = new LocationRequest();
        // Intervals are in milliseconds: the fragment's 500 and 250 ask for a fix about every half
        // second, and at most one every quarter second.
        mLocationRequest.setInterval(interval);
        mLocationRequest.setFastestInterval(fastestInterval);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        PendingResult<LocationSettingsResult> result = LocationServices
                .SettingsApi
                .checkLocationSettings(mPresenter.getGoogleApiClient(), builder.build());

        // The outcome of the settings check arrives later, in onResult on this object.
        result.setResultCallback(this);
    }

    @Override
    public void startLocationUpdates(ServiceLocationListener locationListener) {
        mLocationListener = locationListener;
        // Needs prepareLocationRequest to have run first, because the request it builds is reused
        // here.
        LocationServices.FusedLocationApi.requestLocationUpdates(mPresenter.getGoogleApiClient(), mLocationRequest, this);
    }

    @Override
    public void removeLocationUpdates() {
        // The listener is dropped first, so a fix that arrives after this call is not passed on.
        mLocationListener = null;
        LocationServices.FusedLocationApi.removeLocationUpdates(mPresenter.getGoogleApiClient(), this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (mLocationListener != null) {
            mLocationListener.onLocationChanged(location);
        }
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();

        switch (status.getStatusCode()) {

            case LocationSettingsStatusCodes.SUCCESS:
                // The settings allow the request, so the fragment is told to start updates.
                mLocationSettingsListener.onChecked();
                break;

            // A settings problem the user could fix falls through to the same branch as one they
            // cannot: both disconnect the API client, so no updates start.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                mPresenter.disconnectFromGoogleApi();
                break;
        }

    }
}
