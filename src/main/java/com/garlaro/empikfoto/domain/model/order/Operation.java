/*
 * One image edit step holding optional crop, filter, rotation and flip parts. Any combination,
 * including none, may be set. Jackson deserializes it through the Builder and each nested part
 * through its own builder, and create() sets all four at once. CollageOrderItem and PhotoOrder
 * carry lists of these.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Operation.Builder.class)
public abstract class Operation implements Parcelable {

    @Nullable
    @JsonProperty("croping")
    public abstract Croping croping();

    @Nullable
    @JsonProperty("filter")
    public abstract Filter filter();

    @Nullable
    @JsonProperty("rotation")
    public abstract Rotation rotation();

    @Nullable
    @JsonProperty("flip")
    public abstract Flip flip();

    /**
     * Any argument may be null. For example, create(null, null, rotation, null) describes a
     * rotation-only step.
     */
    public static Operation create(Croping croping, Filter filter, Rotation rotation, Flip flip) {
        return builder()
                .croping(croping)
                .filter(filter)
                .rotation(rotation)
                .flip(flip)
                .build();
    }


    public static Builder builder() {
        return new $AutoValue_Operation.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * The key "croping" is spelled as it stands and matches the accessor's key. Changing one
         * without the other breaks round-tripping.
         */
        @JsonProperty("croping")
        public abstract Builder croping(Croping croping);

        @JsonProperty("filter")
        public abstract Builder filter(Filter filter);

        @JsonProperty("rotation")
        public abstract Builder rotation(Rotation rotation);

        @JsonProperty("flip")
        public abstract Builder flip(Flip flip);

        public abstract Operation build();
    }

}
