/*
 * Records the result of one photo upload: the local file path, plus the storage, id and url
 * values. It carries no Jackson mapping and does not implement Parcelable, so it is built through
 * create() or the builder.
 */
package com.garlaro.empikfoto.domain.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UploadedPhotoResult {

    /**
     * The arguments come in the order localFilePath, id, storage, url, which differs from the
     * order of the setter calls. That order does not change the built value.
     */
    public static UploadedPhotoResult create(String localFilePath, String id, String storage, String url) {
        return builder()
                .localFilePath(localFilePath)
                .storage(storage)
                .id(id)
                .url(url)
                .build();
    }

    public static Builder builder() {
        return new AutoValue_UploadedPhotoResult.Builder();
    }

    @Nullable
    public abstract String localFilePath();

    @Nullable
    public abstract String storage();

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String url();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder localFilePath(String localFilePath);

        public abstract Builder storage(String storage);

        public abstract Builder id(String id);

        public abstract Builder url(String url);

        public abstract UploadedPhotoResult build();

    }

}
