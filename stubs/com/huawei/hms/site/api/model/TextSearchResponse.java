// Stand-in for Huawei Mobile Services (HMS) Site Kit, not served by any Maven registry: com.huawei.hms.site.api.model.TextSearchResponse, the places a search found.
package com.huawei.hms.site.api.model;

import java.util.List;

public class TextSearchResponse {

    private final int mTotalCount;
    private final List<Site> mSites;

    public TextSearchResponse(int totalCount, List<Site> sites) {
        mTotalCount = totalCount;
        mSites = sites;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public List<Site> getSites() {
        return mSites;
    }
}
