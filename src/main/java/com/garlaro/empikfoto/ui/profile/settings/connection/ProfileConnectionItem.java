/*
 * Immutable row value for the connection list. It is built with an AutoValue builder, and Jackson
 * reads it through the same builder. create() is a shortcut that sets all five properties in one
 * call.
 */
package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

/**
 * One row of the connection list: title and image are resource ids, type is one of the
 * ConnectedProfilesUseCase ids, accountName may be null.
 */
@JsonDeserialize(builder = $AutoValue_ProfileConnectionItem.Builder.class)
@AutoValue
public abstract class ProfileConnectionItem implements Parcelable {

    /**
     * Goes through builder(), so any check that the builder's build() makes also applies here.
     */
    public static ProfileConnectionItem create(Integer title, Integer image, Boolean isConnected, Integer type,
                                               String accountName) {
        return ProfileConnectionItem.builder()
                .title(title)
                .image(image)
                .isConnected(isConnected)
                .type(type)
                .accountName(accountName)
                .build();
    }

    @JsonProperty("title")
    public abstract Integer title();

    @JsonProperty("image")
    public abstract Integer image();

    /**
     * JSON keys are snake_case, so isConnected reads is_connected and accountName reads
     * account_name. The builder setters carry the same keys so that Jackson can fill them.
     */
    @JsonProperty("is_connected")
    public abstract Boolean isConnected();

    @JsonProperty("type")
    public abstract Integer type();

    @JsonProperty("account_name")
    public abstract String accountName();

    /**
     * Returns a new builder on every call, so rows never share a builder.
     */
    public static Builder builder() {
        return new $AutoValue_ProfileConnectionItem.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("title")
        public abstract Builder title(Integer title);

        @JsonProperty("image")
        public abstract Builder image(Integer image);

        @JsonProperty("is_connected")
        public abstract Builder isConnected(Boolean isConnected);

        @JsonProperty("type")
        public abstract Builder type(Integer type);

        @JsonProperty("account_name")
        public abstract Builder accountName(String accountName);

        public abstract ProfileConnectionItem build();
    }
}
