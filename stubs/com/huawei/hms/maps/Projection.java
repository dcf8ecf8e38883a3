// Stand-in for Huawei Mobile Services (HMS) Map Kit, not served by any Maven registry: com.huawei.hms.maps.Projection, which gives the area of the map on screen.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.VisibleRegion;

public interface Projection {

    VisibleRegion getVisibleRegion();
}
