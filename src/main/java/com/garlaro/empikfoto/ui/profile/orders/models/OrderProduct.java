/*
 * Holds one product's name inside a Suborder; Jackson fills it through the builder's name setter
 * and build(), and the Parcelable form writes just that string.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_OrderProduct.Builder.class)
public abstract class OrderProduct implements Parcelable {

    @JsonProperty("name")
    public abstract String name();

    public static Builder builder() {
        return new $AutoValue_OrderProduct.Builder();
    }

    public abstract static class Builder {

        @JsonProperty("name")
        public abstract Builder name(String name);

        public abstract OrderProduct build();

    }

}
