/*
 * Callbacks through which the activity pushes point lists to the registered receiver after
 * loading, searching, geocoding or a location fix, plus a request to turn on user location.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import android.location.Address;
import android.location.Location;

import com.garlaro.empikfoto.domain.model.PolishPostCollectionPointData;

import java.util.List;

public interface PolishPostUserLocationListener {

    void onLocationReceived(List<PolishPostCollectionPointData> data, Location location);
    void enableUserLocation();
    /**
     * The activity passes mGeocodeAddress as the Address argument.
     */
    void onGeocodeResult(List<PolishPostCollectionPointData> data, Address location);
    void onAPIConnect(List<PolishPostCollectionPointData> data);
    void onSearchSuccessful(List<PolishPostCollectionPointData> data);
}
