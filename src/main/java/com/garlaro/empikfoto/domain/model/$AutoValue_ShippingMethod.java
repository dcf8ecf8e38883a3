/*
 * Immutable shipping option with an id, a name, a price, an optional free-shipping threshold and a
 * ShippingMethodType. id, name, price and shippingMethodType are required and are checked for null
 * in the constructor and in their Builder setters. freeIfOrderOver may be null. Jackson maps
 * shippingMethodType to the JSON key type. build() collects every unset required field into one
 * error before calling the AutoValue_ShippingMethod constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

abstract class $AutoValue_ShippingMethod extends ShippingMethod {

  private final Integer id;

  private final String name;

  /**
   * price is a boxed Float while freeIfOrderOver is a BigDecimal. Comparing the two needs an
   * explicit conversion.
   */
  private final Float price;

  /**
   * Nullable threshold. null is accepted by the constructor and the builder and handled in equals
   * and hashCode, so readers must check for null.
   */
  private final BigDecimal freeIfOrderOver;

  private final ShippingMethodType shippingMethodType;

  $AutoValue_ShippingMethod(
      final Integer id,
      final String name,
      final Float price,
      final BigDecimal freeIfOrderOver,
      final ShippingMethodType shippingMethodType) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    this.freeIfOrderOver = freeIfOrderOver;
    if (shippingMethodType == null) {
      throw new NullPointerException("Null shippingMethodType");
    }
    this.shippingMethodType = shippingMethodType;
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

  @JsonProperty(value = "price")
  @Override
  public Float price() {
    return price;
  }

  @JsonProperty(value = "freeIfOrderOver")
  @Override
  public BigDecimal freeIfOrderOver() {
    return freeIfOrderOver;
  }

  /**
   * Serialised under the key type rather than under the accessor name.
   */
  @JsonProperty(value = "type")
  @Override
  public ShippingMethodType shippingMethodType() {
    return shippingMethodType;
  }

  @Override
  public String toString() {
    return "ShippingMethod{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "price=" + price + ", "
         + "freeIfOrderOver=" + freeIfOrderOver + ", "
         + "shippingMethodType=" + shippingMethodType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShippingMethod) {
      ShippingMethod that = (ShippingMethod) o;
      // Float.equals compares bit patterns, so prices 0.0f and -0.0f are unequal while NaN equals
      // NaN. freeIfOrderOver uses BigDecimal.equals, which also compares scale, so 10 and 10.00
      // differ.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.price.equals(that.price()))
           && ((this.freeIfOrderOver == null) ? (that.freeIfOrderOver() == null) : this.freeIfOrderOver.equals(that.freeIfOrderOver()))
           && (this.shippingMethodType.equals(that.shippingMethodType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the fields in the same order as equals, multiplying by 1000003 before each XOR. A
    // null freeIfOrderOver contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= (freeIfOrderOver == null) ? 0 : freeIfOrderOver.hashCode();
    h *= 1000003;
    h ^= shippingMethodType.hashCode();
    return h;
  }

  static final class Builder extends ShippingMethod.Builder {
    private Integer id;
    private String name;
    private Float price;
    private BigDecimal freeIfOrderOver;
    private ShippingMethodType shippingMethodType;
    @Override
    public ShippingMethod.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ShippingMethod.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ShippingMethod.Builder price(Float price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public ShippingMethod.Builder freeIfOrderOver(BigDecimal freeIfOrderOver) {
      this.freeIfOrderOver = freeIfOrderOver;
      return this;
    }
    @Override
    public ShippingMethod.Builder shippingMethodType(ShippingMethodType shippingMethodType) {
      if (shippingMethodType == null) {
        throw new NullPointerException("Null shippingMethodType");
      }
      this.shippingMethodType = shippingMethodType;
      return this;
    }
    @Override
    public ShippingMethod build() {
      // The required fields are id, name, price and shippingMethodType. With only id and name set,
      // the message is "Missing required properties: price shippingMethodType".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (price == null) {
        missing += " price";
      }
      if (shippingMethodType == null) {
        missing += " shippingMethodType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShippingMethod(
          this.id,
          this.name,
          this.price,
          this.freeIfOrderOver,
          this.shippingMethodType);
    }
  }

}
