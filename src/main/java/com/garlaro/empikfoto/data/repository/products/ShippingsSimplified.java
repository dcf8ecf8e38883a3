/*
 * A shorter shipping option with only name, description, price and free-delivery threshold, read
 * from JSON the same way as Shippings: Jackson fills the builder named in @JsonDeserialize using
 * the @JsonProperty keys.
 */
package com.garlaro.empikfoto.data.repository.products;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
@JsonDeserialize(builder = $AutoValue_ShippingsSimplified.Builder.class)
public abstract class ShippingsSimplified implements Parcelable  {

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("description")
    public abstract String description();

    @JsonProperty("price")
    public abstract BigDecimal price();

    @JsonProperty("free_if_order_over")
    public abstract BigDecimal freeIfOrderOver();

    public static Builder builder() {
        return new $AutoValue_ShippingsSimplified.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * These keys must match the getter annotations above for Jackson to fill each value.
         */
        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("description")
        public abstract Builder description(String description);

        @JsonProperty("price")
        public abstract Builder price(BigDecimal price);

        @JsonProperty("free_if_order_over")
        public abstract Builder freeIfOrderOver(BigDecimal freeIfOrderOver);

        public abstract ShippingsSimplified build();

    }

}
