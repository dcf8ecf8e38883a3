/*
 * Holds one postal collection point as an immutable value with ten required fields: numeric id,
 * name, street, city, latitude, longitude, a list of phone numbers, postal code, working hours and
 * type. Values enter through the constructor or through the nested Builder, whose build() checks
 * that each field was set and then calls the constructor of the concrete subclass
 * AutoValue_PolishPostCollectionPointData. The accessors carry Jackson property names, two of them
 * snake_case (postal_code, working_hours), so serialized JSON uses those keys. equals, hashCode
 * and toString all read the same ten fields, so a new field has to be added to each of them and to
 * the builder.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

abstract class $$AutoValue_PolishPostCollectionPointData extends PolishPostCollectionPointData {

  private final Integer id;

  private final String name;

  private final String street;

  private final String city;

  private final Double lat;

  private final Double lon;

  /**
   * The list is kept as the reference passed in, not copied, so equals and hashCode reflect
   * whatever it contains at the moment they are called.
   */
  private final ArrayList<String> phone;

  private final String postalCode;

  private final String workingHours;

  private final String type;

  /**
   * Each argument is checked for null in declaration order, so the first null one names itself in
   * the NullPointerException message; with both street and city null the message is "Null street".
   */
  $$AutoValue_PolishPostCollectionPointData(
      Integer id,
      String name,
      String street,
      String city,
      Double lat,
      Double lon,
      ArrayList<String> phone,
      String postalCode,
      String workingHours,
      String type) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (street == null) {
      throw new NullPointerException("Null street");
    }
    this.street = street;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (lat == null) {
      throw new NullPointerException("Null lat");
    }
    this.lat = lat;
    if (lon == null) {
      throw new NullPointerException("Null lon");
    }
    this.lon = lon;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (postalCode == null) {
      throw new NullPointerException("Null postalCode");
    }
    this.postalCode = postalCode;
    if (workingHours == null) {
      throw new NullPointerException("Null workingHours");
    }
    this.workingHours = workingHours;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  @JsonProperty(value = "id")
  public Integer id() {
    return id;
  }

  @Override
  @JsonProperty(value = "name")
  public String name() {
    return name;
  }

  @Override
  @JsonProperty(value = "street")
  public String street() {
    return street;
  }

  @Override
  @JsonProperty(value = "city")
  public String city() {
    return city;
  }

  @Override
  @JsonProperty(value = "lat")
  public Double lat() {
    return lat;
  }

  @Override
  @JsonProperty(value = "lon")
  public Double lon() {
    return lon;
  }

  @Override
  @JsonProperty(value = "phone")
  public ArrayList<String> phone() {
    return phone;
  }

  /**
   * The Jackson key differs from the Java name: renaming the accessor leaves the JSON key as
   * postal_code, while changing this value changes the key.
   */
  @Override
  @JsonProperty(value = "postal_code")
  public String postalCode() {
    return postalCode;
  }

  @Override
  @JsonProperty(value = "working_hours")
  public String workingHours() {
    return workingHours;
  }

  @Override
  @JsonProperty(value = "type")
  public String type() {
    return type;
  }

  /**
   * Plain string concatenation, so the phone list prints in its own toString form, for example
   * [123, 456].
   */
  @Override
  public String toString() {
    return "PolishPostCollectionPointData{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "street=" + street + ", "
        + "city=" + city + ", "
        + "lat=" + lat + ", "
        + "lon=" + lon + ", "
        + "phone=" + phone + ", "
        + "postalCode=" + postalCode + ", "
        + "workingHours=" + workingHours + ", "
        + "type=" + type
        + "}";
  }

  /**
   * Accepts any PolishPostCollectionPointData, not only this class, and reads the other object
   * through its accessors; all fields here are non-null, so equals is called on them directly
   * without null guards.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolishPostCollectionPointData) {
      PolishPostCollectionPointData that = (PolishPostCollectionPointData) o;
      // Double.equals compares bit patterns, so for lat and lon NaN equals NaN while 0.0 and -0.0
      // are different.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.street.equals(that.street()))
           && (this.city.equals(that.city()))
           && (this.lat.equals(that.lat()))
           && (this.lon.equals(that.lon()))
           && (this.phone.equals(that.phone()))
           && (this.postalCode.equals(that.postalCode()))
           && (this.workingHours.equals(that.workingHours()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  /**
   * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in the
   * field's hash, letting int overflow wrap. Reordering changes the numbers but stays consistent
   * with equals.
   */
  @Override
  public int hashCode() {
    // Starting at 1, the first multiply gives 1000003 before id's hash is XORed in; the second
    // multiply already goes past the int range and wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.street.hashCode();
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.lat.hashCode();
    h *= 1000003;
    h ^= this.lon.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= this.postalCode.hashCode();
    h *= 1000003;
    h ^= this.workingHours.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  /**
   * Mutable and starts with every field null. Each setter rejects null at once, while fields never
   * set are reported only when build() runs. Setters can be called again to overwrite a value, and
   * several build() calls pass the same phone list reference to each result.
   */
  static final class Builder extends PolishPostCollectionPointData.Builder {
    private Integer id;
    private String name;
    private String street;
    private String city;
    private Double lat;
    private Double lon;
    private ArrayList<String> phone;
    private String postalCode;
    private String workingHours;
    private String type;
    Builder() {
    }
    @Override
    public PolishPostCollectionPointData.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder street(String street) {
      if (street == null) {
        throw new NullPointerException("Null street");
      }
      this.street = street;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder city(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder lat(Double lat) {
      if (lat == null) {
        throw new NullPointerException("Null lat");
      }
      this.lat = lat;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder lon(Double lon) {
      if (lon == null) {
        throw new NullPointerException("Null lon");
      }
      this.lon = lon;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder phone(ArrayList<String> phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder postalCode(String postalCode) {
      if (postalCode == null) {
        throw new NullPointerException("Null postalCode");
      }
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder workingHours(String workingHours) {
      if (workingHours == null) {
        throw new NullPointerException("Null workingHours");
      }
      this.workingHours = workingHours;
      return this;
    }
    @Override
    public PolishPostCollectionPointData.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public PolishPostCollectionPointData build() {
      // Collects the names of unset fields, each prefixed with a space, so leaving lat and lon
      // unset gives "Missing required properties: lat lon".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.street == null) {
        missing += " street";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.lat == null) {
        missing += " lat";
      }
      if (this.lon == null) {
        missing += " lon";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.postalCode == null) {
        missing += " postalCode";
      }
      if (this.workingHours == null) {
        missing += " workingHours";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The subclass constructor repeats the null checks, which cannot fail here after the checks
      // above.
      return new AutoValue_PolishPostCollectionPointData(
          this.id,
          this.name,
          this.street,
          this.city,
          this.lat,
          this.lon,
          this.phone,
          this.postalCode,
          this.workingHours,
          this.type);
    }
  }

}
