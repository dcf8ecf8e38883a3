/*
 * Immutable producer entry pairing a name with its list of ProductType values, deserialized via
 * the builder and passed as a Parcelable; both properties are required, so build() throws when
 * either is missing or null.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PhoneCaseProducer.Builder.class)
public abstract class PhoneCaseProducer implements Parcelable {

    public static PhoneCaseProducer create(final String name, final ArrayList<ProductType> productType) {
        return builder().name(name).productType(productType).build();
    }

    public static Builder builder() {
        return new $AutoValue_PhoneCaseProducer.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("name")
        public abstract Builder name(final String name);

        /**
         * The parameter name differs from the property, but the method name and the JSON key
         * "productType" decide the binding.
         */
        @JsonProperty("productType")
        public abstract Builder productType(final ArrayList<ProductType> productVariantIds);

        public abstract PhoneCaseProducer build();
    }

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("productType")
    public abstract ArrayList<ProductType> productType();
}
