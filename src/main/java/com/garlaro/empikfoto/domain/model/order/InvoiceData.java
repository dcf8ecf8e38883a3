/*
 * Billing details: nip, company name, first name and surname, street address, postal code, city,
 * country and an electronic-invoice flag. Jackson builds instances through the Builder using
 * snake_case keys. One create() takes every field. The other copies an existing instance field by
 * field while substituting the country, because instances are immutable and cannot be changed in
 * place.
 */
package com.garlaro.empikfoto.domain.model.order;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_InvoiceData.Builder.class)
public abstract class InvoiceData implements Parcelable {

    @JsonProperty("nip")
    public abstract String nip();

    @JsonProperty("company_name")
    public abstract String companyName();

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("surname")
    public abstract String surname();

    @JsonProperty("street")
    public abstract String street();

    @JsonProperty("street_num")
    public abstract String streetNum();

    @Nullable
    @JsonProperty("flat_num")
    public abstract String flatNum();

    @JsonProperty("postal_code")
    public abstract String postalCode();

    @JsonProperty("city")
    public abstract String city();

    @JsonProperty("country")
    public abstract String country();

    /**
     * Boxed Boolean that must be set explicitly. There is no default of false for a missing value.
     */
    @JsonProperty("electronic_invoice")
    public abstract Boolean electronicInvoice();

    /**
     * Parameters are positional and ten of them are Strings, so swapping two String arguments
     * compiles but stores values in the wrong fields.
     */
    public static InvoiceData create(String nip, String companyName, String name, String surname, String street, String streetNum, String flatNum, String postalCode, String city, String country, Boolean electronicInvoice) {
        return builder()
                .nip(nip)
                .companyName(companyName)
                .name(name)
                .surname(surname)
                .street(street)
                .streetNum(streetNum)
                .flatNum(flatNum)
                .postalCode(postalCode)
                .city(city)
                .country(country)
                .electronicInvoice(electronicInvoice)
                .build();
    }

    /**
     * Copies every field from invoiceData except country, which becomes registrationCountry. For
     * example, source country "A" with registrationCountry "B" gives a copy identical apart from
     * country "B". The source instance is not modified.
     */
    public static InvoiceData create(InvoiceData invoiceData, String registrationCountry) {
        return builder()
                .nip(invoiceData.nip())
                .companyName(invoiceData.companyName())
                .name(invoiceData.name())
                .surname(invoiceData.surname())
                .street(invoiceData.street())
                .streetNum(invoiceData.streetNum())
                .flatNum(invoiceData.flatNum())
                .postalCode(invoiceData.postalCode())
                .city(invoiceData.city())
                .country(registrationCountry)
                .electronicInvoice(invoiceData.electronicInvoice())
                .build();
    }


    /**
     * Each call returns a fresh, empty builder, so no state leaks between instances built from it.
     */
    public static Builder builder() {
        return new $AutoValue_InvoiceData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * Each setter's JSON key matches its accessor's key, so the same JSON shape round-trips
         * through the accessors and this builder.
         */
        @Nullable
        @JsonProperty("nip")
        public abstract Builder nip(String nip);

        @Nullable
        @JsonProperty("company_name")
        public abstract Builder companyName(String companyName);

        @Nullable
        @JsonProperty("name")
        public abstract Builder name(String name);

        @Nullable
        @JsonProperty("surname")
        public abstract Builder surname(String surname);

        @Nullable
        @JsonProperty("street")
        public abstract Builder street(String street);

        @Nullable
        @JsonProperty("street_num")
        public abstract Builder streetNum(String streetNum);

        @Nullable
        @JsonProperty("flat_num")
        public abstract Builder flatNum(String flatNum);

        @Nullable
        @JsonProperty("postal_code")
        public abstract Builder postalCode(String postalCode);

        @Nullable
        @JsonProperty("city")
        public abstract Builder city(String city);

        @Nullable
        @JsonProperty("country")
        public abstract Builder country(String country);

        @Nullable
        @JsonProperty("electronic_invoice")
        public abstract Builder electronicInvoice(Boolean electronicInvoice);

        public abstract InvoiceData build();
    }

}
