// Stand-in for Huawei Mobile Services (HMS) Map Kit, not served by any Maven registry: com.huawei.hms.maps.model.Marker, a marker on the map (only a HuaweiMap, which
// HMS never hands out here, makes them).
package com.huawei.hms.maps.model;

public interface Marker {

    LatLng getPosition();

    void setIcon(BitmapDescriptor icon);

    void setTag(Object tag);

    Object getTag();

    void remove();
}
