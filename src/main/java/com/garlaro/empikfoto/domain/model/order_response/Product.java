/*
 * Describes one ordered item by id, count and price. Jackson builds it through
 * $AutoValue_Product.Builder, which throws on a null value in any setter. Its build() names every
 * field never set, so JSON without id, count or price fails there.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;

@JsonDeserialize(builder = $AutoValue_Product.Builder.class)
public abstract class Product implements Parcelable {

    @JsonProperty("id")
    public abstract Integer id();

    @JsonProperty("count")
    public abstract Integer count();

    @JsonProperty("price")
    public abstract BigDecimal price();

    public static Builder builder() {
        return new $AutoValue_Product.Builder();
    }

    public abstract static class Builder {
        @JsonProperty("id")
        public abstract Builder id(Integer id);

        @JsonProperty("count")
        public abstract Builder count(Integer count);

        @JsonProperty("price")
        public abstract Builder price(BigDecimal price);

        public abstract Product build();
    }

}
