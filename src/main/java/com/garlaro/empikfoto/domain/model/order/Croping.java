/*
 * Crop setting for an image: a required crop_set number plus up to four optional corner Margins.
 * Jackson builds it through the Builder using the snake_case keys, and create() fills all five
 * fields in one call.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Croping.Builder.class)
public abstract class Croping implements Parcelable {

    @JsonProperty("crop_set")
    public abstract Integer cropSet();

    @Nullable
    @JsonProperty("left_top")
    public abstract Margin leftTop();

    @Nullable
    @JsonProperty("left_bottom")
    public abstract Margin leftBottom();

    @Nullable
    @JsonProperty("right_top")
    public abstract Margin rightTop();

    @Nullable
    @JsonProperty("right_bottom")
    public abstract Margin rightBottom();

    /**
     * Corner arguments are positional in the order left top, left bottom, right top, right bottom.
     * This is not a clockwise walk, so callers must follow this exact order.
     */
    public static Croping create(Integer cropSet, Margin leftTop, Margin leftBottom, Margin rightTop, Margin rightBottom) {
        return builder()
                .cropSet(cropSet)
                .leftTop(leftTop)
                .leftBottom(leftBottom)
                .rightTop(rightTop)
                .rightBottom(rightBottom)
                .build();
    }


    public static Builder builder() {
        return new $AutoValue_Croping.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * Builder setter keys match the accessor keys, so JSON written from an instance
         * deserializes back through this builder.
         */
        @JsonProperty("crop_set")
        public abstract Builder cropSet(Integer cropSet);

        @JsonProperty("left_top")
        public abstract Builder leftTop(Margin leftTop);

        @JsonProperty("left_bottom")
        public abstract Builder leftBottom(Margin leftBottom);

        @JsonProperty("right_top")
        public abstract Builder rightTop(Margin rightTop);

        @JsonProperty("right_bottom")
        public abstract Builder rightBottom(Margin rightBottom);

        public abstract Croping build();
    }

}
