/*
 * Immutable reply holding a message and a link, mapped from the JSON keys "msg" and "link";
 * Jackson sets both through the builder before calling build().
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_ResponsePayPalOrderLink.Builder.class)
public abstract class ResponsePayPalOrderLink implements Parcelable {
    @JsonProperty("msg")
    public abstract String msg();

    @JsonProperty("link")
    public abstract String link();

    // region Factory

    public static Builder builder() {
        return new $AutoValue_ResponsePayPalOrderLink.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @JsonProperty("msg")
        public abstract Builder msg(String msg);

        @JsonProperty("link")
        public abstract Builder link(String link);

        /**
         * There is no create factory, so code must set msg and link on builder() itself;
         * AutoValue's build() rejects a builder on which either was never set.
         */
        public abstract ResponsePayPalOrderLink build();
    }

    // endregion
}
