/*
 * Immutable payment failure reply that carries only a message string. It is read from the JSON key
 * msg through the builder that the deserialize annotation names.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PaymentError.Builder.class)
public abstract class PaymentError implements Parcelable {

    @JsonProperty("msg") public abstract String msg();


    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("msg") public abstract Builder msg(String msg);

        public abstract PaymentError build();
    }

    /**
     * Entry point for building by hand; msg must be set before build.
     */
    public static Builder builder(){
        return new $AutoValue_PaymentError.Builder();
    }
}
