package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Collection point of an order as the server returns it; every property may be null.
 */
abstract class $AutoValue_OrderCollectionPoint extends OrderCollectionPoint {

  private final Integer deliveryPoint;

  private final Integer id;

  private final String name;

  private final String address;

  private final String city;

  private final String postalCode;

  $AutoValue_OrderCollectionPoint(
      Integer deliveryPoint,
      Integer id,
      String name,
      String address,
      String city,
      String postalCode) {
    this.deliveryPoint = deliveryPoint;
    this.id = id;
    this.name = name;
    this.address = address;
    this.city = city;
    this.postalCode = postalCode;
  }

  @JsonProperty(value = "delivery_point")
  @Override
  public Integer deliveryPoint() {
    return deliveryPoint;
  }

  @JsonProperty(value = "id")
  @Override
  public Integer id() {
    return id;
  }

  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty(value = "address")
  @Override
  public String address() {
    return address;
  }

  @JsonProperty(value = "city")
  @Override
  public String city() {
    return city;
  }

  @JsonProperty(value = "postal_code")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @Override
  public String toString() {
    return "OrderCollectionPoint{"
        + "deliveryPoint=" + deliveryPoint + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "address=" + address + ", "
        + "city=" + city + ", "
        + "postalCode=" + postalCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderCollectionPoint) {
      OrderCollectionPoint that = (OrderCollectionPoint) o;
      return ((this.deliveryPoint == null) ? (that.deliveryPoint() == null) : this.deliveryPoint.equals(that.deliveryPoint()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.postalCode == null) ? (that.postalCode() == null) : this.postalCode.equals(that.postalCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (deliveryPoint == null) ? 0 : this.deliveryPoint.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (postalCode == null) ? 0 : this.postalCode.hashCode();
    return h;
  }

  static final class Builder extends OrderCollectionPoint.Builder {
    private Integer deliveryPoint;
    private Integer id;
    private String name;
    private String address;
    private String city;
    private String postalCode;
    Builder() {
    }
    @Override
    public OrderCollectionPoint.Builder deliveryPoint(Integer deliveryPoint) {
      this.deliveryPoint = deliveryPoint;
      return this;
    }
    @Override
    public OrderCollectionPoint.Builder id(Integer id) {
      this.id = id;
      return this;
    }
    @Override
    public OrderCollectionPoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public OrderCollectionPoint.Builder address(String address) {
      this.address = address;
      return this;
    }
    @Override
    public OrderCollectionPoint.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public OrderCollectionPoint.Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public OrderCollectionPoint build() {
      return new AutoValue_OrderCollectionPoint(
          this.deliveryPoint,
          this.id,
          this.name,
          this.address,
          this.city,
          this.postalCode);
    }
  }

}
