/*
 * Immutable page layout for a photo book: six String properties for the cover, first, left, right,
 * last and back pages, and six matching dimension properties. Only the cover's dimensions are a
 * structured PageSizes; the other five dimension values are plain Strings whose format the code
 * does not define. JSON keys are snake_case, such as "first_page" and "back_cover_dimens", and are
 * set on both builder and accessors.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PhotoBook.Builder.class)
public abstract class PhotoBook implements Parcelable {

    /**
     * Positional factory with eleven String parameters and one PageSizes: the six page values come
     * first in cover-to-back order, then the six dimensions in the same order, and swapping two
     * Strings compiles without error.
     */
    public static PhotoBook create(
            String cover,
            String firstPage,
            String leftPage,
            String rightPage,
            String lastPage,
            String backCover,
            PageSizes coverDimens,
            String firstPageDimens,
            String leftPageDimens,
            String rightPageDimens,
            String lastPageDimens,
            String backCoverDimens
    ) {
        // Nothing is @Nullable, so every argument must be non-null or the generated builder throws
        // before build() is reached.
        return builder()
                .cover(cover)
                .firstPage(firstPage)
                .leftPage(leftPage)
                .rightPage(rightPage)
                .lastPage(lastPage)
                .backCover(backCover)
                .coverDimens(coverDimens)
                .firstPageDimens(firstPageDimens)
                .leftPageDimens(leftPageDimens)
                .rightPageDimens(rightPageDimens)
                .lastPageDimens(lastPageDimens)
                .backCoverDimens(backCoverDimens)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_PhotoBook.Builder();
    }

    @JsonProperty("cover")
    public abstract String cover();

    @JsonProperty("first_page")
    public abstract String firstPage();

    @JsonProperty("left_page")
    public abstract String leftPage();

    @JsonProperty("right_page")
    public abstract String rightPage();

    @JsonProperty("last_page")
    public abstract String lastPage();

    @JsonProperty("back_cover")
    public abstract String backCover();

    /**
     * coverDimens nests a full PageSizes, so its JSON value must be an object containing every
     * PageSizes key, not a string.
     */
    @JsonProperty("cover_dimens")
    public abstract PageSizes coverDimens();

    @JsonProperty("first_page_dimens")
    public abstract String firstPageDimens();

    @JsonProperty("left_page_dimens")
    public abstract String leftPageDimens();

    @JsonProperty("right_page_dimens")
    public abstract String rightPageDimens();

    @JsonProperty("last_page_dimens")
    public abstract String lastPageDimens();

    @JsonProperty("back_cover_dimens")
    public abstract String backCoverDimens();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("cover")
        public abstract Builder cover(String cover);

        /**
         * Parameter names on these setters do not match their properties; the method name and its
         * JSON key decide what is set.
         */
        @JsonProperty("first_page")
        public abstract Builder firstPage(String id);

        @JsonProperty("left_page")
        public abstract Builder leftPage(String url);

        @JsonProperty("right_page")
        public abstract Builder rightPage(String thumbnailUrl);

        @JsonProperty("last_page")
        public abstract Builder lastPage(String url);

        @JsonProperty("back_cover")
        public abstract Builder backCover(String url);

        @JsonProperty("cover_dimens")
        public abstract Builder coverDimens(PageSizes coverDimens);

        @JsonProperty("first_page_dimens")
        public abstract Builder firstPageDimens(String firstPageDimens);

        @JsonProperty("left_page_dimens")
        public abstract Builder leftPageDimens(String leftPageDimens);

        @JsonProperty("right_page_dimens")
        public abstract Builder rightPageDimens(String rightPageDimens);

        @JsonProperty("last_page_dimens")
        public abstract Builder lastPageDimens(String lastPageDimens);

        @JsonProperty("back_cover_dimens")
        public abstract Builder backCoverDimens(String backCoverDimens);

        public abstract PhotoBook build();
    }
}
