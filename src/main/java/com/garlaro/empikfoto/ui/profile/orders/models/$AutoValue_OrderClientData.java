/*
 * Immutable holder of an order's customer name, surname and phone number, built either directly by
 * the concrete subclass or through the nested Builder. Both paths reject null values. Equality
 * compares the three strings. The Jackson annotations map the accessors to the JSON keys name,
 * surname and phone_number.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Customer data of an order; name, surname and phone number are all required.
 */
abstract class $AutoValue_OrderClientData extends OrderClientData {

  private final String name;
  private final String surname;
  private final String phoneNumber;

  $AutoValue_OrderClientData(
      String name,
      String surname,
      String phoneNumber) {
    // Null checks run one field at a time, so the first null argument, in the order name, surname,
    // phone number, decides the message.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (surname == null) {
      throw new NullPointerException("Null surname");
    }
    this.surname = surname;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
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

  @JsonProperty(value = "phone_number")
  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String toString() {
    return "OrderClientData{"
        + "name=" + name + ", "
        + "surname=" + surname + ", "
        + "phoneNumber=" + phoneNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract type's accessors, so any OrderClientData with the same three
    // strings is equal, whatever its concrete class.
    if (o instanceof OrderClientData) {
      OrderClientData that = (OrderClientData) o;
      return (this.name.equals(that.name()))
           && (this.surname.equals(that.surname()))
           && (this.phoneNumber.equals(that.phoneNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and XORs in the next field's hash, and int overflow wraps.
    // With a name of "A" (hash 65), the value after the first XOR is 1000003 ^ 65 = 999938.
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.surname.hashCode();
    h$ *= 1000003;
    h$ ^= this.phoneNumber.hashCode();
    return h$;
  }

  static final class Builder extends OrderClientData.Builder {
    private String name;
    private String surname;
    private String phoneNumber;
    Builder() {
    }
    @Override
    public OrderClientData.Builder name(String name) {
      // Setters refuse null at once, so a null never reaches build.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public OrderClientData.Builder surname(String surname) {
      if (surname == null) {
        throw new NullPointerException("Null surname");
      }
      this.surname = surname;
      return this;
    }
    @Override
    public OrderClientData.Builder phoneNumber(String phoneNumber) {
      if (phoneNumber == null) {
        throw new NullPointerException("Null phoneNumber");
      }
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public OrderClientData build() {
      // Collects every unset property before failing; with only name set, the message is "Missing
      // required properties: surname phoneNumber".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.surname == null) {
        missing += " surname";
      }
      if (this.phoneNumber == null) {
        missing += " phoneNumber";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderClientData(
          this.name,
          this.surname,
          this.phoneNumber);
    }
  }

}
