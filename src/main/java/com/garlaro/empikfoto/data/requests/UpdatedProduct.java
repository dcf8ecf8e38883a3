/*
 * Defines the public contract for an updated product identified only by its id. create() and
 * Jackson deserialization both go through the builder from builder(), and the concrete Parcel code
 * is in AutoValue_UpdatedProduct.
 */
package com.garlaro.empikfoto.data.requests;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Deserialized through the builder; its setter carries the same "id" key as the accessor.
 */
@JsonDeserialize(builder = $AutoValue_UpdatedProduct.Builder.class)
public abstract class UpdatedProduct implements Parcelable{

    @JsonProperty("id")
    public abstract Integer id();

    public static abstract class Builder {
        @JsonProperty("id")
        public abstract Builder id(Integer id);

        public abstract UpdatedProduct build();
    }

    /**
     * Each call returns a new builder, so separate callers never share builder state.
     */
    public static Builder builder(){
        return new $AutoValue_UpdatedProduct.Builder();
    }

    public static UpdatedProduct create(Integer id){
        return builder()
                .id(id)
                .build();
    }
}
