/*
 * Order request exchanged as JSON, made of product lines, an optional album id, shipping, an
 * optional invoice and a payment. create() builds a new instance that copies products, album id
 * and payment from an existing order while taking shipping and invoice from its arguments. Jackson
 * reads the same shape through the Builder.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_CreateOrder.Builder.class)
public abstract class CreateOrder implements Parcelable {

    /**
     * products, shipping and payment are required; an order without invoice data, or with no
     * album id, leaves those null.
     */
    @JsonProperty("products")
    public abstract List<ProductOrder> products();

    @Nullable
    @JsonProperty("album_id")
    public abstract String albumId();

    @JsonProperty("shipping")
    public abstract Shipping shipping();

    @Nullable
    @JsonProperty("invoice")
    public abstract InvoiceData invoice();

    @JsonProperty("payment")
    public abstract Payment payment();

    public static CreateOrder create(CreateOrder createOrder, Shipping shipping, InvoiceData invoiceDataData) {
        return builder()
                .products(createOrder.products())
                .shipping(shipping)
                .invoice(invoiceDataData)
                .albumId(createOrder.albumId())
                .payment(createOrder.payment())
                .build();
    }


    /**
     * Each call gives a fresh builder. products, shipping and payment must all be set before
     * build() succeeds, or it throws IllegalStateException.
     */
    public static Builder builder() {
        return new $AutoValue_CreateOrder.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * Each element of the JSON "products" array goes through ProductOrder's own
         * deserialization.
         */
        @JsonProperty("products")
        public abstract Builder products(List<ProductOrder> productOrders);

        @JsonProperty("album_id")
        public abstract Builder albumId(String albumId);

        @JsonProperty("shipping")
        public abstract Builder shipping(Shipping shipping);

        @JsonProperty("invoice")
        public abstract Builder invoice(InvoiceData invoiceData);

        @JsonProperty("payment")
        public abstract Builder payment(Payment payment);

        public abstract CreateOrder build();
    }

}
