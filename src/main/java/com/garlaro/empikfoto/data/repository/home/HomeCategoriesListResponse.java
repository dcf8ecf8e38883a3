/*
 * Abstract JSON model for the home categories response: Jackson deserializes it through the
 * concrete Builder, binding the "categories" key to homeCategories, and create() takes the same
 * builder path in code. A JSON body lacking "categories" therefore fails in build() rather than
 * yielding a null list.
 */
package com.garlaro.empikfoto.data.repository.home;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.garlaro.empikfoto.domain.model.HomeCategory;

import java.util.List;

@JsonDeserialize(builder = AutoValue_HomeCategoriesListResponse.Builder.class)
public abstract class HomeCategoriesListResponse {

    @JsonProperty(value = "categories")
    public abstract List<HomeCategory> homeCategories();

    public static HomeCategoriesListResponse create(List<HomeCategory> homeCategories) {
        return builder().homeCategories(homeCategories).build();
    }

    public static Builder builder() {
        return new AutoValue_HomeCategoriesListResponse.Builder();
    }

    public abstract static class Builder {
        @JsonProperty(value = "categories")
        public abstract Builder homeCategories(List<HomeCategory> homeCategories);

        public abstract HomeCategoriesListResponse build();
    }
}
