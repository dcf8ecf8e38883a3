/*
 * Immutable set of page measurements: width and height as Float, and min/max bounds, margins and
 * print coordinates as Integer. JSON keys match the accessor names exactly, and PhotoBook holds
 * one of these as its cover_dimens. Every property is required: the generated builder rejects null
 * for any of the ten values and build() throws if one was never set, so a JSON object missing any
 * key cannot be deserialized.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PageSizes.Builder.class)
public abstract class PageSizes implements Parcelable {

    /**
     * Arguments follow the builder order, with maxHeight before minHeight and maxWidth before
     * minWidth, so swapping two positional Integer arguments compiles silently.
     */
    public static PageSizes create(
            final Float width,
            final Float height,
            final Integer maxHeight,
            final Integer minHeight,
            final Integer maxWidth,
            final Integer minWidth,
            final Integer marginTop,
            final Integer marginLeft,
            final Integer printX,
            final Integer printY
    ) {
        return builder()
                .width(width)
                .height(height)
                .maxHeight(maxHeight)
                .minHeight(minHeight)
                .maxWidth(maxWidth)
                .minWidth(minWidth)
                .marginTop(marginTop)
                .marginLeft(marginLeft)
                .printX(printX)
                .printY(printY)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_PageSizes.Builder();
    }

    /**
     * Only width and height are Float; the remaining eight values are whole numbers.
     */
    @JsonProperty("width")
    public abstract Float width();

    @JsonProperty("height")
    public abstract Float height();

    @JsonProperty("maxHeight")
    public abstract Integer maxHeight();

    @JsonProperty("minHeight")
    public abstract Integer minHeight();

    @JsonProperty("maxWidth")
    public abstract Integer maxWidth();

    @JsonProperty("minWidth")
    public abstract Integer minWidth();

    /**
     * Only top and left margins are stored; there is no bottom or right counterpart.
     */
    @JsonProperty("marginTop")
    public abstract Integer marginTop();

    @JsonProperty("marginLeft")
    public abstract Integer marginLeft();

    @JsonProperty("printX")
    public abstract Integer printX();

    @JsonProperty("printY")
    public abstract Integer printY();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("width")
        public abstract Builder width(Float width);

        @JsonProperty("height")
        public abstract Builder height(Float height);

        @JsonProperty("maxHeight")
        public abstract Builder maxHeight(Integer maxHeight);

        @JsonProperty("minHeight")
        public abstract Builder minHeight(Integer minHeight);

        @JsonProperty("maxWidth")
        public abstract Builder maxWidth(Integer maxWidth);

        @JsonProperty("minWidth")
        public abstract Builder minWidth(Integer minWidth);

        @JsonProperty("marginTop")
        public abstract Builder marginTop(Integer marginTop);

        @JsonProperty("marginLeft")
        public abstract Builder marginLeft(Integer marginLeft);

        @JsonProperty("printX")
        public abstract Builder printX(Integer printX);

        @JsonProperty("printY")
        public abstract Builder printY(Integer printY);

        public abstract PageSizes build();
    }
}
