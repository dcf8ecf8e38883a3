/*
 * Immutable price tier read from JSON by Jackson through the AutoValue builder, made of a quantity
 * range from..to with a regular and a promo price. Product holds a list of these tiers.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
@JsonDeserialize(builder = AutoValue_ProductPacket.Builder.class)
public abstract class ProductPacket implements Parcelable{

    @JsonProperty("from")
    public abstract int from();

    @JsonProperty("to")
    public abstract int to();

    @JsonProperty("price")
    public abstract BigDecimal price();

    /**
     * Required, unlike Product.discountPrice; a tier without "promo_price" fails to build.
     */
    @JsonProperty("promo_price")
    public abstract BigDecimal promoPrice();

    /**
     * All four values are required, and null prices throw in the builder; nothing here relates
     * from to to.
     */
    public static ProductPacket create(int from, int to, BigDecimal price, BigDecimal promoPrice) {
        return ProductPacket.builder()
                .from(from)
                .to(to)
                .price(price)
                .promoPrice(promoPrice)
                .build();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract ProductPacket build();

        @JsonProperty("from")
        abstract public Builder from(int from);

        @JsonProperty("to")
        abstract public Builder to(int to);

        @JsonProperty("price")
        abstract public Builder price(BigDecimal price);

        @JsonProperty("promo_price")
        abstract public Builder promoPrice(BigDecimal promoPrice);

    }


    public static Builder builder() {
        return new AutoValue_ProductPacket.Builder();
    }
}
