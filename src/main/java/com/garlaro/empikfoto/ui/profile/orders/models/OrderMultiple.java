/*
 * Summarises one order in the order-history list: its id, number, realisation date, total,
 * optional discounted price, type and status. Jackson deserializes it by calling the annotated
 * builder setters named by @JsonDeserialize and then build(); the parcel form is handled by
 * AutoValue_OrderMultiple, which writes these same seven fields.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;

@JsonDeserialize(builder = $AutoValue_OrderMultiple.Builder.class)
public abstract class OrderMultiple implements Parcelable {

    @JsonProperty("id")
    public abstract Integer id();

    @JsonProperty("number")
    public abstract String number();

    @JsonProperty("realisation_date")
    public abstract String realisationDate();

    /**
     * total is carried as a String while discountedPrice is a BigDecimal, so the two cannot be
     * compared without first parsing total.
     */
    @JsonProperty("total")
    public abstract String total();

    @JsonProperty("discounted_price")
    public abstract BigDecimal discountedPrice();

    @JsonProperty("type")
    public abstract String type();

    /**
     * status nests a full OrderStatus object, read from the JSON object under the status key.
     */
    @JsonProperty("status")
    public abstract OrderStatus status();

    public static Builder builder() {
        return new $AutoValue_OrderMultiple.Builder();
    }

    public abstract static class Builder {

        @JsonProperty("id")
        public abstract Builder id(Integer id);

        @JsonProperty("number")
        public abstract Builder number(String number);

        @JsonProperty("realisation_date")
        public abstract Builder realisationDate(String realisationDate);

        @JsonProperty("total")
        public abstract Builder total(String total);

        @JsonProperty("discounted_price")
        public abstract Builder discountedPrice(BigDecimal discountedPrice);

        @JsonProperty("type")
        public abstract Builder type(String type);

        @JsonProperty("status")
        public abstract Builder status(OrderStatus status);

        public abstract OrderMultiple build();

    }

}
