/*
 * Immutable user data for an order: an email, a list of collection point ids, a list of delivery
 * addresses, collection point client data and invoice data. Jackson reads it through the builder
 * using the snake_case keys. Code builds it with create, which sets all five properties.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.ui.summary.model.ClientData;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_User.Builder.class)
public abstract class User implements Parcelable {

    @JsonProperty("email") public abstract String email();
    /**
     * The accessor name differs from the JSON key: pickups maps to collection_points and holds
     * plain integer ids.
     */
    @JsonProperty("collection_points") public abstract List<Integer> pickups();
    @JsonProperty("delivery_addresses") public abstract List<Address> deliveryAddress();
    /**
     * Reuses the ClientData type from the summary screen's model package, so the same object feeds
     * both that screen and this JSON key.
     */
    @JsonProperty("collection_point_data") public abstract ClientData clientData();
    @JsonProperty("invoice") public abstract InvoiceData invoice();

    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("email") public abstract Builder email(String email);
        @JsonProperty("collection_points") public abstract Builder pickups(List<Integer> pickups);
        @JsonProperty("delivery_addresses") public abstract Builder deliveryAddress(List<Address> deliveryAddress);
        @JsonProperty("collection_point_data") public abstract Builder clientData(ClientData clientData);
        @JsonProperty("invoice") public abstract Builder invoice(InvoiceData invoice);

        public abstract User build();
    }

    /**
     * Argument order differs from the property order; every argument is required, since none of
     * the properties is nullable.
     */
    public static User create(String email, ClientData clientData, InvoiceData invoiceData, List<Integer> pickupsList, List<Address> deliveryAddressList) {
        return builder()
                .email(email)
                .clientData(clientData)
                .invoice(invoiceData)
                .pickups(pickupsList)
                .deliveryAddress(deliveryAddressList)
                .build();
    }

    public static Builder builder(){
        return new $AutoValue_User.Builder();
    }
}
