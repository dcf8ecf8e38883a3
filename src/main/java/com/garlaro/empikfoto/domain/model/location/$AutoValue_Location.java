/*
 * Holds a country's name and code as an immutable value with equality, hashing and a text form. It
 * also supplies the builder that Location names for JSON deserialization.
 */
package com.garlaro.empikfoto.domain.model.location;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A delivery country: its display name and its country code, both required.
 */
abstract class $AutoValue_Location extends Location {

  private final String name;

  private final String countryCode;

  /**
   * Null checks run in field order, so when both arguments are null the exception names only name.
   */
  $AutoValue_Location(
      String name,
      String countryCode) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
  }

  /**
   * These annotations tie the accessors to the JSON keys name and country_code, matching the
   * builder setters declared in Location.
   */
  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty(value = "country_code")
  @Override
  public String countryCode() {
    return countryCode;
  }

  @Override
  public String toString() {
    return "Location{"
        + "name=" + name + ", "
        + "countryCode=" + countryCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Location through its accessors, so an instance of another subclass
    // holding the same two values is equal.
    if (o instanceof Location) {
      Location that = (Location) o;
      return (this.name.equals(that.name()))
           && (this.countryCode.equals(that.countryCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes name first and code second: h = ((1 * 1000003) ^ nameHash) * 1000003 ^ codeHash, with
    // int overflow wrapping. Both fields are non-null, so no null guard is needed.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.countryCode.hashCode();
    return h;
  }

  static final class Builder extends Location.Builder {
    private String name;
    private String countryCode;
    Builder() {
    }
    @Override
    public Location.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Location.Builder countryCode(String countryCode) {
      if (countryCode == null) {
        throw new NullPointerException("Null countryCode");
      }
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public Location build() {
      // Collects every absent property before failing; with neither one set, build throws "Missing
      // required properties: name countryCode".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.countryCode == null) {
        missing += " countryCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Location(
          this.name,
          this.countryCode);
    }
  }

}
