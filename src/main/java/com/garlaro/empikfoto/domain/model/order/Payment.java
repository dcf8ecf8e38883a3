/*
 * Immutable payment choice for an order, pairing a payment type with an optional promo code.
 * Callers use create or the builder directly. Jackson fills the same builder from the JSON keys
 * type and promo_code, so both paths produce the same value class.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Payment.Builder.class)
public abstract class Payment implements Parcelable {

    @JsonProperty("type") public abstract String type();
    /**
     * Marked nullable, so create and JSON without promo_code are both accepted; type carries no
     * such marker and must be present.
     */
    @JsonProperty("promo_code") @Nullable public abstract String promoCode();

    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("type") public abstract Builder type(String type);
        @JsonProperty("promo_code") public abstract Builder promoCode(String promoCode);

        public abstract Payment build();
    }

    /**
     * Shortcut over the builder; passing null for promoCode is allowed.
     */
    public static Payment create(String type, String promoCode) {
        return builder().type(type).promoCode(promoCode).build();
    }

    public static Builder builder(){
        return new $AutoValue_Payment.Builder();
    }
}
