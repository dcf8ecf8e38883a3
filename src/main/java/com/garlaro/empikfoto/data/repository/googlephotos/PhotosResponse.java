/*
 * One page of media items mapped by Jackson, with nextPageToken carrying the server's continuation
 * token; fields absent from the JSON keep Java defaults, null for references and 0 for width and
 * height.
 */
package com.garlaro.empikfoto.data.repository.googlephotos;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PhotosResponse {
    public String nextPageToken;
    public MediaItem[] mediaItems;

    public static class MediaItem {
        @JsonProperty("id") public String id;
        @JsonProperty("baseUrl") public String baseUrl;
        @JsonProperty("mimeType") public String mimeType;
        @JsonProperty("mediaMetadata") public MediaMetadata mediaMetadata;
    }

    public static class MediaMetadata {
        @JsonProperty("width") public int width;
        @JsonProperty("height") public int height;
    }
}
