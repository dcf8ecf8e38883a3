/*
 * Immutable Parcelable suborder with a number, realisation date, status and product list, read
 * from the JSON keys number, realisation_date, status and products; Jackson passes each to the
 * matching @JsonProperty setter on the builder, then calls build().
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Suborder.Builder.class)
public abstract class Suborder implements Parcelable {
    @JsonProperty("number")
    public abstract String number();

    /**
     * The date is held as the raw JSON string; nothing in this class parses or checks its format.
     */
    @JsonProperty("realisation_date")
    public abstract String realisationDate();

    @JsonProperty("status")
    public abstract OrderStatus status();

    @JsonProperty("products")
    public abstract List<OrderProduct> products();

    // region Factory

    public static Builder builder() {
        return new $AutoValue_Suborder.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @JsonProperty("number")
        public abstract Builder number(String number);

        @JsonProperty("realisation_date")
        public abstract Builder realisationDate(String realisationDate);

        @JsonProperty("status")
        public abstract Builder status(OrderStatus status);

        @JsonProperty("products")
        public abstract Builder products(List<OrderProduct> products);

        public abstract Suborder build();
    }

    // endregion
}
