/*
 * Holds the list of geocoding results behind Geocode, with value equality, hashing and a Builder
 * that Jackson uses to read the "results" field. The Builder rejects a null list when it is set
 * and refuses to build until one is set, then passes it to the Parcelable subclass
 * AutoValue_Geocode.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

abstract class $AutoValue_Geocode extends Geocode {

  private final List<Result> results;

  $AutoValue_Geocode(
      List<Result> results) {
    // Null is rejected here so that equals and hashCode can dereference results without their own
    // checks.
    if (results == null) {
      throw new NullPointerException("Null results");
    }
    this.results = results;
  }

  @JsonProperty(value = "results")
  @Override
  public List<Result> results() {
    return results;
  }

  @Override
  public String toString() {
    return "Geocode{"
        + "results=" + results
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Geocode) {
      Geocode that = (Geocode) o;
      return (this.results.equals(that.results()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one property the hash is (1 * 1000003) ^ results.hashCode().
    h ^= this.results.hashCode();
    return h;
  }

  static final class Builder extends Geocode.Builder {
    private List<Result> results;
    Builder() {
    }
    @Override
    public Geocode.Builder results(List<Result> results) {
      if (results == null) {
        throw new NullPointerException("Null results");
      }
      this.results = results;
      return this;
    }
    @Override
    public Geocode build() {
      // Each unset property's name is appended to missing, so an empty string means every required
      // property was set.
      String missing = "";
      if (this.results == null) {
        missing += " results";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Geocode(
          this.results);
    }
  }

}
