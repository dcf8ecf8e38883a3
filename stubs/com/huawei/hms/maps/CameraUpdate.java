// Stand-in for Huawei Mobile Services (HMS) Map Kit, not served by any Maven registry: com.huawei.hms.maps.CameraUpdate, a camera move made by CameraUpdateFactory.
package com.huawei.hms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
