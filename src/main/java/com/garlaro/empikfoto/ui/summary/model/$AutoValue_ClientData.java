/*
 * Immutable value holder behind ClientData, with Jackson property names, value equality, a hash
 * and the builder Jackson uses to deserialize. The constructor rejects nulls one field at a time.
 * The builder collects every missing field first and then calls the Parcelable subclass's
 * constructor.
 */
package com.garlaro.empikfoto.ui.summary.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Name, surname and phone are required; the phone prefix may be null.
 */
abstract class $AutoValue_ClientData extends ClientData {

  private final String name;

  private final String surname;

  private final String phone;

  private final String phonePrefix;

  $AutoValue_ClientData(
      String name,
      String surname,
      String phone,
      String phonePrefix) {
    // The fields are checked in order, so only the first null is named; build in the builder
    // reports all missing fields together.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (surname == null) {
      throw new NullPointerException("Null surname");
    }
    this.surname = surname;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    this.phonePrefix = phonePrefix;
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

  @JsonProperty("phone")
  @Override
  public String phone() {
    return phone;
  }

  /**
   * Serialized under the snake-case key phone_prefix, the same key the builder setter reads, so
   * written JSON reads back into the same field.
   */
  @JsonProperty("phone_prefix")
  @Override
  public String phonePrefix() {
    return phonePrefix;
  }

  @Override
  public String toString() {
    return "ClientData{"
         + "name=" + name + ", "
         + "surname=" + surname + ", "
         + "phone=" + phone + ", "
         + "phonePrefix=" + phonePrefix
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientData) {
      ClientData that = (ClientData) o;
      // Compares through the other object's accessors, so any ClientData with the same values is
      // equal; only the prefix may be null on either side.
      return this.name.equals(that.name())
           && this.surname.equals(that.surname())
           && this.phone.equals(that.phone())
           && ((this.phonePrefix == null) ? (that.phonePrefix() == null) : this.phonePrefix.equals(that.phonePrefix()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, in the same field order as equals, with
    // a null prefix adding 0; objects that are equal therefore hash equally.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.surname.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= (phonePrefix == null) ? 0 : this.phonePrefix.hashCode();
    return h;
  }

  /**
   * Mutable and unchecked until build; the setters accept null, which build then reports.
   */
  static final class Builder extends ClientData.Builder {
    private String name;
    private String surname;
    private String phone;
    private String phonePrefix;
    Builder() {
    }
    @Override
    public ClientData.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ClientData.Builder surname(String surname) {
      this.surname = surname;
      return this;
    }
    @Override
    public ClientData.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public ClientData.Builder phonePrefix(String phonePrefix) {
      this.phonePrefix = phonePrefix;
      return this;
    }
    @Override
    public ClientData build() {
      // Appends a space and the name for each missing field, e.g. with neither name nor phone set
      // the message ends ": name phone".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.surname == null) {
        missing += " surname";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Always builds the Parcelable subclass, so every ClientData made by the builder can be put
      // in an Intent or Bundle.
      return new AutoValue_ClientData(
          this.name,
          this.surname,
          this.phone,
          this.phonePrefix);
    }
  }

}
