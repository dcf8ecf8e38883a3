/*
 * Holds the location of one geocoding result behind Geometry, with value equality, hashing and a
 * Builder that Jackson uses to read the "location" field. The Builder rejects a null location when
 * it is set and refuses to build until one is set, then passes it to the Parcelable subclass
 * AutoValue_Geometry.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Geometry extends Geometry {

  private final Location location;

  $AutoValue_Geometry(
      Location location) {
    // Null is rejected here so that equals and hashCode can dereference location without their own
    // checks.
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
  }

  @JsonProperty(value = "location")
  @Override
  public Location location() {
    return location;
  }

  @Override
  public String toString() {
    return "Geometry{"
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Geometry with an equal location() matches, not only instances of this class.
    if (o instanceof Geometry) {
      Geometry that = (Geometry) o;
      return (this.location.equals(that.location()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.location.hashCode();
    return h;
  }

  static final class Builder extends Geometry.Builder {
    private Location location;
    Builder() {
    }
    @Override
    public Geometry.Builder location(Location location) {
      if (location == null) {
        throw new NullPointerException("Null location");
      }
      this.location = location;
      return this;
    }
    @Override
    public Geometry build() {
      // Each unset property's name is appended to missing, so an empty string means every required
      // property was set.
      String missing = "";
      if (this.location == null) {
        missing += " location";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Geometry(
          this.location);
    }
  }

}
