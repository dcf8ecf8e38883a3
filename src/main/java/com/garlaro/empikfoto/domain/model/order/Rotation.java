/*
 * Immutable rotation setting made of a degree amount and a direction string. Jackson reads it from
 * the keys degrees and direction through the builder, and code builds one with create.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Rotation.Builder.class)
public abstract class Rotation implements Parcelable {

    /**
     * Integer value; no range is checked here, so any number the JSON or caller supplies is kept
     * as is.
     */
    @JsonProperty("degrees") public abstract Integer degrees();
    @JsonProperty("direction") public abstract String direction();


    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("degrees") public abstract Builder degrees(Integer degrees);
        @JsonProperty("direction") public abstract Builder direction(String direction);

        public abstract Rotation build();
    }


    /**
     * Sets both required properties at once, so the returned value never lacks either field.
     */
    public static Rotation create(Integer degrees, String direction) {
        return builder()
                .degrees(degrees)
                .direction(direction)
                .build();
    }

    public static Builder builder(){
        return new $AutoValue_Rotation.Builder();
    }
}
