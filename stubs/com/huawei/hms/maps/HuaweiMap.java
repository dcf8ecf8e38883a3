// Stand-in for Huawei Mobile Services (HMS) Map Kit, not served by any Maven registry: com.huawei.hms.maps.HuaweiMap, the map the app draws its collection points on.
// With no HMS, SupportMapFragment never hands one out, so this is only the shape the map fragments use.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

/**
 * An interface here, while Map Kit's HuaweiMap is a class that only the SDK builds.
 */
public interface HuaweiMap {

    UiSettings getUiSettings();

    CameraPosition getCameraPosition();

    Projection getProjection();

    void moveCamera(CameraUpdate update);

    void animateCamera(CameraUpdate update);

    void setMinZoomPreference(float zoom);

    void setMyLocationEnabled(boolean enabled);

    Marker addMarker(MarkerOptions options);

    void clear();

    void setOnCameraMoveListener(OnCameraMoveListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setOnMapLoadedCallback(OnMapLoadedCallback callback);

    interface OnCameraMoveListener {
        void onCameraMove();
    }

    interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
