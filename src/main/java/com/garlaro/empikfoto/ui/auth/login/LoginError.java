/*
 * Error value holding one msg string. Jackson reads it through the Builder named in
 * @JsonDeserialize, and Android can pass it in a Parcel.
 */
package com.garlaro.empikfoto.ui.auth.login;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_LoginError.Builder.class)
public abstract class LoginError implements Parcelable
{
    @JsonProperty("msg")
    public abstract String msg();

    /**
     * Returns a new, empty builder; build throws until msg is set.
     */
    public static Builder builder()
    {
        return new $AutoValue_LoginError.Builder();
    }

    public static abstract class Builder
    {
        @JsonProperty("msg")
        public abstract Builder msg(String msg);

        public abstract LoginError build();
    }
}
