/*
 * Immutable Parcelable wrapper for the list under the JSON key "orders"; Jackson builds it through
 * the builder named in @JsonDeserialize, matching setters by their @JsonProperty names, and then
 * calls build().
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_ResponseOrderMultiple.Builder.class)
public abstract class ResponseOrderMultiple implements Parcelable {
    @JsonProperty("orders")
    public abstract List<OrderMultiple> orders();

    // region Factory

    public static ResponseOrderMultiple create(List<OrderMultiple> orders) {
        // Takes the same path as Jackson, one builder, one setter, then build(), so both sources
        // yield equal values for the same list.
        return builder().orders(orders).build();
    }

    public static Builder builder() {
        return new $AutoValue_ResponseOrderMultiple.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @JsonProperty("orders")
        public abstract Builder orders(List<OrderMultiple> orders);

        public abstract ResponseOrderMultiple build();
    }

    // endregion
}
