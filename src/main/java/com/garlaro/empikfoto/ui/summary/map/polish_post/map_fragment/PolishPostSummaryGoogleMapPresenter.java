/*
 * Swaps a marker's pin between the normal and the highlighted icon when the fragment marks it
 * active or inactive. The icon family is chosen by the marker snippet: exactly "POCZTA" picks the
 * polish-post pins, and any other value picks the zabka pins.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post.map_fragment;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.map.base.map_fragment.BaseSummaryMapPresenter;

/**
 * Presenter for {@link PolishPostSummaryGoogleMapFragment}
 */
public class PolishPostSummaryGoogleMapPresenter extends BaseSummaryMapPresenter {
    /**
     * Loaded once when the class initialises and shared by all markers.
     */
    private static final BitmapDescriptor pinPolishPost  = BitmapDescriptorFactory.fromResource(R.drawable.pin_polish_post);
    private static final BitmapDescriptor pinZabka  = BitmapDescriptorFactory.fromResource(R.drawable.pin_zabka);
    private static final BitmapDescriptor pinPolishPostActive = BitmapDescriptorFactory.fromResource(R.drawable.pin_polish_post_clicked);
    private static final BitmapDescriptor pinZabkaActive  = BitmapDescriptorFactory.fromResource(R.drawable.pin_zabka_clicked);

    void setMarkerInActive(Marker marker) {
        // compareTo(...) == 0 is an exact, case-sensitive match; the snippet is the point type
        // that the fragment sets.
        if (marker.getSnippet().compareTo("POCZTA") == 0) {
            marker.setIcon(pinPolishPost);
        } else {
            marker.setIcon(pinZabka);
        }

    }


    void setMarketActive(Marker marker) {
        if (marker.getSnippet().compareTo("POCZTA") == 0) {
            marker.setIcon(pinPolishPostActive);
        } else {
            marker.setIcon(pinZabkaActive);
        }

    }

}
