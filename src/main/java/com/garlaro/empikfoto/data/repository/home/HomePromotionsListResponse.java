/*
 * Abstract model of the promotions response, read by Jackson via the concrete Builder that maps
 * the "promos" key to promotions. Both deserialization and create() pass through build(), so every
 * instance holds a non-null list, and create(null) throws NullPointerException.
 */
package com.garlaro.empikfoto.data.repository.home;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.domain.model.HomePromotion;

import java.util.List;

@JsonDeserialize(builder = AutoValue_HomePromotionsListResponse.Builder.class)
public abstract class HomePromotionsListResponse {

    @JsonProperty(value = "promos")
    public abstract List<HomePromotion> promotions();

    public static HomePromotionsListResponse create(List<HomePromotion> promotions) {
        return builder().promotions(promotions).build();
    }

    public static Builder builder() {
        return new AutoValue_HomePromotionsListResponse.Builder();
    }

    public abstract static class Builder {
        @JsonProperty(value = "promos")
        public abstract Builder promotions(List<HomePromotion> promotions);

        public abstract HomePromotionsListResponse build();
    }
}
