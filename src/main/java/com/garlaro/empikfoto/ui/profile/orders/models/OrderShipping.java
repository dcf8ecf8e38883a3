/*
 * Groups the delivery details of an order: its address, customer data, collection point, shipping
 * method id and cost. Jackson builds it via the annotated builder, and the Parcelable form writes
 * the three nested objects before the two optional integers.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.domain.model.order.Address;

@JsonDeserialize(builder = $AutoValue_OrderShipping.Builder.class)
public abstract class OrderShipping implements Parcelable {

    @JsonProperty("address")
    public abstract Address address();

    /**
     * The JSON key is customer_data while the accessor is clientData; renaming the key here breaks
     * the mapping.
     */
    @JsonProperty("customer_data")
    public abstract OrderClientData clientData();

    @JsonProperty("collection_point")
    public abstract OrderCollectionPoint collectionPoint();

    @JsonProperty("shipping_method_id")
    public abstract Integer shippingMethodId();

    /**
     * cost is an Integer rather than a BigDecimal, unlike the prices in OrderSingle.
     */
    @JsonProperty("cost")
    public abstract Integer cost();

    public static Builder builder() {
        return new $AutoValue_OrderShipping.Builder();
    }

    public abstract static class Builder {

        @JsonProperty("address")
        public abstract Builder address(Address address);

        @JsonProperty("customer_data")
        public abstract Builder clientData(OrderClientData clientData);

        @JsonProperty("collection_point")
        public abstract Builder collectionPoint(OrderCollectionPoint collectionPoint);

        @JsonProperty("shipping_method_id")
        public abstract Builder shippingMethodId(Integer shippingMethodId);

        @JsonProperty("cost")
        public abstract Builder cost(Integer cost);

        public abstract OrderShipping build();

    }

}
