/*
 * Immutable map cluster item holding an id, a position, a title and a snippet, made only through
 * its builder. Position is the only field checked for null, when build runs. equals and hashCode
 * cover all four fields.
 */
package com.garlaro.empikfoto.ui.summary.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One collection point on the Google map. The id is the point's index in the screen's list, the
 * title holds the point id as text and the snippet the point type (null for the shop points). Equal
 * when all four are equal, so a marker can be found again in a cluster's items.
 */
public final class CustomClusterMarker implements ClusterItem {

    private final int id;
    private final LatLng position;
    private final String title;
    private final String snippet;

    private CustomClusterMarker(int id, LatLng position, String title, String snippet) {
        // build passes the builder's fields straight in, so a builder without a position fails
        // here with NullPointerException; title and snippet stay optional.
        if (position == null) {
            throw new NullPointerException("Null position");
        }
        this.id = id;
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int id() {
        return id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomClusterMarker)) {
            return false;
        }
        CustomClusterMarker that = (CustomClusterMarker) o;
        // Position is compared with LatLng.equals, so two markers at the same coordinates but with
        // different ids or titles are not equal.
        return id == that.id
                && position.equals(that.position)
                && (title == null ? that.title == null : title.equals(that.title))
                && (snippet == null ? that.snippet == null : snippet.equals(that.snippet));
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Example: with id 2, h = 1 * 1000003 ^ 2 = 1000001. Each later field multiplies by
        // 1000003, wrapping on int overflow, and XORs in its hash.
        h = h * 1000003 ^ id;
        h = h * 1000003 ^ position.hashCode();
        h = h * 1000003 ^ (title == null ? 0 : title.hashCode());
        h = h * 1000003 ^ (snippet == null ? 0 : snippet.hashCode());
        return h;
    }

    public static final class Builder {
        /**
         * Stays 0 when id is never called.
         */
        private int id;
        private LatLng position;
        private String title;
        private String snippet;

        private Builder() {
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder snippet(String snippet) {
            this.snippet = snippet;
            return this;
        }

        /**
         * Reads the builder's current values without resetting them, so one builder can make
         * several markers by changing only some fields between builds.
         */
        public CustomClusterMarker build() {
            return new CustomClusterMarker(id, position, title, snippet);
        }
    }
}
