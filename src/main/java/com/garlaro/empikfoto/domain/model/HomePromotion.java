/*
 * Immutable home-screen promotion, bound from JSON through its generated AutoValue builder and
 * passed between Android components as a Parcelable; create derives a new promotion from an
 * existing one, keeping its id, image urls and action but replacing its bundle and faKey.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;

@AutoValue
@SuppressWarnings("unused")
@JsonDeserialize(builder = $AutoValue_HomePromotion.Builder.class)
public abstract class HomePromotion implements Parcelable {

    public static HomePromotion create(final HomePromotion mPromo, final ArrayList<StringPair> bundle, final String faKey) {
        return builder()
                .id(mPromo.id())
                .urls(mPromo.urls())
                .action(mPromo.action())
                .bundle(bundle)
                .faKey(faKey)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_HomePromotion.Builder();
    }

    @JsonProperty("id")
    public abstract int id();

    @JsonProperty("urls")
    public abstract PromotionImageUrl urls();

    @JsonProperty("action")
    public abstract HomePromotionAction action();

    /**
     * The JSON key is "faBundle" while the Java name is bundle(); builder and accessor carry the
     * same key, so reading and writing agree.
     */
    @JsonProperty("faBundle")
    public abstract ArrayList<StringPair> bundle();

    @JsonProperty("faKey")
    public abstract String faKey();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("id")
        public abstract Builder id(int id);

        @JsonProperty("urls")
        public abstract Builder urls(PromotionImageUrl urls);

        @JsonProperty("action")
        public abstract Builder action(HomePromotionAction action);

        @JsonProperty("faBundle")
        public abstract Builder bundle(ArrayList<StringPair> bundle);

        @JsonProperty("faKey")
        public abstract Builder faKey(String faKey);

        public abstract HomePromotion build();
    }

}
