/*
 * Pairs a status id with a name, both strings; the object appears in OrderMultiple and in each
 * Suborder, and Jackson builds it from the id and name keys through the builder.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_OrderStatus.Builder.class)
public abstract class OrderStatus implements Parcelable {

    @JsonProperty("id")
    public abstract String id();

    @JsonProperty("name")
    public abstract String name();

    public static Builder builder() {
        return new $AutoValue_OrderStatus.Builder();
    }

    public abstract static class Builder {

        @JsonProperty("id")
        public abstract Builder id(String id);

        @JsonProperty("name")
        public abstract Builder name(String name);

        public abstract OrderStatus build();

    }

}
