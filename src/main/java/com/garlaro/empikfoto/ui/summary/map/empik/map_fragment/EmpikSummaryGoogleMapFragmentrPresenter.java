/*
 * Swaps a marker's icon between the active and inactive map point drawables; the fragment's
 * setMarkerActive and setMarkerInActive delegate here, and the fragment also uses the inherited
 * sortByFloatValue to order point distances.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryMapPresenter;

public class EmpikSummaryGoogleMapFragmentrPresenter extends BaseSummaryMapPresenter {

    void setMarkerInActive(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point_inactive));
    }

    void setMarketActive(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point_active));
    }
}
