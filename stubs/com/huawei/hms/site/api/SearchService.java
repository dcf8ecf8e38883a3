// Stand-in for Huawei Mobile Services (HMS) Site Kit, not served by any Maven registry: com.huawei.hms.site.api.SearchService, place search by text.
package com.huawei.hms.site.api;

import com.huawei.hms.site.api.model.TextSearchRequest;
import com.huawei.hms.site.api.model.TextSearchResponse;

public interface SearchService {
    void textSearch(TextSearchRequest request, SearchResultListener<TextSearchResponse> listener);
}
