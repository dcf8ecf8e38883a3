/*
 * Flip setting with two required Boolean flags, horizontal and vertical. It is deserialized from
 * JSON through the Builder and constructed with create().
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Flip.Builder.class)
public abstract class Flip implements Parcelable {

    @JsonProperty("horizontal")
    public abstract Boolean horizontal();

    @JsonProperty("vertical")
    public abstract Boolean vertical();

    public static Flip create(Boolean horizontal, Boolean vertical) {
        return builder()
                .horizontal(horizontal)
                .vertical(vertical)
                .build();
    }


    public static Builder builder() {
        return new $AutoValue_Flip.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        @JsonProperty("horizontal")
        public abstract Builder horizontal(Boolean horizontal);

        @JsonProperty("vertical")
        public abstract Builder vertical(Boolean vertical);

        public abstract Flip build();

    }
}
