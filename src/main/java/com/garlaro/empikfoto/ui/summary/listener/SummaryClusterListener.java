/*
 * Implemented by a map screen. The renderer reports which marker is selected and asks to hide the
 * info layout, for all markers or for the members of one cluster.
 */
package com.garlaro.empikfoto.ui.summary.listener;

import com.garlaro.empikfoto.ui.summary.model.CustomClusterMarker;

import java.util.Collection;

/**
 * Calls from a cluster renderer to its map screen: the marker drawn as the selected one, and the
 * markers hidden inside a cluster.
 */
public interface SummaryClusterListener {

    void setLastMarker(CustomClusterMarker marker);

    void hideMarkerLayoutInfo();

    void hideMarkerLayoutInfo(Collection<CustomClusterMarker> markerList);
}
