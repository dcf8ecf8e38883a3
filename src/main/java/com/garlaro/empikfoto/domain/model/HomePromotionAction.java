/*
 * Immutable type, item id and url triple returned by HomePromotion.action(), deserialized through
 * its builder and carried as a Parcelable.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_HomePromotionAction.Builder.class)
public abstract class HomePromotionAction implements Parcelable {

    public static HomePromotionAction create(final String type, final int itemId, final String url) {
        return builder()
                .type(type)
                .itemId(itemId)
                .url(url)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_HomePromotionAction.Builder();
    }

    @JsonProperty("type")
    public abstract String type();

    /**
     * Bound to the snake_case JSON key "item_id", unlike the camelCase Java name.
     */
    @JsonProperty("item_id")
    public abstract Integer itemId();

    @JsonProperty("url")
    public abstract String url();

    @AutoValue.Builder
    public abstract static class Builder {
        @JsonProperty("type")
        public abstract Builder type(String type);

        @JsonProperty("item_id")
        public abstract Builder itemId(Integer itemId);

        @JsonProperty("url")
        public abstract Builder url(String url);

        public abstract HomePromotionAction build();
    }
}
