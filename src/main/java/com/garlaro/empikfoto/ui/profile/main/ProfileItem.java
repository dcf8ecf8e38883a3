/*
 * Immutable value for one profile menu row. It holds a title string resource, an optional icon
 * resource, an action code and a flag for the row's spacer. Rows are built in code through create,
 * or from JSON through the builder. The JSON keys are "title", "image", "action" and
 * "additional_view".
 */
package com.garlaro.empikfoto.ui.profile.main;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

/**
 * Jackson builds instances through the builder class rather than a constructor, calling the
 * annotated builder setters for each JSON key.
 */
@JsonDeserialize(builder = $AutoValue_ProfileItem.Builder.class)
@AutoValue
public abstract class ProfileItem implements Parcelable{

    /**
     * Passes all four values through the builder, so code-built and JSON-built items follow the
     * same construction path.
     */
    public static ProfileItem create(Integer title, Integer image, Integer action, Boolean additionalView) {
        return ProfileItem.builder()
                .title(title)
                .image(image)
                .action(action)
                .additionalView(additionalView)
                .build();
    }

    @JsonProperty("title")
    public abstract Integer title();

    @JsonProperty("image")
    public abstract Integer image();

    @JsonProperty("action")
    public abstract Integer action();

    @JsonProperty("additional_view")
    public abstract Boolean additionalView();

    public static Builder builder() {
        return new $AutoValue_ProfileItem.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("title")
        public abstract Builder title(Integer title);

        @JsonProperty("image")
        public abstract Builder image(Integer image);

        @JsonProperty("action")
        public abstract Builder action(Integer action);

        @JsonProperty("additional_view")
        public abstract Builder additionalView(Boolean additionalView);

        public abstract ProfileItem build();
    }
}
