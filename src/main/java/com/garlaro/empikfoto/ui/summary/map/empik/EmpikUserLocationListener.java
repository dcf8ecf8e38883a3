/*
 * Callbacks through which the map screen passes collection-point lists to a listener. The lists
 * arrive bare or paired with a device location or geocoded address for distance ordering.
 * enableUserLocation carries no data.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import android.location.Address;
import android.location.Location;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;

import java.util.List;

public interface EmpikUserLocationListener {
    void enableUserLocation();

    void onAPIConnect(List<EmpikCollectionPointData> collectionPointList);

    void onLocationReceived(List<EmpikCollectionPointData> collectionPointList, Location loc);

    void onSearchSuccessful(List<EmpikCollectionPointData> collectionPointList);

    void onGeocodeResult(List<EmpikCollectionPointData> collectionPointList, Address address);

}
