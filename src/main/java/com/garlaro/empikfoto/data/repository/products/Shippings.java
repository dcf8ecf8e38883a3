/*
 * Holds one shipping option as read from JSON, such as its name, type, price and the order total
 * above which it is free. Jackson builds it through the builder class named in @JsonDeserialize,
 * matching snake_case keys like "free_if_order_over" to the builder setters with the same
 * @JsonProperty names. AutoValue supplies the concrete value class and builder.
 */
package com.garlaro.empikfoto.data.repository.products;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Shippings.Builder.class)
public abstract class Shippings implements Parcelable {

    /**
     * Each JSON key is declared twice, on the getter and on the builder setter, so renaming a key
     * means changing both annotations.
     */
    @JsonProperty("free_if_order_over")
    public abstract BigDecimal freeIfOrderOver();

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("id")
    public abstract Integer id();

    @JsonProperty("version")
    public abstract String version();

    @JsonProperty("type")
    public abstract String type();

    @JsonProperty("price")
    public abstract BigDecimal price();

    @JsonProperty("updated_at")
    public abstract String updatedAt();

    /**
     * Returns a new empty builder. Jackson follows the same route when deserializing.
     */
    public static Builder builder() {
        return new $AutoValue_Shippings.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("free_if_order_over")
        public abstract Builder freeIfOrderOver(BigDecimal freeIfOrderOver);

        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("id")
        public abstract Builder id(Integer id);

        @JsonProperty("version")
        public abstract Builder version(String version);

        @JsonProperty("type")
        public abstract Builder type(String type);

        @JsonProperty("price")
        public abstract Builder price(BigDecimal price);

        @JsonProperty("updated_at")
        public abstract Builder updatedAt(String updatedAt);

        public abstract Shippings build();

    }

}
