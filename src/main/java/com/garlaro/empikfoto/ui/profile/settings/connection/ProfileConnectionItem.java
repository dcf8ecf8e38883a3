package com.garlaro.empikfoto.ui.profile.settings.connection;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

/**
 * One row of the profile connections list: a login provider, whether the user is connected to it
 * and, when connected, the account name.
 */
@AutoValue
public abstract class ProfileConnectionItem implements Parcelable {

    /**
     * title is a string resource id and image a drawable resource id; type is one of the provider
     * ids in ConnectedProfilesUseCase.
     */
    public static ProfileConnectionItem create(Integer title, Integer image, Boolean isConnected, Integer type,
                                               String accountName) {
        return builder()
                .title(title)
                .image(image)
                .isConnected(isConnected)
                .type(type)
                .accountName(accountName)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_ProfileConnectionItem.Builder();
    }

    @JsonProperty("title")
    public abstract Integer title();

    @JsonProperty("image")
    public abstract Integer image();

    @JsonProperty("is_connected")
    public abstract Boolean isConnected();

    @JsonProperty("type")
    public abstract Integer type();

    @Nullable
    @JsonProperty("account_name")
    public abstract String accountName();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder title(Integer title);

        public abstract Builder image(Integer image);

        public abstract Builder isConnected(Boolean isConnected);

        public abstract Builder type(Integer type);

        public abstract Builder accountName(String accountName);

        public abstract ProfileConnectionItem build();
    }
}
