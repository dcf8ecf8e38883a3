/*
 * Implements an order address as an immutable value whose twelve properties may each be absent. It
 * stores them, names their JSON keys, and compares and hashes them field by field. Its Builder
 * fills them in any order and any subset, and build returns an AutoValue_Address, which extends
 * this class.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Every property may be null: a point delivery sends only the name, phone and country code.
 */
abstract class $AutoValue_Address extends Address {

  /**
   * id is a boxed Integer, so an address without an id can hold null here.
   */
  private final Integer id;

  private final String name;

  private final String surname;

  private final String street;

  private final String streetNum;

  private final String flatNum;

  private final String postalCode;

  private final String city;

  private final String country;

  private final String countryCode;

  /**
   * The phone is kept in two parts, phoneZoneNumber and phoneNumber, each with its own JSON key
   * and each compared separately in equals.
   */
  private final String phoneZoneNumber;

  private final String phoneNumber;

  /**
   * No property is checked, so any mix of nulls is accepted and kept as given.
   */
  $AutoValue_Address(
      Integer id,
      String name,
      String surname,
      String street,
      String streetNum,
      String flatNum,
      String postalCode,
      String city,
      String country,
      String countryCode,
      String phoneZoneNumber,
      String phoneNumber) {
    this.id = id;
    this.name = name;
    this.surname = surname;
    this.street = street;
    this.streetNum = streetNum;
    this.flatNum = flatNum;
    this.postalCode = postalCode;
    this.city = city;
    this.country = country;
    this.countryCode = countryCode;
    this.phoneZoneNumber = phoneZoneNumber;
    this.phoneNumber = phoneNumber;
  }

  /**
   * Each accessor names its JSON key, and multi-word properties use snake case, so streetNum maps
   * to street_num and phoneZoneNumber maps to phone_zone_number.
   */
  @JsonProperty(value = "id")
  @Override
  public Integer id() {
    return id;
  }

  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty(value = "surname")
  @Override
  public String surname() {
    return surname;
  }

  @JsonProperty(value = "street")
  @Override
  public String street() {
    return street;
  }

  @JsonProperty(value = "street_num")
  @Override
  public String streetNum() {
    return streetNum;
  }

  @JsonProperty(value = "flat_num")
  @Override
  public String flatNum() {
    return flatNum;
  }

  @JsonProperty(value = "postal_code")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @JsonProperty(value = "city")
  @Override
  public String city() {
    return city;
  }

  @JsonProperty(value = "country")
  @Override
  public String country() {
    return country;
  }

  /**
   * country and countryCode are stored independently; nothing here keeps them consistent with each
   * other.
   */
  @JsonProperty(value = "country_code")
  @Override
  public String countryCode() {
    return countryCode;
  }

  @JsonProperty(value = "phone_zone_number")
  @Override
  public String phoneZoneNumber() {
    return phoneZoneNumber;
  }

  @JsonProperty(value = "phone_number")
  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  /**
   * Null properties print as null through string concatenation, for example Address{id=null,
   * name=A, ...}.
   */
  @Override
  public String toString() {
    return "Address{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "surname=" + surname + ", "
        + "street=" + street + ", "
        + "streetNum=" + streetNum + ", "
        + "flatNum=" + flatNum + ", "
        + "postalCode=" + postalCode + ", "
        + "city=" + city + ", "
        + "country=" + country + ", "
        + "countryCode=" + countryCode + ", "
        + "phoneZoneNumber=" + phoneZoneNumber + ", "
        + "phoneNumber=" + phoneNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Address, read through its accessors, so equality holds across subclasses that
    // carry the same twelve values.
    if (o instanceof Address) {
      Address that = (Address) o;
      // Each property is compared null-safely: two nulls match, a null and a value do not, and
      // otherwise equals decides. For example, flatNum null against flatNum "3" makes the whole
      // result false.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.surname == null) ? (that.surname() == null) : this.surname.equals(that.surname()))
           && ((this.street == null) ? (that.street() == null) : this.street.equals(that.street()))
           && ((this.streetNum == null) ? (that.streetNum() == null) : this.streetNum.equals(that.streetNum()))
           && ((this.flatNum == null) ? (that.flatNum() == null) : this.flatNum.equals(that.flatNum()))
           && ((this.postalCode == null) ? (that.postalCode() == null) : this.postalCode.equals(that.postalCode()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.countryCode == null) ? (that.countryCode() == null) : this.countryCode.equals(that.countryCode()))
           && ((this.phoneZoneNumber == null) ? (that.phoneZoneNumber() == null) : this.phoneZoneNumber.equals(that.phoneZoneNumber()))
           && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the twelve fields in declaration order, multiplying by 1000003 and XOR-ing in each
    // hash, with a null adding 0; the int product simply wraps on overflow.
    int h = 1;
    h *= 1000003;
    // Because a null field contributes 0, an address with every field null still gets a fixed
    // hash: 1 multiplied by 1000003 twelve times, wrapped to int.
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (surname == null) ? 0 : this.surname.hashCode();
    h *= 1000003;
    h ^= (street == null) ? 0 : this.street.hashCode();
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
    h *= 1000003;
    h ^= (countryCode == null) ? 0 : this.countryCode.hashCode();
    h *= 1000003;
    h ^= (phoneZoneNumber == null) ? 0 : this.phoneZoneNumber.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    return h;
  }

  /**
   * Nothing is required: setters accept null, may be called repeatedly with the last value
   * winning, and unset properties reach build as null.
   */
  static final class Builder extends Address.Builder {
    private Integer id;
    private String name;
    private String surname;
    private String street;
    private String streetNum;
    private String flatNum;
    private String postalCode;
    private String city;
    private String country;
    private String countryCode;
    private String phoneZoneNumber;
    private String phoneNumber;
    Builder() {
    }
    @Override
    public Address.Builder id(Integer id) {
      // Assigns without a null check, so id(null) clears an id that was set earlier.
      this.id = id;
      return this;
    }
    @Override
    public Address.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Address.Builder surname(String surname) {
      this.surname = surname;
      return this;
    }
    @Override
    public Address.Builder street(String street) {
      this.street = street;
      return this;
    }
    @Override
    public Address.Builder streetNum(String streetNum) {
      this.streetNum = streetNum;
      return this;
    }
    @Override
    public Address.Builder flatNum(String flatNum) {
      this.flatNum = flatNum;
      return this;
    }
    @Override
    public Address.Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public Address.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Address.Builder country(String country) {
      this.country = country;
      return this;
    }
    @Override
    public Address.Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public Address.Builder phoneZoneNumber(String phoneZoneNumber) {
      this.phoneZoneNumber = phoneZoneNumber;
      return this;
    }
    @Override
    public Address.Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    /**
     * Performs no checks of its own; each call passes the current fields, in constructor order, to
     * a new AutoValue_Address, so the builder stays usable afterwards.
     */
    @Override
    public Address build() {
      return new AutoValue_Address(
          this.id,
          this.name,
          this.surname,
          this.street,
          this.streetNum,
          this.flatNum,
          this.postalCode,
          this.city,
          this.country,
          this.countryCode,
          this.phoneZoneNumber,
          this.phoneNumber);
    }
  }

}
