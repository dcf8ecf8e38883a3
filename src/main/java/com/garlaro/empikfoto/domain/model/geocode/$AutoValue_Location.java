/*
 * Holds a latitude and longitude pair behind Location, with value equality, hashing and a Builder
 * that Jackson uses to read the "lat" and "lng" fields. Both values are boxed Doubles that may not
 * be null, either in the constructor or in the Builder setters. build() checks both at once and
 * reports every unset one, then passes them to the Parcelable subclass AutoValue_Location.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Location extends Location {

  private final Double lat;
  private final Double lng;

  $AutoValue_Location(
      Double lat,
      Double lng) {
    // Each coordinate is checked before it is stored, so a null lat fails before lng is looked at.
    if (lat == null) {
      throw new NullPointerException("Null lat");
    }
    this.lat = lat;
    if (lng == null) {
      throw new NullPointerException("Null lng");
    }
    this.lng = lng;
  }

  @JsonProperty(value = "lat")
  @Override
  public Double lat() {
    return lat;
  }

  @JsonProperty(value = "lng")
  @Override
  public Double lng() {
    return lng;
  }

  @Override
  public String toString() {
    return "Location{"
        + "lat=" + lat + ", "
        + "lng=" + lng
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Location) {
      Location that = (Location) o;
      // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
      return (this.lat.equals(that.lat()))
           && (this.lng.equals(that.lng()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The hash multiplies by 1000003 before each coordinate is mixed in, so swapping lat and lng
    // usually changes it: h = ((1000003 ^ lat.hashCode()) * 1000003) ^ lng.hashCode().
    h *= 1000003;
    h ^= this.lat.hashCode();
    h *= 1000003;
    h ^= this.lng.hashCode();
    return h;
  }

  static final class Builder extends Location.Builder {
    private Double lat;
    private Double lng;
    Builder() {
    }
    @Override
    public Location.Builder lat(Double lat) {
      if (lat == null) {
        throw new NullPointerException("Null lat");
      }
      this.lat = lat;
      return this;
    }
    @Override
    public Location.Builder lng(Double lng) {
      if (lng == null) {
        throw new NullPointerException("Null lng");
      }
      this.lng = lng;
      return this;
    }
    @Override
    public Location build() {
      // With neither coordinate set, missing becomes " lat lng" and the message reads "Missing
      // required properties: lat lng".
      String missing = "";
      if (this.lat == null) {
        missing += " lat";
      }
      if (this.lng == null) {
        missing += " lng";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Location(
          this.lat,
          this.lng);
    }
  }

}
