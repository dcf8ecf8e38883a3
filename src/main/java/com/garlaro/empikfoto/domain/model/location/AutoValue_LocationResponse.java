/*
 * Immutable holder for the list of countries, filled from JSON through its nested Builder, which
 * LocationResponse names as its deserialization builder. Unlike Location, it has no Parcel form.
 */
package com.garlaro.empikfoto.domain.model.location;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The list of delivery countries; required.
 */
final class AutoValue_LocationResponse extends LocationResponse {

  private final List<Location> locations;

  /**
   * Private, so the Builder is the only way to create one; the list reference is stored as passed,
   * not copied.
   */
  private AutoValue_LocationResponse(
      List<Location> locations) {
    if (locations == null) {
      throw new NullPointerException("Null locations");
    }
    this.locations = locations;
  }

  @JsonProperty(value = "countries")
  @Override
  public List<Location> locations() {
    return locations;
  }

  @Override
  public String toString() {
    return "LocationResponse{"
        + "locations=" + locations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Delegates to List.equals, so two responses are equal only when they hold equal Locations in
    // the same order.
    if (o instanceof LocationResponse) {
      LocationResponse that = (LocationResponse) o;
      return (this.locations.equals(that.locations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.locations.hashCode();
    return h;
  }

  static final class Builder extends LocationResponse.Builder {
    private List<Location> locations;
    Builder() {
    }
    @Override
    public LocationResponse.Builder locations(List<Location> locations) {
      if (locations == null) {
        throw new NullPointerException("Null locations");
      }
      this.locations = locations;
      return this;
    }
    @Override
    public LocationResponse build() {
      // Only locations is tracked; if locations(...) was never called, build throws "Missing
      // required properties: locations".
      String missing = "";
      if (this.locations == null) {
        missing += " locations";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LocationResponse(
          this.locations);
    }
  }

}
