/*
 * Defines the Address value type and its Builder, binding each field to a snake_case JSON key in
 * two places: on the accessor, which is used for serialization, and on the builder setter, which
 * is used for deserialization. Jackson builds instances through the concrete
 * $AutoValue_Address.Builder named in the annotation, calling the annotated setters and then
 * build(). Both create factories wrap the same builder: one takes twelve loose values, and the
 * other copies an existing address with a new country.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_Address.Builder.class)
public abstract class Address implements Parcelable {

    /**
     * The parameter order differs from the builder chain. countryCode is the fourth argument,
     * between surname and street, so positional callers must follow this signature rather than the
     * field order below.
     */
    public static Address create(Integer id, String name, String surname, String countryCode, String street, String streetNum, String flatNum,
                                 String postalCode, String city, String phoneNumber, String phoneZoneNumber, String country) {
        return builder()
                .id(id)
                .name(name)
                .surname(surname)
                .street(street)
                .streetNum(streetNum)
                .flatNum(flatNum)
                .postalCode(postalCode)
                .city(city)
                .countryCode(countryCode)
                .phoneNumber(phoneNumber)
                .phoneZoneNumber(phoneZoneNumber)
                .country(country)
                .build();
    }

    /**
     * Copies the other eleven fields from address and replaces only country. For example, an
     * address with country null plus the string "PL" yields an address with the same id, name and
     * other fields but country "PL". A null address throws NullPointerException at address.id().
     */
    public static Address create(Address address, String country) {
        return builder()
                .id(address.id())
                .name(address.name())
                .surname(address.surname())
                .street(address.street())
                .streetNum(address.streetNum())
                .flatNum(address.flatNum())
                .postalCode(address.postalCode())
                .city(address.city())
                .phoneNumber(address.phoneNumber())
                .countryCode(address.countryCode())
                .phoneZoneNumber(address.phoneZoneNumber())
                .country(country)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_Address.Builder();
    }

    /**
     * Each setter's JSON key must equal the key on the matching accessor below. Otherwise a
     * serialized Address would not read back into the same values.
     */
    public abstract static class Builder {
        @JsonProperty("id")
        public abstract Builder id(Integer id);

        @JsonProperty("name")
        public abstract Builder name(String name);

        @JsonProperty("surname")
        public abstract Builder surname(String surname);

        @JsonProperty("street")
        public abstract Builder street(String street);

        @JsonProperty("street_num")
        public abstract Builder streetNum(String streetNum);

        @JsonProperty("flat_num")
        public abstract Builder flatNum(String flatNum);

        @JsonProperty("postal_code")
        public abstract Builder postalCode(String postalCode);

        @JsonProperty("city")
        public abstract Builder city(String city);

        @JsonProperty("country")
        public abstract Builder country(String country);

        @JsonProperty("country_code")
        public abstract Builder countryCode(String countryCode);

        @JsonProperty("phone_zone_number")
        public abstract Builder phoneZoneNumber(String phoneZoneNumber);

        @JsonProperty("phone_number")
        public abstract Builder phoneNumber(String phoneNumber);

        public abstract Address build();
    }

    @JsonProperty("id")
    public abstract Integer id();

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("surname")
    public abstract String surname();

    @JsonProperty("street")
    public abstract String street();

    @JsonProperty("street_num")
    public abstract String streetNum();

    @JsonProperty("flat_num")
    public abstract String flatNum();

    @JsonProperty("postal_code")
    public abstract String postalCode();

    @JsonProperty("city")
    public abstract String city();

    @JsonProperty("country")
    public abstract String country();

    @JsonProperty("country_code")
    public abstract String countryCode();

    @JsonProperty("phone_zone_number")
    public abstract String phoneZoneNumber();

    @JsonProperty("phone_number")
    public abstract String phoneNumber();
}
