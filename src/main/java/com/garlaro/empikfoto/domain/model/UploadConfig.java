/*
 * Carries upload settings read from JSON: a photo GUID, an upload URL and an upload-by-copy URL,
 * each @Nullable. Jackson fills it through the AutoValue builder using the snake_case keys given
 * in @JsonProperty, so a key missing from the JSON leaves that value null.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_UploadConfig.Builder.class)
public abstract class UploadConfig implements Parcelable {


    /**
     * Sets only the two URLs: the first argument goes to uploadUrl and the second to
     * uploadByCopyUrl. uploadPhotoGuid is never set here, so it stays null.
     */
    public static UploadConfig create(String uploadConfig, String uploadConfig2) {
        return builder()
                .uploadUrl(uploadConfig)
                .uploadByCopyUrl(uploadConfig2)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_UploadConfig.Builder();
    }

    @Nullable
    @JsonProperty("upload_photo_guid")
    public abstract String uploadPhotoGuid();

    @Nullable
    @JsonProperty("upload_url")
    public abstract String uploadUrl();

    @Nullable
    @JsonProperty("upload_by_copy_url")
    public abstract String uploadByCopyUrl();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("upload_photo_guid")
        public abstract Builder uploadPhotoGuid(String photoGuid);

        @JsonProperty("upload_url")
        public abstract Builder uploadUrl(String uploadConfig);

        @JsonProperty("upload_by_copy_url")
        public abstract Builder uploadByCopyUrl(String uploadConfig2);

        public abstract UploadConfig build();

    }

}
