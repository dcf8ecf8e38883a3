/*
 * Jackson-mapped body of the album list call: an optional next-page token and an array of albums,
 * each with id, title, cover base URL and item count.
 */
package com.garlaro.empikfoto.data.repository.googlephotos;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AlbumResponse {

    @JsonProperty("nextPageToken")
    public String nextPageToken;

    public Album[] albums;

    public static class Album {

        @JsonProperty("id")
        public String id;
        @JsonProperty("title")
        public String title = "";
        @JsonProperty("coverPhotoBaseUrl")
        public String thumbnail;
        @JsonProperty("mediaItemsCount")
        public int mediaItemsCount;
    }
}
