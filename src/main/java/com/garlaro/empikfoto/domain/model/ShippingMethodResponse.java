/*
 * Wraps a list of shipping options together with the id of the default option, filled by Jackson
 * through the AutoValue builder. Both values are @Nullable, so a response lacking either key gives
 * null rather than an empty list or a zero id.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_ShippingMethodResponse.Builder.class)
public abstract class ShippingMethodResponse implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_ShippingMethodResponse.Builder();
    }

    /**
     * No check here ties this id to the id() of any element in shippingMethods().
     */
    @Nullable
    @JsonProperty("defaultShippingMethodId")
    public abstract Integer defaultShippingMethodId();

    @Nullable
    @JsonProperty("shippingMethods")
    public abstract List<ShippingMethod> shippingMethods();

    @AutoValue.Builder
    public abstract static class Builder {

        @JsonProperty("defaultShippingMethodId")
        public abstract Builder defaultShippingMethodId(@Nullable Integer shippingMethodId);

        @JsonProperty("shippingMethods")
        public abstract Builder shippingMethods(@Nullable List<ShippingMethod> shippingMethods);

        public abstract ShippingMethodResponse build();

    }

}
