/*
 * Abstract value type for one product's entry in a price response. Jackson builds it through the
 * Builder named in @JsonDeserialize, matching the snake_case JSON keys to the builder's annotated
 * setters and then calling build(). Code can also use create() or builder() directly. Both paths
 * end in the same build() check, which requires only an id.
 */
package com.garlaro.empikfoto.data.repository.products;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.domain.model.ProductPacket;
import com.garlaro.empikfoto.domain.model.PromoCode;

import java.math.BigDecimal;
import java.util.List;

@JsonDeserialize(builder = AutoValue_PriceResponse.Builder.class)
public abstract class PriceResponse {

    /**
     * Because id is a primitive int, it is always set, so this call cannot fail for a missing
     * property; the other arguments may be null.
     */
    public static PriceResponse create(final int id,
                                       final BigDecimal price,
                                       final BigDecimal discountedPrice,
                                       final List<ProductPacket> packets,
                                       final PromoCode promoCode) {
        return builder()
                .id(id)
                .price(price)
                .discountedPrice(discountedPrice)
                .packets(packets)
                .promoCode(promoCode)
                .build();
    }

    /**
     * Returns a fresh mutable builder each time; builders are not shared.
     */
    public static Builder builder() {
        return new AutoValue_PriceResponse.Builder();
    }

    @JsonProperty("id")
    public abstract int id();

    @JsonProperty("price")
    public abstract BigDecimal price();

    @JsonProperty("discounted_price")
    public abstract BigDecimal discountedPrice();

    @JsonProperty("packets")
    public abstract List<ProductPacket> packets();

    @JsonProperty("promo_code")
    public abstract PromoCode promoCode();

    /**
     * Each setter carries the JSON key, so Jackson matches keys to these methods by name, and
     * build() is the method Jackson calls by default to finish deserialization.
     */
    public abstract static class Builder {

        @JsonProperty("id")
        public abstract Builder id(int id);

        @JsonProperty("price")
        public abstract Builder price(BigDecimal price);

        @JsonProperty("discounted_price")
        public abstract Builder discountedPrice(BigDecimal price);

        @JsonProperty("packets")
        public abstract Builder packets(List<ProductPacket> products);

        @JsonProperty("promo_code")
        public abstract Builder promoCode(PromoCode promoCode);

        public abstract PriceResponse build();

    }

}
