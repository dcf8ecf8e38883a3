/*
 * Immutable promo code with its display text and expiry time, read from JSON by Jackson through
 * the AutoValue builder; Product carries one as an optional field.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
@JsonDeserialize(builder = AutoValue_PromoCode.Builder.class)
public abstract class PromoCode implements Parcelable {

    @JsonProperty("code")
    public abstract String code();

    @JsonProperty("text")
    public abstract String text();


    /**
     * Parsed from a string in the given pattern; no time zone is set, so Jackson's default zone
     * applies. The same format is repeated on the builder setter, which is what deserialisation
     * goes through, so both patterns must stay equal.
     */
    @JsonProperty("expire")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    public abstract Date expire();

    public static PromoCode create(String code, String text, Date expire) {
        return PromoCode.builder()
                .code(code)
                .text(text)
                .expire(expire)
                .build();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract PromoCode build();

        @JsonProperty("code")
        abstract public Builder code(String code);

        @JsonProperty("text")
        abstract public Builder text(String text);

        @JsonProperty("expire")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
        abstract public Builder expire(Date expire);
    }


    public static Builder builder() {
        return new AutoValue_PromoCode.Builder();
    }
}
