/*
 * Mutable pair of a next-page identifier and one page's data, both generic and unvalidated, so
 * either may be null and the setters replace them in place.
 */
package com.garlaro.empikfoto.domain.model;

public class PagedResult<NextPageId, PageData> {

    private NextPageId mNextPageId;

    private PageData mPageData;

    public PagedResult(NextPageId mNextPageId, PageData mPageData) {
        this.mNextPageId = mNextPageId;
        this.mPageData = mPageData;
    }

    public NextPageId getNextPageId() {
        return mNextPageId;
    }

    public void setNextNextPageId(NextPageId nextPageId) {
        this.mNextPageId = nextPageId;
    }

    public PageData getPageData() {
        return mPageData;
    }

    public void setPageData(PageData pageData) {
        this.mPageData = pageData;
    }
}
