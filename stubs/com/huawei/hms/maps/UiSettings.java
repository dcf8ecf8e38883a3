// Stand-in for Huawei Mobile Services (HMS) Map Kit, not served by any Maven registry: com.huawei.hms.maps.UiSettings, the map's on-screen controls.
package com.huawei.hms.maps;

public interface UiSettings {

    void setZoomControlsEnabled(boolean enabled);

    void setMyLocationButtonEnabled(boolean enabled);
}
