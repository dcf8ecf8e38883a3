/*
 * Immutable error reply holding a numeric code and a message. Jackson reads it from JSON through
 * the builder named in the deserialize annotation, matching the keys error_code and msg on the
 * builder setters. It is Parcelable, so it can be passed between Android components.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_OrderError.Builder.class)
public abstract class OrderError implements Parcelable {

    @JsonProperty("error_code") public abstract Integer errorCode();
    @JsonProperty("msg") public abstract String msg();


    @AutoValue.Builder
    public static abstract class Builder {
        @JsonProperty("error_code") public abstract Builder errorCode(Integer errorCode);
        @JsonProperty("msg") public abstract Builder msg(String msg);

        public abstract OrderError build();
    }

    /**
     * Returns an empty builder; both errorCode and msg must be set before build.
     */
    public static Builder builder(){
        return new $AutoValue_OrderError.Builder();
    }
}
