/*
 * Immutable photo gift description that Jackson can read from the JSON keys image, price, title
 * and group. Deserialization goes through the builder named in @JsonDeserialize, whose
 * @JsonProperty setters receive each key before build() checks that all four were set.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
@JsonDeserialize(builder = AutoValue_PhotoGiftItem.Builder.class)
public abstract class PhotoGiftItem {

    /**
     * Returns an empty builder; build() fails unless all four setters were called with non-null
     * values.
     */
    public static Builder builder() {
        return new AutoValue_PhotoGiftItem.Builder();
    }

    @JsonProperty("image")
    public abstract Integer image();

    @JsonProperty("price")
    public abstract BigDecimal price();

    @JsonProperty("title")
    public abstract String title();

    @JsonProperty("group")
    public abstract Boolean group();

    @AutoValue.Builder public abstract static class Builder {

        @JsonProperty("image")
        public abstract Builder image(Integer image);

        @JsonProperty("price")
        public abstract Builder price(BigDecimal price);

        @JsonProperty("title")
        public abstract Builder title(String title);

        @JsonProperty("group")
        public abstract Builder group(Boolean group);

        public abstract PhotoGiftItem build();
    }
}
