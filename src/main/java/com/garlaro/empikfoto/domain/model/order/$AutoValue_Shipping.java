/*
 * Holds the shipping part of an order: method, country code, collection point, delivery point,
 * address and cost. Only the address is required. The Builder rejects a null address in its
 * setter, build fails if it was never set, and the constructor checks it again. The other five
 * values may be null, and any combination of the optional ids is accepted as given. Each value is
 * written to JSON under a snake_case name, and equality and hashing cover all six values.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

abstract class $AutoValue_Shipping extends Shipping {

  private final Integer shippingMethodId;

  private final String countryCode;

  private final Integer collectionPointId;

  private final Integer deliveryPointId;

  private final Address address;

  private final BigDecimal cost;

  $AutoValue_Shipping(
      Integer shippingMethodId,
      String countryCode,
      Integer collectionPointId,
      Integer deliveryPointId,
      Address address,
      BigDecimal cost) {
    this.shippingMethodId = shippingMethodId;
    this.countryCode = countryCode;
    this.collectionPointId = collectionPointId;
    this.deliveryPointId = deliveryPointId;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    // cost is optional and may be null, so code reading it has to handle that case.
    this.cost = cost;
  }

  @JsonProperty(value = "shipping_method_id")
  @Override
  public Integer shippingMethodId() {
    return shippingMethodId;
  }

  /**
   * country_code is a free string, and nothing here checks its format.
   */
  @JsonProperty(value = "country_code")
  @Override
  public String countryCode() {
    return countryCode;
  }

  @JsonProperty(value = "collection_point_id")
  @Override
  public Integer collectionPointId() {
    return collectionPointId;
  }

  @JsonProperty(value = "delivery_point_id")
  @Override
  public Integer deliveryPointId() {
    return deliveryPointId;
  }

  @JsonProperty(value = "address")
  @Override
  public Address address() {
    return address;
  }

  @JsonProperty(value = "cost")
  @Override
  public BigDecimal cost() {
    return cost;
  }

  @Override
  public String toString() {
    return "Shipping{"
         + "shippingMethodId=" + shippingMethodId + ", "
         + "countryCode=" + countryCode + ", "
         + "collectionPointId=" + collectionPointId + ", "
         + "deliveryPointId=" + deliveryPointId + ", "
         + "address=" + address + ", "
         + "cost=" + cost
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Shipping) {
      Shipping that = (Shipping) o;
      // Each optional value matches only if both sides are null or both are equal. address is
      // compared directly because it can never be null here. cost uses BigDecimal.equals, so 10.0
      // and 10.00 differ.
      return ((this.shippingMethodId == null) ? (that.shippingMethodId() == null) : this.shippingMethodId.equals(that.shippingMethodId()))
           && ((this.countryCode == null) ? (that.countryCode() == null) : this.countryCode.equals(that.countryCode()))
           && ((this.collectionPointId == null) ? (that.collectionPointId() == null) : this.collectionPointId.equals(that.collectionPointId()))
           && ((this.deliveryPointId == null) ? (that.deliveryPointId() == null) : this.deliveryPointId.equals(that.deliveryPointId()))
           && this.address.equals(that.address())
           && ((this.cost == null) ? (that.cost() == null) : this.cost.equals(that.cost()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (shippingMethodId == null) ? 0 : this.shippingMethodId.hashCode();
    h *= 1000003;
    h ^= (countryCode == null) ? 0 : this.countryCode.hashCode();
    h *= 1000003;
    h ^= (collectionPointId == null) ? 0 : this.collectionPointId.hashCode();
    h *= 1000003;
    h ^= (deliveryPointId == null) ? 0 : this.deliveryPointId.hashCode();
    h *= 1000003;
    // address adds its own hashCode without a null guard because the constructor guarantees it is
    // set.
    h ^= this.address.hashCode();
    h *= 1000003;
    h ^= (cost == null) ? 0 : this.cost.hashCode();
    return h;
  }

  /**
   * Every field starts null. Setters overwrite the field and return the builder, so setting a
   * value twice keeps the later one.
   */
  static final class Builder extends Shipping.Builder {
    private Integer shippingMethodId;
    private String countryCode;
    private Integer collectionPointId;
    private Integer deliveryPointId;
    private Address address;
    private BigDecimal cost;
    Builder() {
    }
    @Override
    public Shipping.Builder shippingMethodId(Integer shippingMethodId) {
      this.shippingMethodId = shippingMethodId;
      return this;
    }
    @Override
    public Shipping.Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public Shipping.Builder collectionPointId(Integer collectionPointId) {
      this.collectionPointId = collectionPointId;
      return this;
    }
    @Override
    public Shipping.Builder deliveryPointId(Integer deliveryPointId) {
      this.deliveryPointId = deliveryPointId;
      return this;
    }
    @Override
    public Shipping.Builder address(Address address) {
      if (address == null) {
        throw new NullPointerException("Null address");
      }
      this.address = address;
      return this;
    }
    @Override
    public Shipping.Builder cost(BigDecimal cost) {
      this.cost = cost;
      return this;
    }
    @Override
    public Shipping build() {
      // Only address is tested, so a builder given just an address builds a Shipping with the
      // other five values null. With no address the message is 'Missing required properties:
      // address'.
      String missing = "";
      if (this.address == null) {
        missing += " address";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Shipping(
          this.shippingMethodId,
          this.countryCode,
          this.collectionPointId,
          this.deliveryPointId,
          this.address,
          this.cost);
    }
  }

}
