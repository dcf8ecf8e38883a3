/*
 * Immutable response pairing a list of PolishPostCollectionPointData entries with an md5 string,
 * bound from the JSON keys "collection_points" and "md5"; both are required, so an object missing
 * either key, or holding null for it, fails to build.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PolishPostCollectionPoint.Builder.class)
public abstract class PolishPostCollectionPoint implements Parcelable {

    /**
     * Neither argument is checked for content: an empty list or an empty md5 string builds
     * normally, and only null is rejected.
     */
    public static PolishPostCollectionPoint create(final List<PolishPostCollectionPointData> collectionPointsData, final String md5) {
        return builder()
                .collectionPointsData(collectionPointsData)
                .md5(md5)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_PolishPostCollectionPoint.Builder();
    }

    @JsonProperty("collection_points")
    public abstract List<PolishPostCollectionPointData> collectionPointsData();

    @JsonProperty("md5")
    public abstract String md5();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("collection_points")
        public abstract Builder collectionPointsData(final List<PolishPostCollectionPointData> collectionPointsData);

        @JsonProperty("md5")
        public abstract Builder md5(final String md5);

        public abstract PolishPostCollectionPoint build();
    }

}
