/*
 * Immutable product type read from JSON by Jackson through the AutoValue builder and passed around
 * as a Parcelable. It names the type (brand, model, display and short names), links it to a
 * category through categoryId and carries an image, a description and an optional sort key. sortID
 * is the only nullable property; every other key must be present for build() to succeed.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;

@AutoValue
@JsonDeserialize(builder = AutoValue_ProductType.Builder.class)
public abstract class ProductType implements Parcelable {

    @JsonProperty("id")
    public abstract int id();

    /**
     * Primitive int bound to "categoryId"; still required, because AutoValue tracks whether it was
     * set rather than accepting a default 0.
     */
    @JsonProperty("categoryId")
    public abstract int categoryId();

    @JsonProperty("brandName")
    public abstract String brandName();

    @JsonProperty("modelName")
    public abstract String modelName();

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("description")
    public abstract String description();

    @JsonProperty("image")
    public abstract String image();

    @JsonProperty("shortName")
    public abstract String shortName();

    /**
     * A list rather than a single string, and required; an empty JSON array is accepted.
     */
    @JsonProperty("modelSystemName")
    public abstract ArrayList<String> modelSystemName();

    @JsonProperty("item_name")
    public abstract String itemName();

    /**
     * Nullable, so sorting by it must handle a missing value before unboxing.
     */
    @JsonProperty("sortID")
    @Nullable
    public abstract Integer sortID();

    @AutoValue.Builder
    public static abstract class Builder {
        abstract public ProductType build();

        @JsonProperty("id")
        abstract public Builder id(int id);

        @JsonProperty("categoryId")
        abstract public Builder categoryId(int categoryId);

        @JsonProperty("brandName")
        abstract public Builder brandName(String name);

        @JsonProperty("modelName")
        abstract public Builder modelName(String name);

        @JsonProperty("name")
        abstract public Builder name(String name);

        @JsonProperty("description")
        abstract public Builder description(String description);

        @JsonProperty("image")
        abstract public Builder image(String image);

        @JsonProperty("shortName")
        abstract public Builder shortName(String shortName);

        @JsonProperty("modelSystemName")
        abstract public Builder modelSystemName(ArrayList<String> modelSystemName);

        @JsonProperty("item_name")
        abstract public Builder itemName(String itemName);

        @JsonProperty("sortID")
        abstract public Builder sortID(Integer sortID);
    }

    public static Builder builder() {
        return new AutoValue_ProductType.Builder();
    }
}
