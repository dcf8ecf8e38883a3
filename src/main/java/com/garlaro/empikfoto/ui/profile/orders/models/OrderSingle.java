/*
 * Full detail of one order as returned for a single-order view: its prices, type, shipping,
 * invoice, payment, suborders, and whether it is paid. Jackson creates it through the builder
 * named in @JsonDeserialize, calling each setter whose @JsonProperty key appears in the JSON and
 * then build(). ResponseOrderSingle wraps it, and its Parcelable form is handled by
 * AutoValue_OrderSingle.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;

import java.math.BigDecimal;
import java.util.List;

@JsonDeserialize(builder = $AutoValue_OrderSingle.Builder.class)
public abstract class OrderSingle implements Parcelable {

    @JsonProperty("id")
    public abstract Integer id();

    @JsonProperty("total")
    public abstract BigDecimal total();

    /**
     * priceToPay is a separate amount from total; nothing here derives one from the other.
     */
    @JsonProperty("price_to_pay")
    public abstract BigDecimal priceToPay();

    @JsonProperty("type")
    public abstract String type();

    @JsonProperty("shipping")
    public abstract OrderShipping shipping();

    @JsonProperty("invoice")
    public abstract InvoiceData invoice();

    @JsonProperty("payment")
    public abstract Payment payment();

    /**
     * Each suborders entry is deserialized as a Suborder, which in turn holds its own status and
     * product list.
     */
    @JsonProperty("suborders")
    public abstract List<Suborder> suborders();

    /**
     * paid is a boxed Boolean; its parcel form stores it as 1 or 0.
     */
    @JsonProperty("paid")
    public abstract Boolean paid();

    public static Builder builder() {
        return new $AutoValue_OrderSingle.Builder();
    }

    public abstract static class Builder {

        @JsonProperty("id")
        public abstract Builder id(Integer id);

        @JsonProperty("total")
        public abstract Builder total(BigDecimal total);

        @JsonProperty("price_to_pay")
        public abstract Builder priceToPay(BigDecimal priceToPay);

        @JsonProperty("type")
        public abstract Builder type(String type);

        @JsonProperty("shipping")
        public abstract Builder shipping(OrderShipping shipping);

        @JsonProperty("invoice")
        public abstract Builder invoice(InvoiceData invoice);

        @JsonProperty("payment")
        public abstract Builder payment(Payment payment);

        @JsonProperty("suborders")
        public abstract Builder suborders(List<Suborder> suborders);

        @JsonProperty("paid")
        public abstract Builder paid(Boolean paid);

        public abstract OrderSingle build();

    }

}
