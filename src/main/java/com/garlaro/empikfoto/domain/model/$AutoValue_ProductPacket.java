/*
 * Immutable price tier holding a from/to range, a required price and an optional promoPrice.
 * Jackson annotations map these to JSON keys, with promoPrice read and written as promo_price.
 * Instances come from the nested Builder. Its build() checks the required fields and then passes
 * all four values to the AutoValue_ProductPacket constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

abstract class $AutoValue_ProductPacket extends ProductPacket {

  private final int from;

  private final int to;

  private final BigDecimal price;

  private final BigDecimal promoPrice;

  $AutoValue_ProductPacket(
      final int from,
      final int to,
      final BigDecimal price,
      final BigDecimal promoPrice) {
    this.from = from;
    this.to = to;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    this.promoPrice = promoPrice;
  }

  @JsonProperty(value = "from")
  @Override
  public int from() {
    return from;
  }

  @JsonProperty(value = "to")
  @Override
  public int to() {
    return to;
  }

  @JsonProperty(value = "price")
  @Override
  public BigDecimal price() {
    return price;
  }

  @JsonProperty(value = "promo_price")
  @Override
  public BigDecimal promoPrice() {
    return promoPrice;
  }

  @Override
  public String toString() {
    return "ProductPacket{"
         + "from=" + from + ", "
         + "to=" + to + ", "
         + "price=" + price + ", "
         + "promoPrice=" + promoPrice
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ProductPacket through its accessors, not only this class. price is never null
    // here, so it is compared directly. BigDecimal.equals also compares scale, so 5.0 and 5.00
    // differ. promoPrice is compared null-safely, so two null promo prices count as equal.
    if (o instanceof ProductPacket) {
      ProductPacket that = (ProductPacket) o;
      return (this.from == that.from())
           && (this.to == that.to())
           && (this.price.equals(that.price()))
           && ((this.promoPrice == null) ? (that.promoPrice() == null) : this.promoPrice.equals(that.promoPrice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in order multiplies by 1000003 and XORs in the field's
    // hash, so field order matters and int overflow wraps silently. A null promoPrice contributes
    // 0. First step: 1 * 1000003 = 1000003, and XOR with from = 1 gives 1000002.
    int h = 1;
    h *= 1000003;
    h ^= from;
    h *= 1000003;
    h ^= to;
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= (promoPrice == null) ? 0 : promoPrice.hashCode();
    return h;
  }

  static final class Builder extends ProductPacket.Builder {
    /**
     * The fields are boxed Integers so they stay null until set. That lets build() tell an unset
     * from or to apart from a real zero.
     */
    private Integer from;
    private Integer to;
    private BigDecimal price;
    private BigDecimal promoPrice;
    @Override
    public ProductPacket.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public ProductPacket.Builder to(int to) {
      this.to = to;
      return this;
    }
    @Override
    public ProductPacket.Builder price(BigDecimal price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public ProductPacket.Builder promoPrice(BigDecimal promoPrice) {
      this.promoPrice = promoPrice;
      return this;
    }
    @Override
    public ProductPacket build() {
      // Collects every unset required property into one message instead of failing on the first.
      // For example, with only price set it throws "Missing required properties: from to".
      String missing = "";
      if (from == null) {
        missing += " from";
      }
      if (to == null) {
        missing += " to";
      }
      if (price == null) {
        missing += " price";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProductPacket(
          this.from,
          this.to,
          this.price,
          this.promoPrice);
    }
  }

}
