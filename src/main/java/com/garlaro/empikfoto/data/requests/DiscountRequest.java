/*
 * Defines the public contract for a discount request: abstract accessors and a Builder carry the
 * same JSON keys, so Jackson reads JSON through $AutoValue_DiscountRequest.Builder's setters and
 * writes it through the accessors. builder() and create() both end in build(), which enforces the
 * required properties. Being Parcelable lets built instances, which are AutoValue_DiscountRequest,
 * pass through Android Parcels.
 */
package com.garlaro.empikfoto.data.requests;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.data.repository.products.ShippingsSimplified;
import com.garlaro.empikfoto.domain.model.DiscountProduct;

import java.math.BigDecimal;
import java.util.List;

/**
 * Jackson creates the nested Builder, calls a setter for each JSON key, then calls build(). An
 * absent required key fails in build() with IllegalStateException, and an explicit null for a
 * required key fails in its setter with NullPointerException.
 */
@JsonDeserialize(builder = $AutoValue_DiscountRequest.Builder.class)
public abstract class DiscountRequest implements Parcelable {

    @JsonProperty("msg")
    public abstract String msg();

    @JsonProperty("total")
    public abstract BigDecimal total();

    @JsonProperty("total_amount")
    public abstract BigDecimal totalAmount();

    @JsonProperty("discount")
    public abstract BigDecimal discount();

    /**
     * The key open_session is the one bound to smallOrderCost, and it must match the key on the
     * builder setter.
     */
    @JsonProperty("open_session")
    public abstract BigDecimal smallOrderCost();

    @JsonProperty("products")
    public abstract List<DiscountProduct> products();

    @JsonProperty("updated_products")
    public abstract List<UpdatedProduct> updatedProducts();

    @JsonProperty("realization_dates")
    public abstract List<RealizationDate> realizationDates();

    @JsonProperty("shippings")
    public abstract List<ShippingsSimplified> shippings();

    public static abstract class Builder {
        @JsonProperty("msg")
        public abstract DiscountRequest.Builder msg(String msg);

        @JsonProperty("total")
        public abstract DiscountRequest.Builder total(BigDecimal total);

        @JsonProperty("total_amount")
        public abstract DiscountRequest.Builder totalAmount(BigDecimal totalAmount);

        @JsonProperty("discount")
        public abstract DiscountRequest.Builder discount(BigDecimal discount);

        @JsonProperty("open_session")
        public abstract DiscountRequest.Builder smallOrderCost(BigDecimal smallOrderCost);

        @JsonProperty("products")
        public abstract DiscountRequest.Builder products(List<DiscountProduct> products);

        @JsonProperty("updated_products")
        public abstract DiscountRequest.Builder updatedProducts(List<UpdatedProduct> updatedProducts);

        @JsonProperty("realization_dates")
        public abstract DiscountRequest.Builder realizationDates(List<RealizationDate> realizationDates);

        @JsonProperty("shippings")
        public abstract DiscountRequest.Builder shippings(List<ShippingsSimplified> shippings);

        public abstract DiscountRequest build();
    }

    /**
     * Each call returns a new builder with every field unset, so builders are never shared.
     */
    public static Builder builder() {
        return new $AutoValue_DiscountRequest.Builder();
    }

    /**
     * Passes every argument through the setters, so a null msg, total, discount or products throws
     * NullPointerException at that setter before build() runs, while the other five arguments may
     * be null.
     */
    public static DiscountRequest create(String msg, BigDecimal total, BigDecimal totalAmount,
                                         BigDecimal discount, BigDecimal smallOrderCost, List<DiscountProduct> products,
                                         List<UpdatedProduct> updatedProducts, List<RealizationDate> realizationDates,
                                         List<ShippingsSimplified> shippings) {

        return builder()
                .msg(msg)
                .total(total)
                .totalAmount(totalAmount)
                .discount(discount)
                .smallOrderCost(smallOrderCost)
                .products(products)
                .updatedProducts(updatedProducts)
                .realizationDates(realizationDates)
                .shippings(shippings)
                .build();
    }
}
