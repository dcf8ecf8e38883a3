/*
 * Describes a pickup location attached to an order's shipping: an identifier, a name, a city, a
 * street address, a postal code and a delivery-point number. Instances come either from JSON,
 * where Jackson calls each annotated builder method with the matching key and then build(), or
 * from Java code through the static builder().
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_OrderCollectionPoint.Builder.class)
public abstract class OrderCollectionPoint implements Parcelable {

    @JsonProperty("id")
    public abstract Integer id();

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("city")
    public abstract String city();

    @JsonProperty("address")
    public abstract String address();

    @JsonProperty("postal_code")
    public abstract String postalCode();

    @JsonProperty("delivery_point")
    public abstract Integer deliveryPoint();

    public static Builder builder() {
        return new $AutoValue_OrderCollectionPoint.Builder();
    }

    public abstract static class Builder {

        @JsonProperty("id")
        public abstract Builder id(Integer id);

        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("city")
        public abstract Builder city(String city);

        @JsonProperty("address")
        public abstract Builder address(String address);

        /**
         * Snake_case JSON keys such as postal_code map to the camelCase methods only through these
         * annotations.
         */
        @JsonProperty("postal_code")
        public abstract Builder postalCode(String postalCode);

        @JsonProperty("delivery_point")
        public abstract Builder deliveryPoint(Integer deliveryPoint);

        public abstract OrderCollectionPoint build();

    }

}
