// Stand-in for Huawei Mobile Services (HMS) Site Kit, not served by any Maven registry: com.huawei.hms.site.api.SearchResultListener, told a search's result or error.
package com.huawei.hms.site.api;

import com.huawei.hms.site.api.model.SearchStatus;

public interface SearchResultListener<T> {
    void onSearchResult(T result);

    void onSearchError(SearchStatus status);
}
