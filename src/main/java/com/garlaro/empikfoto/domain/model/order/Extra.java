/*
 * Extra item attached to a product order, holding a type, an order position and text content, all
 * required. Jackson deserializes it through the Builder, and create() sets all three in one step.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Extra.Builder.class)
public abstract class Extra implements Parcelable {

    @JsonProperty("type")
    public abstract String type();

    @JsonProperty("order")
    public abstract Integer order();

    @JsonProperty("content")
    public abstract String content();

    /**
     * Arguments are positional: create("T", 2, "C") yields type T, order 2 and content C.
     */
    public static Extra create(String type, Integer order, String content) {
        return builder()
                .type(type)
                .order(order)
                .content(content)
                .build();
    }


    public static Builder builder() {
        return new $AutoValue_Extra.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        @JsonProperty("type")
        public abstract Builder type(String type);

        @JsonProperty("order")
        public abstract Builder order(Integer order);

        @JsonProperty("content")
        public abstract Builder content(String content);

        public abstract Extra build();
    }

}
