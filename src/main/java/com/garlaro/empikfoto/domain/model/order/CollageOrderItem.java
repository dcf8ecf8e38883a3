/*
 * Immutable description of one collage slot: a required id plus optional width, height,
 * poz_x/poz_y position and a list of image operations. Jackson deserializes it through the
 * Builder, whose setters carry the same JSON names as the accessors. create() is a shortcut that
 * feeds every field to that builder.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_CollageOrderItem.Builder.class)
public abstract class CollageOrderItem implements Parcelable {

    @JsonProperty("id")
    public abstract String id();

    @Nullable
    @JsonProperty("width")
    public abstract Integer width();

    @Nullable
    @JsonProperty("height")
    public abstract Integer height();

    @Nullable
    @JsonProperty("poz_x")
    public abstract Integer pozX();

    @Nullable
    @JsonProperty("poz_y")
    public abstract Integer pozY();

    @Nullable
    @JsonProperty("operations")
    public abstract List<Operation> operations();

    /**
     * null is allowed for any argument except id, which must be supplied for build() to succeed.
     */
    public static CollageOrderItem create(String id, Integer width, Integer height, Integer pozX, Integer pozY, List<Operation> operations) {
        return builder()
                .id(id)
                .width(width)
                .height(height)
                .pozX(pozX)
                .pozY(pozY)
                .operations(operations)
                .build();
    }


    public static Builder builder() {
        return new $AutoValue_CollageOrderItem.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        @JsonProperty("id")
        public abstract Builder id(String id);

        @JsonProperty("width")
        public abstract Builder width(Integer width);

        @JsonProperty("height")
        public abstract Builder height(Integer height);

        @JsonProperty("poz_x")
        public abstract Builder pozX(Integer pozX);

        @JsonProperty("poz_y")
        public abstract Builder pozY(Integer pozY);

        /**
         * Each element of the JSON "operations" array is deserialized as an Operation through that
         * type's own builder.
         */
        @JsonProperty("operations")
        public abstract Builder operations(List<Operation> operations);

        public abstract CollageOrderItem build();
    }
}
