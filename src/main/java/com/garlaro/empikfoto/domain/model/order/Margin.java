/*
 * Point given as Float x and y, both required. It is deserialized from the JSON keys "x" and "y"
 * through the Builder and built with create(). Croping uses it for each of its four corners.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Margin.Builder.class)
public abstract class Margin implements Parcelable {

    @JsonProperty("x")
    public abstract Float x();

    @JsonProperty("y")
    public abstract Float y();

    public static Margin create(Float x, Float y) {
        return builder()
                .x(x)
                .y(y)
                .build();
    }


    public static Builder builder() {
        return new $AutoValue_Margin.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        @JsonProperty("x")
        public abstract Builder x(Float x);

        @JsonProperty("y")
        public abstract Builder y(Float y);

        public abstract Margin build();
    }

}
