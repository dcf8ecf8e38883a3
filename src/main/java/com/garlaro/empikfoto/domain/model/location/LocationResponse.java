/*
 * Declares the response that Jackson fills from the countries key, with each element becoming a
 * Location through that class's own builder.
 */
package com.garlaro.empikfoto.domain.model.location;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * Body of the shippingCountries response: the countries the shop delivers to.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_LocationResponse.Builder.class)
public abstract class LocationResponse {

    @JsonProperty("countries")
    public abstract List<Location> locations();

    /**
     * Setting locations is required; build fails with IllegalStateException if it was never
     * called.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("countries")
        public abstract Builder locations(List<Location> locations);

        public abstract LocationResponse build();
    }
}
