/*
 * Request parameters for a media listing: filters default to photos only and pageSize to 100,
 * while albumId and pageToken stay null until a caller sets them.
 */
package com.garlaro.empikfoto.data.repository.googlephotos;

public class PhotosRequestParams {
    public Filter filters;
    public String albumId;
    public int pageSize = 100;
    public String pageToken;

    public PhotosRequestParams() {
        filters = new Filter();
    }

    public enum MediaTypes { PHOTO }

    public static class MediaTypeFilter {
        public MediaTypes[] mediaTypes = { MediaTypes.PHOTO };
    }

    public static class Filter {
        public MediaTypeFilter mediaTypeFilter = new MediaTypeFilter();
    }
}
