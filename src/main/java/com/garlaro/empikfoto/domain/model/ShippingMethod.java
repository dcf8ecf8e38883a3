/*
 * Describes one shipping option read from JSON: an id, a name, a type, a price and a
 * freeIfOrderOver amount. Jackson builds it through the AutoValue builder named in
 * @JsonDeserialize and calls the setter whose @JsonProperty matches each key, so the JSON key
 * "type" fills shippingMethodType(). Every property is @Nullable, so any key absent from the JSON
 * leaves that value null.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
@JsonDeserialize(builder = $AutoValue_ShippingMethod.Builder.class)
public abstract class ShippingMethod implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_ShippingMethod.Builder();
    }

    /**
     * This is a BigDecimal while price() is a Float, so comparing the two needs a conversion to a
     * common type first.
     */
    @Nullable
    @JsonProperty("freeIfOrderOver")
    public abstract BigDecimal freeIfOrderOver();

    @Nullable
    @JsonProperty("price")
    public abstract Float price();

    @Nullable
    @JsonProperty("type")
    public abstract ShippingMethodType shippingMethodType();

    @Nullable
    @JsonProperty("name")
    public abstract String name();

    @Nullable
    @JsonProperty("id")
    public abstract Integer id();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("freeIfOrderOver")
        public abstract Builder freeIfOrderOver(@Nullable BigDecimal freeIfOrderOver);

        @JsonProperty("price")
        public abstract Builder price(@Nullable Float price);

        @JsonProperty("type")
        public abstract Builder shippingMethodType(@Nullable ShippingMethodType shippingMethodType);

        @JsonProperty("name")
        public abstract Builder name(@Nullable String name);

        @JsonProperty("id")
        public abstract Builder id(@Nullable Integer id);

        public abstract ShippingMethod build();

    }

}
