// Stand-in for Huawei Mobile Services (HMS) Site Kit, not served by any Maven registry: com.huawei.hms.site.api.model.Site, a place found by a search.
package com.huawei.hms.site.api.model;

public class Site {

    private final Coordinate mLocation;

    public Site(Coordinate location) {
        mLocation = location;
    }

    public Coordinate getLocation() {
        return mLocation;
    }
}
