/*
 * Describes the response to creating an order: a message, a status flag and the Order that was
 * created. Jackson builds it from JSON through the Builder named in @JsonDeserialize. It sends
 * each key to the builder method with the matching @JsonProperty and then calls build(). Code can
 * take the same path through builder().
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_CreateOrderResponse.Builder.class)
public abstract class CreateOrderResponse implements Parcelable {

    @JsonProperty("msg")
    public abstract String msg();

    @JsonProperty("status")
    public abstract Boolean status();

    @JsonProperty("order")
    public abstract Order order();

    public static Builder builder() {
        return new $AutoValue_CreateOrderResponse.Builder();
    }

    public abstract static class Builder {
        @JsonProperty("msg")
        public abstract Builder msg(String msg);

        @JsonProperty("status")
        public abstract Builder status(Boolean status);

        @JsonProperty("order")
        public abstract Builder order(Order order);

        public abstract CreateOrderResponse build();
    }

}
