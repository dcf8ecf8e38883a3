/*
 * Holds a client id and secret read from the JSON keys client_id and client_secret. Jackson fills
 * the Builder named in @JsonDeserialize, matching keys through @JsonProperty on the builder
 * methods, and build() returns the finished Parcelable instance.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_Credentials.Builder.class)
public abstract class Credentials implements Parcelable {

    @JsonProperty("client_id")
    public abstract String clientId();

    @JsonProperty("client_secret")
    public abstract String clientSecret();

    public static Builder builder() {
        return new $AutoValue_Credentials.Builder();
    }

    public abstract static class Builder {
        @JsonProperty("client_id")
        public abstract Builder clientId(String clientId);

        @JsonProperty("client_secret")
        public abstract Builder clientSecret(String clientSecret);

        public abstract Credentials build();
    }
}
