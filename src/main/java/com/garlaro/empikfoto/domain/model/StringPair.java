/*
 * Pairs two strings as a Parcelable value that Jackson reads from the "first" and "second" keys.
 * create() fills first() from its thumbnail argument and second() from its image argument, so
 * callers that build one by hand must keep that order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_StringPair.Builder.class)
public abstract class StringPair implements Parcelable {

    public static StringPair create(String thumbnail, String image) {
        return builder()
                .first(thumbnail)
                .second(image)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_StringPair.Builder();
    }

    @Nullable
    @JsonProperty("first")
    public abstract String first();

    @Nullable
    @JsonProperty("second")
    public abstract String second();

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * The parameter names differ from the property names, but the JSON keys and the accessors
         * are only "first" and "second".
         */
        @JsonProperty("first")
        public abstract Builder first(String thumbnail);

        @JsonProperty("second")
        public abstract Builder second(String url);

        public abstract StringPair build();

    }

}
