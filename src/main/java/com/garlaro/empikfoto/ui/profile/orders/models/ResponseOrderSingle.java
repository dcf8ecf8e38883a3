/*
 * Immutable Parcelable wrapper for one OrderSingle read from the JSON key "order"; Jackson fills
 * it through the builder named in @JsonDeserialize.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_ResponseOrderSingle.Builder.class)
public abstract class ResponseOrderSingle implements Parcelable {
    @JsonProperty("order")
    public abstract OrderSingle order();

    // region Factory

    public static ResponseOrderSingle create(OrderSingle order) {
        // Goes through the same builder Jackson uses, so a value built here equals one
        // deserialized from the same order.
        return builder().order(order).build();
    }

    public static Builder builder() {
        return new $AutoValue_ResponseOrderSingle.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @JsonProperty("order")
        public abstract Builder order(OrderSingle order);

        public abstract ResponseOrderSingle build();
    }

    // endregion
}
