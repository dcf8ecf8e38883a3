// Stand-in for Huawei Mobile Services (HMS) Site Kit, not served by any Maven registry: com.huawei.hms.site.api.model.TextSearchRequest, a place search by text.
package com.huawei.hms.site.api.model;

public class TextSearchRequest {

    private String mQuery;
    private String mCountryCode;
    private Integer mPageSize;
    private Integer mPageIndex;

    public void setQuery(String query) {
        mQuery = query;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setPageSize(Integer pageSize) {
        mPageSize = pageSize;
    }

    public void setPageIndex(Integer pageIndex) {
        mPageIndex = pageIndex;
    }
}
