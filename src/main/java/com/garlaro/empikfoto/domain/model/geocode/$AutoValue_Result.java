/*
 * Holds the geometry of one geocoding result behind Result, with value equality, hashing and a
 * Builder that Jackson uses to read the "geometry" field. The Builder rejects a null geometry when
 * it is set and refuses to build until one is set, then passes it to the Parcelable subclass
 * AutoValue_Result.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Result extends Result {

  private final Geometry geometry;

  $AutoValue_Result(
      Geometry geometry) {
    // Null is rejected here so that equals and hashCode can dereference geometry without their own
    // checks.
    if (geometry == null) {
      throw new NullPointerException("Null geometry");
    }
    this.geometry = geometry;
  }

  @JsonProperty(value = "geometry")
  @Override
  public Geometry geometry() {
    return geometry;
  }

  @Override
  public String toString() {
    return "Result{"
        + "geometry=" + geometry
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Result with an equal geometry() matches, not only instances of this class.
    if (o instanceof Result) {
      Result that = (Result) o;
      return (this.geometry.equals(that.geometry()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.geometry.hashCode();
    return h;
  }

  static final class Builder extends Result.Builder {
    private Geometry geometry;
    Builder() {
    }
    @Override
    public Result.Builder geometry(Geometry geometry) {
      if (geometry == null) {
        throw new NullPointerException("Null geometry");
      }
      this.geometry = geometry;
      return this;
    }
    @Override
    public Result build() {
      // Each unset property's name is appended to missing, so an empty string means every required
      // property was set.
      String missing = "";
      if (this.geometry == null) {
        missing += " geometry";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Result(
          this.geometry);
    }
  }

}
