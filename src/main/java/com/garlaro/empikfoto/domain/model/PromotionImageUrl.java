/*
 * Immutable set of six promotion image URLs, one for each JSON key from "320" to "1440", read by
 * Jackson through the AutoValue builder and passed around as a Parcelable. All six are required,
 * so JSON missing any key fails to build.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_PromotionImageUrl.Builder.class)
public abstract class PromotionImageUrl implements Parcelable {

    @JsonProperty("320")
    public abstract String s320();

    @JsonProperty("480")
    public abstract String s480();

    @JsonProperty("560")
    public abstract String s560();

    @JsonProperty("720")
    public abstract String s720();

    @JsonProperty("1080")
    public abstract String s1080();

    @JsonProperty("1440")
    public abstract String s1440();

    /**
     * Arguments go in ascending key order, 320 first and 1440 last; swapping two stores URLs under
     * the wrong key without any error.
     */
    public static PromotionImageUrl create(String image320, String image480, String image560, String image720, String image1080, String image1440) {
        return PromotionImageUrl.builder()
                .s320(image320)
                .s480(image480)
                .s560(image560)
                .s720(image720)
                .s1080(image1080)
                .s1440(image1440)
                .build();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        abstract public PromotionImageUrl build();

        @JsonProperty("320")
        abstract public Builder s320(String image320);

        @JsonProperty("480")
        abstract public Builder s480(String image480);

        @JsonProperty("560")
        abstract public Builder s560(String image560);

        @JsonProperty("720")
        abstract public Builder s720(String image720);

        @JsonProperty("1080")
        abstract public Builder s1080(String image1080);

        @JsonProperty("1440")
        abstract public Builder s1440(String image1440);
    }

    public static Builder builder() {
        return new AutoValue_PromotionImageUrl.Builder();
    }
}
