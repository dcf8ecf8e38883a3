/*
 * Models one collection point as an immutable value of twelve required properties: an id, a name
 * and address parts, lat and lon kept as strings, a picked flag, phone and email, a postal code
 * and working hours. The constructor and every builder setter reject null, so no field of a built
 * object is ever null. equals, hashCode and toString rely on that and call methods on every field
 * without checks. Jackson uses the annotated accessors for the JSON names. Callers may fill the
 * builder in any order, and then build checks that all twelve were set.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_EmpikCollectionPointData extends EmpikCollectionPointData {

  /**
   * Every field below is non-null once the constructor returns, because each one is checked before
   * it is assigned.
   */
  private final Integer id;
  private final String name;
  private final String street;
  private final String city;
  private final String province;
  private final String lat;
  private final String lon;
  private final Boolean picked;
  private final String phone;
  private final String email;
  private final String postalCode;
  private final WorkingHours workingHours;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names the
   * first one, for example id before name.
   */
  $AutoValue_EmpikCollectionPointData(
      Integer id,
      String name,
      String street,
      String city,
      String province,
      String lat,
      String lon,
      Boolean picked,
      String phone,
      String email,
      String postalCode,
      WorkingHours workingHours) {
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
    if (province == null) {
      throw new NullPointerException("Null province");
    }
    this.province = province;
    if (lat == null) {
      throw new NullPointerException("Null lat");
    }
    this.lat = lat;
    if (lon == null) {
      throw new NullPointerException("Null lon");
    }
    this.lon = lon;
    if (picked == null) {
      throw new NullPointerException("Null picked");
    }
    this.picked = picked;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (postalCode == null) {
      throw new NullPointerException("Null postalCode");
    }
    this.postalCode = postalCode;
    if (workingHours == null) {
      throw new NullPointerException("Null workingHours");
    }
    this.workingHours = workingHours;
  }

  @JsonProperty("id")
  @Override
  public Integer id() {
    return id;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("street")
  @Override
  public String street() {
    return street;
  }

  @JsonProperty("city")
  @Override
  public String city() {
    return city;
  }

  @JsonProperty("province")
  @Override
  public String province() {
    return province;
  }

  /**
   * lat and lon are kept as Strings; nothing here parses or range-checks them.
   */
  @JsonProperty("lat")
  @Override
  public String lat() {
    return lat;
  }

  @JsonProperty("lon")
  @Override
  public String lon() {
    return lon;
  }

  @JsonProperty("picked")
  @Override
  public Boolean picked() {
    return picked;
  }

  @JsonProperty("phone")
  @Override
  public String phone() {
    return phone;
  }

  @JsonProperty("email")
  @Override
  public String email() {
    return email;
  }

  /**
   * The Java name postalCode maps to the JSON key "postal_code", and workingHours below maps to
   * "working_hours"; the other ten keys match their accessor names.
   */
  @JsonProperty("postal_code")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @JsonProperty("working_hours")
  @Override
  public WorkingHours workingHours() {
    return workingHours;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, including phone and email, so logging this value
    // writes out those contact details.
    return "EmpikCollectionPointData{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "street=" + street + ", "
        + "city=" + city + ", "
        + "province=" + province + ", "
        + "lat=" + lat + ", "
        + "lon=" + lon + ", "
        + "picked=" + picked + ", "
        + "phone=" + phone + ", "
        + "email=" + email + ", "
        + "postalCode=" + postalCode + ", "
        + "workingHours=" + workingHours
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EmpikCollectionPointData, not only this subclass, and reads its values through
    // the accessors.
    if (o instanceof EmpikCollectionPointData) {
      EmpikCollectionPointData that = (EmpikCollectionPointData) o;
      // Plain equals on each field is enough because none can be null. The && chain stops at the
      // first field that differs, and picked compares Boolean values, not references.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.street.equals(that.street()))
           && (this.city.equals(that.city()))
           && (this.province.equals(that.province()))
           && (this.lat.equals(that.lat()))
           && (this.lon.equals(that.lon()))
           && (this.picked.equals(that.picked()))
           && (this.phone.equals(that.phone()))
           && (this.email.equals(that.email()))
           && (this.postalCode.equals(that.postalCode()))
           && (this.workingHours.equals(that.workingHours()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs one field's hash into h and then multiplies by 1000003, mixing the fields in
    // turn. Overflow wraps under Java int arithmetic. The same twelve fields feed equals and this
    // method, so objects that are equal get equal hashes.
    int h = 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.street.hashCode();
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.province.hashCode();
    h *= 1000003;
    h ^= this.lat.hashCode();
    h *= 1000003;
    h ^= this.lon.hashCode();
    h *= 1000003;
    h ^= this.picked.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.postalCode.hashCode();
    h *= 1000003;
    h ^= this.workingHours.hashCode();
    return h;
  }

  /**
   * Builder fields start null and stay null until their setter runs, which is how build tells
   * which properties were never given.
   */
  static final class Builder extends EmpikCollectionPointData.Builder {
    private Integer id;
    private String name;
    private String street;
    private String city;
    private String province;
    private String lat;
    private String lon;
    private Boolean picked;
    private String phone;
    private String email;
    private String postalCode;
    private WorkingHours workingHours;
    /**
     * Each setter throws NullPointerException at once on null, instead of leaving the gap for
     * build to report later.
     */
    @Override
    public EmpikCollectionPointData.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder street(String street) {
      if (street == null) {
        throw new NullPointerException("Null street");
      }
      this.street = street;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder city(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder province(String province) {
      if (province == null) {
        throw new NullPointerException("Null province");
      }
      this.province = province;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder lat(String lat) {
      if (lat == null) {
        throw new NullPointerException("Null lat");
      }
      this.lat = lat;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder lon(String lon) {
      if (lon == null) {
        throw new NullPointerException("Null lon");
      }
      this.lon = lon;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder picked(Boolean picked) {
      if (picked == null) {
        throw new NullPointerException("Null picked");
      }
      this.picked = picked;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder phone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder postalCode(String postalCode) {
      if (postalCode == null) {
        throw new NullPointerException("Null postalCode");
      }
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public EmpikCollectionPointData.Builder workingHours(WorkingHours workingHours) {
      if (workingHours == null) {
        throw new NullPointerException("Null workingHours");
      }
      this.workingHours = workingHours;
      return this;
    }
    @Override
    public EmpikCollectionPointData build() {
      // Names of unset properties are appended in field order, each with a leading space. If id
      // and email were never set, the exception reads "Missing required properties: id email".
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
      if (this.province == null) {
        missing += " province";
      }
      if (this.lat == null) {
        missing += " lat";
      }
      if (this.lon == null) {
        missing += " lon";
      }
      if (this.picked == null) {
        missing += " picked";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (this.postalCode == null) {
        missing += " postalCode";
      }
      if (this.workingHours == null) {
        missing += " workingHours";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All twelve values are known to be non-null here, so the constructor's own null checks
      // cannot fail on this path.
      return new AutoValue_EmpikCollectionPointData(
          this.id,
          this.name,
          this.street,
          this.city,
          this.province,
          this.lat,
          this.lon,
          this.picked,
          this.phone,
          this.email,
          this.postalCode,
          this.workingHours);
    }
  }

}
