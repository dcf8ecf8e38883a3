/*
 * Callbacks for a map screen's geocode results and collection point load failures.
 */
package com.garlaro.empikfoto.ui.summary.map.base;

import android.location.Address;

public interface BaseMapView {

    void onGeocodeSuccess(Address address);

    void onCollectionPointError(Throwable throwable);
}
