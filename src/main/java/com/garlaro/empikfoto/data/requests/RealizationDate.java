/*
 * Defines the public contract for a realization date entry: id and date accessors plus a builder
 * sharing the keys "id" and "date", which Jackson uses through $AutoValue_RealizationDate.Builder.
 * create() chains the setters and build(), so a null in either argument throws
 * NullPointerException.
 */
package com.garlaro.empikfoto.data.requests;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_RealizationDate.Builder.class)
public abstract class RealizationDate implements Parcelable{

    @JsonProperty("id")
    public abstract Integer id();

    @JsonProperty("date")
    public abstract String date();

    public static abstract class Builder {
        @JsonProperty("id")
        public abstract Builder id(Integer id);

        @JsonProperty("date")
        public abstract Builder date(String date);

        public abstract RealizationDate build();
    }

    /**
     * Returns a fresh builder on every call, with both fields unset until the setters run.
     */
    public static Builder builder(){
        return new $AutoValue_RealizationDate.Builder();
    }

    public static RealizationDate create(Integer id, String date){
        return builder()
                .id(id)
                .date(date)
                .build();
    }
}
