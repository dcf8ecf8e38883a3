/*
 * Immutable price record for a product, made of a required Integer id, a required regular price
 * and an optional discounted price, mapped by Jackson to "id", "regular_price" and
 * "discounted_price". Builder rejects a null id or regular price in its setters and checks both
 * again in build(). discountedPrice may be null at every stage.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

abstract class $AutoValue_DiscountProduct extends DiscountProduct {

  private final Integer id;

  private final BigDecimal regularPrice;

  private final BigDecimal discountedPrice;

  $AutoValue_DiscountProduct(
      Integer id,
      BigDecimal regularPrice,
      BigDecimal discountedPrice) {
    // id is a boxed Integer, so it is null-checked like the object fields, unlike the primitive
    // ids in CategoryPromo and Collage.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (regularPrice == null) {
      throw new NullPointerException("Null regularPrice");
    }
    this.regularPrice = regularPrice;
    this.discountedPrice = discountedPrice;
  }

  @JsonProperty("id")
  @Override
  public Integer id() {
    return id;
  }

  @JsonProperty("regular_price")
  @Override
  public BigDecimal regularPrice() {
    return regularPrice;
  }

  @JsonProperty("discounted_price")
  @Override
  public BigDecimal discountedPrice() {
    return discountedPrice;
  }

  @Override
  public String toString() {
    return "DiscountProduct{"
        + "id=" + id + ", "
        + "regularPrice=" + regularPrice + ", "
        + "discountedPrice=" + discountedPrice
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscountProduct) {
      DiscountProduct that = (DiscountProduct) o;
      // BigDecimal.equals also compares scale, so a product with regularPrice 10.0 is not equal to
      // one with 10.00 even though the amounts match. hashCode follows the same rule through
      // BigDecimal.hashCode.
      return (this.id.equals(that.id()))
          && (this.regularPrice.equals(that.regularPrice()))
          && ((this.discountedPrice == null) ? (that.discountedPrice() == null) : this.discountedPrice.equals(that.discountedPrice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.regularPrice.hashCode();
    h *= 1000003;
    // A null discountedPrice adds 0 to the hash, which keeps it consistent with equals, where two
    // null discounts count as equal.
    h ^= (discountedPrice == null) ? 0 : this.discountedPrice.hashCode();
    return h;
  }

  static final class Builder extends DiscountProduct.Builder {
    private Integer id;
    private BigDecimal regularPrice;
    private BigDecimal discountedPrice;
    Builder() {
    }
    @Override
    public DiscountProduct.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public DiscountProduct.Builder regularPrice(BigDecimal regularPrice) {
      if (regularPrice == null) {
        throw new NullPointerException("Null regularPrice");
      }
      this.regularPrice = regularPrice;
      return this;
    }
    @Override
    public DiscountProduct.Builder discountedPrice(BigDecimal discountedPrice) {
      // null is allowed and replaces any discounted price set earlier on this Builder.
      this.discountedPrice = discountedPrice;
      return this;
    }
    /**
     * With neither id nor regularPrice set, the message is "Missing required properties: id
     * regularPrice".
     */
    @Override
    public DiscountProduct build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (regularPrice == null) {
        missing += " regularPrice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DiscountProduct(
          this.id,
          this.regularPrice,
          this.discountedPrice);
    }
  }

}
