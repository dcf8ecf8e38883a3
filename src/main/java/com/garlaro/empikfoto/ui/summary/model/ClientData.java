/*
 * Declares the fields and builder of the contact value, which $AutoValue_ClientData and
 * AutoValue_ClientData implement. Jackson deserializes through $AutoValue_ClientData.Builder, so
 * incoming JSON keys must match the builder's JsonProperty names.
 */
package com.garlaro.empikfoto.ui.summary.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

/**
 * Contact of the person who collects an order at a pickup point: name, surname and the phone
 * split into a country prefix and the bare number.
 */
@AutoValue
@JsonDeserialize(builder = $AutoValue_ClientData.Builder.class)
public abstract class ClientData implements Parcelable {

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("surname")
    public abstract String surname();

    @JsonProperty("phone")
    public abstract String phone();

    /**
     * May be null for data saved before the prefix was kept apart from the number.
     */
    @Nullable
    @JsonProperty("phone_prefix")
    public abstract String phonePrefix();

    /**
     * Always starts the same builder Jackson uses, so objects built in code and objects read from
     * JSON pass the same required-field checks.
     */
    public static Builder builder() {
        return new $AutoValue_ClientData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("surname")
        public abstract Builder surname(String surname);

        @JsonProperty("phone")
        public abstract Builder phone(String phone);

        @JsonProperty("phone_prefix")
        public abstract Builder phonePrefix(String phonePrefix);

        /**
         * Throws IllegalStateException when name, surname or phone was never set.
         */
        public abstract ClientData build();
    }
}
