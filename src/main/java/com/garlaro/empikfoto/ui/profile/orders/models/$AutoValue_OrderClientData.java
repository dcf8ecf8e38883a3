package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Order client data as the server returns it; every property may be null.
 */
abstract class $AutoValue_OrderClientData extends OrderClientData {

  private final String name;

  private final String surname;

  private final String phoneNumber;

  $AutoValue_OrderClientData(
      String name,
      String surname,
      String phoneNumber) {
    this.name = name;
    this.surname = surname;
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
    if (o instanceof OrderClientData) {
      OrderClientData that = (OrderClientData) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.surname == null) ? (that.surname() == null) : this.surname.equals(that.surname()))
           && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (surname == null) ? 0 : this.surname.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    return h;
  }

  static final class Builder extends OrderClientData.Builder {
    private String name;
    private String surname;
    private String phoneNumber;
    Builder() {
    }
    @Override
    public OrderClientData.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public OrderClientData.Builder surname(String surname) {
      this.surname = surname;
      return this;
    }
    @Override
    public OrderClientData.Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public OrderClientData build() {
      return new AutoValue_OrderClientData(
          this.name,
          this.surname,
          this.phoneNumber);
    }
  }

}
