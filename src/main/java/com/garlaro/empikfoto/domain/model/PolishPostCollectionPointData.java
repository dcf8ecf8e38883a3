/*
 * Immutable record of one postal collection point, read from JSON by Jackson through the
 * AutoValue-generated builder and passed between Android components as a Parcelable. Each JSON key
 * is bound twice, on the accessor and on the matching builder setter, so the two annotations must
 * name the same key. No property is marked nullable, so a key missing from the JSON leaves its
 * property unset and build() fails. cityNormalised and postalCodeNormalised derive comparison
 * forms of two stored fields, and create builds an instance from positional arguments.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;

@AutoValue
@JsonDeserialize(builder = AutoValue_PolishPostCollectionPointData.Builder.class)
public abstract class PolishPostCollectionPointData implements Parcelable {

    @JsonProperty("id")
    public abstract Integer id();
    @JsonProperty("name")
    public abstract String name();
    @JsonProperty("street")
    public abstract String street();
    @JsonProperty("city")
    public abstract String city();
    @JsonProperty("lat")
    public abstract Double lat();
    @JsonProperty("lon")
    public abstract Double lon();
    @JsonProperty("phone")
    public abstract ArrayList<String> phone();
    @JsonProperty("postal_code")
    public abstract String postalCode();
    @JsonProperty("working_hours")
    public abstract String workingHours();
    @JsonProperty("type")
    public abstract String type();

    /**
     * Runs city() through Utils.normalizeText and then lowercases what it returns; the value is
     * derived again on each call and is not stored.
     */
    public String cityNormalised(){
        return Utils.normalizeText(city()).toLowerCase();
    }

    public String postalCodeNormalised(){
        return Utils.normalizePostalCode(postalCode());
    }

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * Marked as Jackson's creator, so Jackson calls it once every key present in the JSON has
         * been passed to the setters below; any property still unset makes it throw.
         */
        @JsonCreator
        abstract public PolishPostCollectionPointData build();

        @JsonProperty("id")
        abstract public Builder id(Integer pointId);

        @JsonProperty("name")
        abstract public Builder name(String name);

        @JsonProperty("street")
        abstract public Builder street(String street);

        @JsonProperty("city")
        abstract public Builder city(String cityCode);

        @JsonProperty("lat")
        abstract public Builder lat(Double latitude);

        @JsonProperty("lon")
        abstract public Builder lon(Double longitude);

        @JsonProperty("phone")
        abstract public Builder phone(ArrayList<String> phone);

        @JsonProperty("postal_code")
        abstract public Builder postalCode(String postalCode);

        @JsonProperty("working_hours")
        abstract public Builder workingHours(String workingHours);

        @JsonProperty("type")
        abstract public Builder type(String type);
    }

    /**
     * Arguments follow the declared property order, with latitude before longitude; passing null
     * for any of them fails in the builder because no property is nullable.
     */
    public static PolishPostCollectionPointData create(Integer pointId, String name, String street, String city
            , Double latitude, Double longitude, ArrayList<String> phone, String postalCode , String workingHours, String type){

        return PolishPostCollectionPointData.builder()
                .id(pointId)
                .name(name)
                .street(street)
                .city(city)
                .lat(latitude)
                .lon(longitude)
                .phone(phone)
                .postalCode(postalCode)
                .workingHours(workingHours)
                .type(type)
                .build();
    }

    public static Builder builder() { return new AutoValue_PolishPostCollectionPointData.Builder(); }
}
