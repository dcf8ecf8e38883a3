/*
 * Holds a page title and its content as a Parcelable value. Jackson builds it from the "title" and
 * "content" keys, or code builds it with create(). Both properties are @Nullable, so a JSON page
 * without one of the keys still builds, with that value null.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_StaticPage.Builder.class)
public abstract class StaticPage implements Parcelable {

    /**
     * The first argument becomes title() and the second becomes content().
     */
    public static StaticPage create(String title, String content) {
        return builder()
                .title(title)
                .content(content)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_StaticPage.Builder();
    }

    @Nullable
    @JsonProperty("title")
    public abstract String title();

    @Nullable
    @JsonProperty("content")
    public abstract String content();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("title")
        public abstract Builder title(String title);

        @JsonProperty("content")
        public abstract Builder content(String content);

        public abstract StaticPage build();

    }

}
