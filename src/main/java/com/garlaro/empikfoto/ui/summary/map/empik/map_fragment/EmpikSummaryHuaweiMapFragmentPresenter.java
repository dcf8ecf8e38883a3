/*
 * Switches a marker between the active and inactive drawables that addItems uses, adding to the
 * base map presenter, which supplies the distance sorting.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.Marker;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryMapPresenter;

public class EmpikSummaryHuaweiMapFragmentPresenter extends BaseSummaryMapPresenter {

    void setMarkerInActive(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point_inactive));
    }

    void setMarketActive(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point_active));
    }

}
