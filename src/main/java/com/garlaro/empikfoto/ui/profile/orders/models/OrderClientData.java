/*
 * Holds the customer's name, surname and phone number for an order. Jackson builds it from JSON
 * through the builder named in @JsonDeserialize, mapping each JSON key via @JsonProperty, and it
 * implements Parcelable so it can be passed between Android components.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_OrderClientData.Builder.class)
public abstract class OrderClientData implements Parcelable {

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("surname")
    public abstract String surname();

    @JsonProperty("phone_number")
    public abstract String phoneNumber();

    public static Builder builder() {
        return new $AutoValue_OrderClientData.Builder();
    }

    public abstract static class Builder {

        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("surname")
        public abstract Builder surname(String surname);

        /**
         * The JSON key phone_number differs from the Java name, so this annotation is what binds
         * the two.
         */
        @JsonProperty("phone_number")
        public abstract Builder phoneNumber(String phoneNumber);

        public abstract OrderClientData build();

    }

}
