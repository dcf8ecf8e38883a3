/*
 * Immutable payment value holding one type string, read from the JSON key "type" by Jackson
 * through the builder named in @JsonDeserialize, or assembled in code with
 * builder().type(...).build().
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Payment.Builder.class)
public abstract class Payment implements Parcelable {
    @JsonProperty("type")
    public abstract String type();

    public static Builder builder() {
        return new $AutoValue_Payment.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @JsonProperty("type")
        public abstract Builder type(String type);

        public abstract Payment build();
    }
}
