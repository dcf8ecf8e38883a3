/*
 * Describes a created order: its id, number, amount to pay, realisation date kept as a plain
 * string, and a nested Payment. Jackson reads it through the Builder named in @JsonDeserialize,
 * and because Payment carries its own @JsonDeserialize, the nested payment object is read through
 * Payment's builder.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;

@JsonDeserialize(builder = $AutoValue_Order.Builder.class)
public abstract class Order implements Parcelable {

    @JsonProperty("id")
    public abstract Integer id();

    @JsonProperty("number")
    public abstract String number();

    @JsonProperty("price_to_pay")
    public abstract BigDecimal priceToPay();

    @JsonProperty("realisation_date")
    public abstract String realizationDate();

    @JsonProperty("payment")
    public abstract Payment payment();

    public static Builder builder() {
        return new $AutoValue_Order.Builder();
    }

    public abstract static class Builder {
        @JsonProperty("id")
        public abstract Builder id(Integer id);

        @JsonProperty("number")
        public abstract Builder number(String number);

        @JsonProperty("price_to_pay")
        public abstract Builder priceToPay(BigDecimal priceToPay);

        @JsonProperty("realisation_date")
        public abstract Builder realizationDate(String realisationDate);

        @JsonProperty("payment")
        public abstract Builder payment(Payment payment);

        public abstract Order build();
    }

}
