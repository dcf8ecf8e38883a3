/*
 * Sets marker icons by point type. A type equal to "POCZTA" gets the polish-post pins and any
 * other type gets the zabka pins, each with an active variant and an inactive variant.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.Marker;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryMapPresenter;

public class PolishPostSummaryHuaweiMapPresenter extends BaseSummaryMapPresenter {
    /**
     * The four descriptors are static and created on first use, so all presenter instances share
     * them after the first load from resources.
     */
    private static BitmapDescriptor pinZabka;
    private static BitmapDescriptor pinZabkaActive;
    private static BitmapDescriptor pinPolishPost;
    private static BitmapDescriptor pinPolishPostActive;


    void setMarkerInActive(Marker marker, String type) {
        // compareTo returning 0 means the strings are equal. A null type throws a
        // NullPointerException.
        if(type.compareTo("POCZTA") == 0) {

            if(pinPolishPost == null) {
                pinPolishPost = BitmapDescriptorFactory.fromResource(R.drawable.pin_polish_post);
            }
            marker.setIcon(pinPolishPost);
        } else {
            if(pinZabka == null) {
                pinZabka = BitmapDescriptorFactory.fromResource(R.drawable.pin_zabka);
            }
            marker.setIcon(pinZabka);
        }
    }

    void setMarketActive(Marker marker, String type) {
        // This uses the same type test as setMarkerInActive but picks the clicked variants of the
        // pins.
        if(type.compareTo("POCZTA") == 0) {
            if(pinPolishPostActive == null) {
                pinPolishPostActive = BitmapDescriptorFactory.fromResource(R.drawable.pin_polish_post_clicked);
            }
            marker.setIcon(pinPolishPostActive);
        } else {
            if(pinZabkaActive == null) {
                pinZabkaActive = BitmapDescriptorFactory.fromResource(R.drawable.pin_zabka_clicked);
            }

            marker.setIcon(pinZabkaActive);
        }
    }
}
