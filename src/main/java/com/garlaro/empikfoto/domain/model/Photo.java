/*
 * Immutable photo record holding original and thumbnail urls, size, source, modification time and
 * optional edit, upload, guid and count data. Most static factories copy an existing Photo and
 * swap one concern (edit state, upload result, count, guid) or clear the id, guid or edits, so
 * each step yields a new instance instead of mutating one. url, thumbnailUrl, height, width,
 * source and dateModified are required; the rest are @Nullable and stay null when a factory never
 * sets them.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.domain.model.order.Operation;

@SuppressWarnings("unused")
@AutoValue
@JsonDeserialize(builder = $AutoValue_Photo.Builder.class)
public abstract class Photo implements Parcelable {

    /**
     * Full factory from raw values. operation and guid are not parameters, so a photo made here
     * starts with both null; mEdited becomes editedUrl.
     */
    public static Photo create(
            final String id,
            final String url,
            final String thumbnailUrl,
            final Integer height,
            final Integer width,
            final String source,
            final String mEdited,
            final long dateModified,
            final PhotoState photoState,
            final Integer mCount,
            final String storage
    ) {
        return builder()
                .id(id)
                .url(url)
                .thumbnailUrl(thumbnailUrl)
                .height(height)
                .width(width)
                .source(source)
                .editedUrl(mEdited)
                .dateModified(dateModified)
                .count(mCount)
                .photoState(photoState)
                .storage(storage)
                .build();
    }

    /**
     * Applies an edit: editedUrl and photoState come from the arguments, and every other property
     * comes from p, including operation, guid and count. Passing null for both gives the same
     * result as clearEdited.
     */
    public static Photo create(final Photo p, final String editedUrl, final PhotoState photoState) {
        return builder()
                .id(p.id())
                .url(p.url())
                .thumbnailUrl(p.thumbnailUrl())
                .height(p.height())
                .width(p.width())
                .source(p.source())
                .editedUrl(editedUrl)
                .dateModified(p.dateModified())
                .photoState(photoState)
                .operation(p.operation())
                .guid(p.guid())
                .count(p.count())
                .storage(p.storage())
                .build();
    }

    /**
     * Merges an upload response: id, url and storage come from uploadedPhotoResult, height, width
     * and operation come from the arguments, and thumbnailUrl, source, edit data, dateModified,
     * guid and count stay as in p. For example, if p has id null and the result has id "a", the
     * new photo has id "a" and p's thumbnailUrl.
     */
    public static Photo create(final Photo p, final UploadedPhotoResult uploadedPhotoResult, final Integer height, final Integer width, final Operation operation) {
        return builder()
                .id(uploadedPhotoResult.id())
                .url(uploadedPhotoResult.url())
                .thumbnailUrl(p.thumbnailUrl())
                .height(height)
                .width(width)
                .source(p.source())
                .editedUrl(p.editedUrl())
                .dateModified(p.dateModified())
                .photoState(p.photoState())
                .operation(operation)
                .guid(p.guid())
                .count(p.count())
                .storage(uploadedPhotoResult.storage())
                .build();
    }

    /**
     * Replaces only count. A call create(p, null) with a literal null does not compile, because it
     * matches both this overload and create(Photo, String); cast the null to pick one.
     */
    public static Photo create(final Photo p, final Integer count) {
        return builder()
                .id(p.id())
                .url(p.url())
                .thumbnailUrl(p.thumbnailUrl())
                .height(p.height())
                .width(p.width())
                .source(p.source())
                .editedUrl(p.editedUrl())
                .dateModified(p.dateModified())
                .count(count)
                .operation(p.operation())
                .photoState(p.photoState())
                .guid(p.guid())
                .storage(p.storage())
                .build();
    }

    /**
     * Replaces only guid; clearGuid gives the same result as passing a null guid cast to String.
     */
    public static Photo create(final Photo p, final String guid) {
        return builder()
                .id(p.id())
                .url(p.url())
                .thumbnailUrl(p.thumbnailUrl())
                .height(p.height())
                .width(p.width())
                .source(p.source())
                .editedUrl(p.editedUrl())
                .dateModified(p.dateModified())
                .count(p.count())
                .operation(p.operation())
                .photoState(p.photoState())
                .guid(guid)
                .storage(p.storage())
                .build();
    }

    public static Photo clearGuid(final Photo photo) {
        return builder()
                .id(photo.id())
                .url(photo.url())
                .thumbnailUrl(photo.thumbnailUrl())
                .height(photo.height())
                .width(photo.width())
                .source(photo.source())
                .editedUrl(photo.editedUrl())
                .dateModified(photo.dateModified())
                .count(photo.count())
                .operation(photo.operation())
                .photoState(photo.photoState())
                .guid(null)
                .storage(photo.storage())
                .build();
    }

    public static Photo clearId(final Photo photo) {
        return builder()
                .id(null)
                .url(photo.url())
                .thumbnailUrl(photo.thumbnailUrl())
                .height(photo.height())
                .width(photo.width())
                .source(photo.source())
                .editedUrl(photo.editedUrl())
                .dateModified(photo.dateModified())
                .count(photo.count())
                .operation(photo.operation())
                .photoState(photo.photoState())
                .guid(photo.guid())
                .storage(photo.storage())
                .build();
    }

    /**
     * Drops the edit in two places at once: editedUrl and photoState both become null, while
     * operation, guid and count are kept.
     */
    public static Photo clearEdited(final Photo photo) {
        return builder()
                .id(photo.id())
                .url(photo.url())
                .thumbnailUrl(photo.thumbnailUrl())
                .height(photo.height())
                .width(photo.width())
                .source(photo.source())
                .editedUrl(null)
                .dateModified(photo.dateModified())
                .count(photo.count())
                .operation(photo.operation())
                .photoState(null)
                .guid(photo.guid())
                .storage(photo.storage())
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_Photo.Builder();
    }

    @JsonProperty("id")
    @Nullable
    public abstract String id();

    @JsonProperty("url")
    public abstract String url();

    @JsonProperty("thumbnailUrl")
    public abstract String thumbnailUrl();

    @JsonProperty("height")
    public abstract Integer height();

    @JsonProperty("width")
    public abstract Integer width();

    @JsonProperty("source")
    public abstract String source();

    /**
     * The JSON key is "edited" though the accessor is editedUrl(); builder and accessor use the
     * same key.
     */
    @JsonProperty("edited")
    @Nullable
    public abstract String editedUrl();

    /**
     * Primitive long, so it cannot be null, but the builder still requires it to be set before
     * build().
     */
    @JsonProperty("dateModified")
    public abstract long dateModified();

    @JsonProperty("photoState")
    @Nullable
    public abstract PhotoState photoState();

    @JsonProperty("operation")
    @Nullable
    public abstract Operation operation();

    @JsonProperty("guid")
    @Nullable
    public abstract String guid();

    /**
     * After construction only create(Photo, Integer) changes count; every other copy factory
     * carries it over unchanged.
     */
    @JsonProperty("count")
    @Nullable
    public abstract Integer count();

    @JsonProperty("storage")
    @Nullable
    public abstract String storage();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("id")
        public abstract Builder id(String id);

        @JsonProperty("url")
        public abstract Builder url(String url);

        @JsonProperty("thumbnailUrl")
        public abstract Builder thumbnailUrl(String thumbnailUrl);

        @JsonProperty("height")
        public abstract Builder height(Integer height);

        @JsonProperty("width")
        public abstract Builder width(Integer width);

        @JsonProperty("source")
        public abstract Builder source(String source);

        @JsonProperty("edited")
        public abstract Builder editedUrl(String editedUrl);

        @JsonProperty("dateModified")
        public abstract Builder dateModified(long dateModified);

        @JsonProperty("photoState")
        public abstract Builder photoState(PhotoState photoState);

        @JsonProperty("operation")
        public abstract Builder operation(Operation operation);

        @JsonProperty("guid")
        public abstract Builder guid(String guid);

        @JsonProperty("count")
        public abstract Builder count(Integer count);

        @JsonProperty("storage")
        public abstract Builder storage(String storage);

        public abstract Photo build();
    }
}
