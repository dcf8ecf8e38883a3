// Stand-in for Huawei Mobile Services (HMS) Map Kit, not served by any Maven registry: com.huawei.hms.maps.OnMapReadyCallback, handed the map once it is ready.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
