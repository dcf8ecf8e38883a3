/*
 * Named image filter with one required property, name. It is read from the JSON key "name" through
 * the Builder, and create() wraps a name in a built instance.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Filter.Builder.class)
public abstract class Filter implements Parcelable {

    @JsonProperty("name")
    public abstract String name();

    public static Filter create(String name) {
        return builder()
                .name(name)
                .build();
    }


    public static Builder builder() {
        return new $AutoValue_Filter.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        @JsonProperty("name")
        public abstract Builder name(String name);

        public abstract Filter build();
    }

}
