/*
 * Declares the country value that Jackson builds from the keys name and country_code, and that
 * AutoValue implements in $AutoValue_Location and AutoValue_Location.
 */
package com.garlaro.empikfoto.domain.model.location;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

/**
 * A country the shop delivers to, as listed by the shippingCountries endpoint. It is kept in the
 * user settings as JSON and passed between screens as a Parcelable.
 */
@AutoValue
@JsonDeserialize(builder = $AutoValue_Location.Builder.class)
public abstract class Location implements Parcelable {

    /**
     * Display name of the country, in the language of the request.
     */
    @JsonProperty("name")
    public abstract String name();

    /**
     * Two-letter country code, for example "PL".
     */
    @JsonProperty("country_code")
    public abstract String countryCode();

    /**
     * Both setters must be called before build, which otherwise throws IllegalStateException;
     * passing null to either setter throws NullPointerException at once.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("country_code")
        public abstract Builder countryCode(String countryCode);

        public abstract Location build();
    }
}
