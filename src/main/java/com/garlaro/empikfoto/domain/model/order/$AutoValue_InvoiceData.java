/*
 * Holds billing party details as an immutable value of eleven optional fields: ten Strings and one
 * Boolean. Nothing in the constructor or the Builder validates or requires any field, so every
 * field may be null and is kept exactly as given. Jackson writes each field under a snake_case
 * key, equals compares all eleven fields in a null-safe way, and hashCode folds them in
 * declaration order, with 0 for each null.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_InvoiceData extends InvoiceData {

  private final String nip;

  private final String companyName;

  private final String name;

  private final String surname;

  private final String street;

  /**
   * Boolean rather than boolean, so it can be true, false or null for unset. Unboxing a null value
   * into a primitive boolean throws NullPointerException.
   */
  private final Boolean electronicInvoice;

  /**
   * The house and flat numbers are kept as text, so values such as ones with letters or leading
   * zeros pass through unchanged.
   */
  private final String streetNum;

  private final String flatNum;

  private final String postalCode;

  private final String city;

  private final String country;

  $AutoValue_InvoiceData(
      String nip,
      String companyName,
      String name,
      String surname,
      String street,
      Boolean electronicInvoice,
      String streetNum,
      String flatNum,
      String postalCode,
      String city,
      String country) {
    // All eleven values are assigned exactly as given, with no null or format checks. An object in
    // which every field is null is allowed.
    this.nip = nip;
    this.companyName = companyName;
    this.name = name;
    this.surname = surname;
    this.street = street;
    this.electronicInvoice = electronicInvoice;
    this.streetNum = streetNum;
    this.flatNum = flatNum;
    this.postalCode = postalCode;
    this.city = city;
    this.country = country;
  }

  /**
   * Jackson reads these annotated accessors when writing the object. Under its default settings, a
   * null field is still written, as its key with a null value.
   */
  @JsonProperty("nip")
  @Override
  public String nip() {
    return nip;
  }

  @JsonProperty("company_name")
  @Override
  public String companyName() {
    return companyName;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("surname")
  @Override
  public String surname() {
    return surname;
  }

  @JsonProperty("street")
  @Override
  public String street() {
    return street;
  }

  @JsonProperty("electronic_invoice")
  @Override
  public Boolean electronicInvoice() {
    return electronicInvoice;
  }

  @JsonProperty("street_num")
  @Override
  public String streetNum() {
    return streetNum;
  }

  @JsonProperty("flat_num")
  @Override
  public String flatNum() {
    return flatNum;
  }

  @JsonProperty("postal_code")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @JsonProperty("city")
  @Override
  public String city() {
    return city;
  }

  @JsonProperty("country")
  @Override
  public String country() {
    return country;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as the text null. In this output, a null field and
    // a field holding the string "null" therefore look the same.
    return "InvoiceData{"
        + "nip=" + nip + ", "
        + "companyName=" + companyName + ", "
        + "name=" + name + ", "
        + "surname=" + surname + ", "
        + "street=" + street + ", "
        + "electronicInvoice=" + electronicInvoice + ", "
        + "streetNum=" + streetNum + ", "
        + "flatNum=" + flatNum + ", "
        + "postalCode=" + postalCode + ", "
        + "city=" + city + ", "
        + "country=" + country
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InvoiceData) {
      InvoiceData that = (InvoiceData) o;
      // Each comparison is null-safe: two nulls match, but null never matches any string,
      // including the empty string, and String comparison is case-sensitive. All eleven fields
      // must match for the objects to be equal.
      return ((this.nip == null) ? (that.nip() == null) : this.nip.equals(that.nip()))
           && ((this.companyName == null) ? (that.companyName() == null) : this.companyName.equals(that.companyName()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.surname == null) ? (that.surname() == null) : this.surname.equals(that.surname()))
           && ((this.street == null) ? (that.street() == null) : this.street.equals(that.street()))
           && ((this.electronicInvoice == null) ? (that.electronicInvoice() == null) : this.electronicInvoice.equals(that.electronicInvoice()))
           && ((this.streetNum == null) ? (that.streetNum() == null) : this.streetNum.equals(that.streetNum()))
           && ((this.flatNum == null) ? (that.flatNum() == null) : this.flatNum.equals(that.flatNum()))
           && ((this.postalCode == null) ? (that.postalCode() == null) : this.postalCode.equals(that.postalCode()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field contributes 0. For example, if only nip is set, to a string whose hash is 0,
    // the result equals that of an all-null InvoiceData, because both XOR a 0 at every step.
    int h = 1;
    h *= 1000003;
    h ^= (nip == null) ? 0 : this.nip.hashCode();
    h *= 1000003;
    h ^= (companyName == null) ? 0 : this.companyName.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (surname == null) ? 0 : this.surname.hashCode();
    h *= 1000003;
    h ^= (street == null) ? 0 : this.street.hashCode();
    h *= 1000003;
    h ^= (electronicInvoice == null) ? 0 : this.electronicInvoice.hashCode();
    h *= 1000003;
    h ^= (streetNum == null) ? 0 : this.streetNum.hashCode();
    h *= 1000003;
    h ^= (flatNum == null) ? 0 : this.flatNum.hashCode();
    h *= 1000003;
    h ^= (postalCode == null) ? 0 : this.postalCode.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    return h;
  }

  /**
   * No field is required, so build can be called before any setter. The result then has all eleven
   * fields null.
   */
  static final class Builder extends InvoiceData.Builder {
    private String nip;
    private String companyName;
    private String name;
    private String surname;
    private String street;
    private Boolean electronicInvoice;
    private String streetNum;
    private String flatNum;
    private String postalCode;
    private String city;
    private String country;
    /**
     * The setters accept null, so a value set earlier can be cleared again. The last call for a
     * field wins.
     */
    @Override
    public InvoiceData.Builder nip(String nip) {
      this.nip = nip;
      return this;
    }
    @Override
    public InvoiceData.Builder companyName(String companyName) {
      this.companyName = companyName;
      return this;
    }
    @Override
    public InvoiceData.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public InvoiceData.Builder surname(String surname) {
      this.surname = surname;
      return this;
    }
    @Override
    public InvoiceData.Builder street(String street) {
      this.street = street;
      return this;
    }
    @Override
    public InvoiceData.Builder electronicInvoice(Boolean electronicInvoice) {
      this.electronicInvoice = electronicInvoice;
      return this;
    }
    @Override
    public InvoiceData.Builder streetNum(String streetNum) {
      this.streetNum = streetNum;
      return this;
    }
    @Override
    public InvoiceData.Builder flatNum(String flatNum) {
      this.flatNum = flatNum;
      return this;
    }
    @Override
    public InvoiceData.Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public InvoiceData.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public InvoiceData.Builder country(String country) {
      this.country = country;
      return this;
    }
    @Override
    public InvoiceData build() {
      // Each call builds a new object from the builder's current values, so the builder can be
      // changed and built again without altering objects returned earlier.
      return new AutoValue_InvoiceData(
          this.nip,
          this.companyName,
          this.name,
          this.surname,
          this.street,
          this.electronicInvoice,
          this.streetNum,
          this.flatNum,
          this.postalCode,
          this.city,
          this.country);
    }
  }

}
