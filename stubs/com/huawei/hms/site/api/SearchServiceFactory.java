// Stand-in for Huawei Mobile Services (HMS) Site Kit, not served by any Maven registry: com.huawei.hms.site.api.SearchServiceFactory. With no HMS every search ends in
// an error saying so.
package com.huawei.hms.site.api;

import android.content.Context;

import com.huawei.hms.site.api.model.SearchStatus;

public final class SearchServiceFactory {

    private SearchServiceFactory() {
    }

    public static SearchService create(Context context) {
        // The error comes at once, inside textSearch, not later as a real search's answer would.
        return (request, listener) ->
                listener.onSearchError(new SearchStatus("1", "Huawei Mobile Services are not available"));
    }
}
