/*
 * Immutable wrapper around a single md5 string, the same key PolishPostCollectionPoint carries, so
 * a JSON object with just "md5" binds here without the collection list; the value is required, so
 * build() throws when it is null or unset.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PolishPostCollectionPointControllSum.Builder.class)
public abstract class PolishPostCollectionPointControllSum implements Parcelable {

    public static PolishPostCollectionPointControllSum create(final String md5) {
        return builder()
                .md5(md5)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_PolishPostCollectionPointControllSum.Builder();
    }

    @JsonProperty("md5")
    public abstract String md5();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("md5")
        public abstract Builder md5(final String md5);

        public abstract PolishPostCollectionPointControllSum build();
    }

}
