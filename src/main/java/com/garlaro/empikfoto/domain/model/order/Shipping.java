/*
 * Immutable shipping choice for an order: the method id, collection point, optional delivery
 * point, optional country code, address and cost. Jackson reads it through the builder. The two
 * create methods cover two cases: deriving a new value from an existing Shipping with a replaced
 * address and country, or building one from raw ids.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Shipping.Builder.class)
public abstract class Shipping implements Parcelable {

    @JsonProperty("shipping_method_id") public abstract Integer shippingMethodId();
    @JsonProperty("collection_point_id") public abstract Integer collectionPointId();
    /**
     * Both this and countryCode are nullable, so a Shipping can exist with neither set.
     */
    @JsonProperty("delivery_point_id") @Nullable public abstract Integer deliveryPointId();
    @JsonProperty("country_code") @Nullable public abstract String countryCode();
    @JsonProperty("address") public abstract Address address();
    @JsonProperty("cost") public abstract BigDecimal cost();


    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("shipping_method_id") public abstract Builder shippingMethodId(Integer shippingMethodId);
        @JsonProperty("collection_point_id") public abstract Builder collectionPointId(Integer collectionPointId);
        @JsonProperty("delivery_point_id") public abstract Builder deliveryPointId(Integer deliveryPointId);
        @JsonProperty("country_code") public abstract Builder countryCode(String countryCode);
        @JsonProperty("address") public abstract Builder address(Address address);
        @JsonProperty("cost") public abstract Builder cost(BigDecimal cost);

        public abstract Shipping build();
    }

    /**
     * Copies the method id, collection point, delivery point and cost from the given shipping, and
     * replaces only the country code and address. This yields a changed copy while the original
     * value stays untouched, since these values are immutable.
     */
    public static Shipping create(Shipping shipping, String countryCode, Address address) {
        return builder()
                .shippingMethodId(shipping.shippingMethodId())
                .collectionPointId(shipping.collectionPointId())
                .countryCode(countryCode)
                .deliveryPointId(shipping.deliveryPointId())
                .address(address)
                .cost(shipping.cost())
                .build();
    }

    /**
     * Never sets countryCode, so the result has a null country code. That is allowed because the
     * property is nullable.
     */
    public static Shipping create(Integer shippingMethodId, Integer collectionPointId, Integer deliveryPointId, Address address, BigDecimal cost) {
        return builder()
                .shippingMethodId(shippingMethodId)
                .collectionPointId(collectionPointId)
                .deliveryPointId(deliveryPointId)
                .address(address)
                .cost(cost)
                .build();
    }

    /**
     * Builder for callers that need a different mix of properties than the two create methods set.
     */
    public static Builder builder(){
        return new $AutoValue_Shipping.Builder();
    }
}
