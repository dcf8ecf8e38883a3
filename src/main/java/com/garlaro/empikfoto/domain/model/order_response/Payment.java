/*
 * Describes how an order is paid: a type string and a link string. It is read from JSON through
 * the Builder named in @JsonDeserialize and passed between Android components as a Parcelable
 * whose Parcel form allows a null link.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_Payment.Builder.class)
public abstract class Payment implements Parcelable {

    @JsonProperty("type")
    public abstract String type();

    @JsonProperty("link")
    public abstract String link();

    public static Builder builder() {
        return new $AutoValue_Payment.Builder();
    }

    public abstract static class Builder {
        @JsonProperty("type")
        public abstract Builder type(String type);

        @JsonProperty("link")
        public abstract Builder link(String link);

        public abstract Payment build();
    }

}
