/*
 * Mirrors the recent-media reply: entries with a type and thumbnail and standard-resolution URLs,
 * plus the id that asks for the next page.
 */
package com.garlaro.empikfoto.data.repository.instagram;

public class InstagramPhotosResponse {

    public Entry[] data;

    public Pagination pagination;

    public static class Entry {
        public String type;

        public ImageSet images;
    }

    public static class ImageSet {
        public InstagramUrl thumbnail;

        public InstagramUrl standard_resolution;
    }

    public static class InstagramUrl {
        public String url;
    }

    public static class Pagination {
        public String next_max_id;
    }
}
