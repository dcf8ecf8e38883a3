/*
 * Holds the id, count and price of a Product as immutable fields, rejecting null when constructed,
 * and gives equals, hashCode and toString that compare by value over those three fields. The
 * nested Builder gathers the same values one at a time, and build() passes them to
 * AutoValue_Product, which adds Parcel support. Product tells Jackson to use this Builder when it
 * reads JSON.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Left abstract because the Parcelable methods that Product declares are implemented by the
 * AutoValue_Product subclass.
 */
abstract class $AutoValue_Product extends Product {

  private final Integer id;
  private final Integer count;
  private final BigDecimal price;

  $AutoValue_Product(
      Integer id,
      Integer count,
      BigDecimal price) {
    // Fields are checked in the order id, count, price, so the first null one is named in the
    // exception; the accessors, equals and hashCode depend on none being null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (count == null) {
      throw new NullPointerException("Null count");
    }
    this.count = count;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
  }

  @JsonProperty("id")
  @Override
  public Integer id() {
    return id;
  }

  @JsonProperty("count")
  @Override
  public Integer count() {
    return count;
  }

  @JsonProperty("price")
  @Override
  public BigDecimal price() {
    return price;
  }

  @Override
  public String toString() {
    return "Product{"
        + "id=" + id + ", "
        + "count=" + count + ", "
        + "price=" + price
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Product, not only this class, and compares through its accessors. price uses
    // BigDecimal.equals, so 1.0 and 1.00 count as different.
    if (o instanceof Product) {
      Product that = (Product) o;
      return (this.id.equals(that.id()))
           && (this.count.equals(that.count()))
           && (this.price.equals(that.price()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in each field by multiplying by 1000003 and then XORing its hash. For id 2, the state
    // after the first field is 1000003 ^ 2 = 1000001. Equal fields always give equal hashes, as
    // equals requires.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.count.hashCode();
    h *= 1000003;
    h ^= this.price.hashCode();
    return h;
  }

  static final class Builder extends Product.Builder {
    private Integer id;
    private Integer count;
    private BigDecimal price;
    Builder() {
    }
    @Override
    public Product.Builder id(Integer id) {
      // Each setter throws at once on null, so a field is null only if it was never set, and
      // build() checks for that.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Product.Builder count(Integer count) {
      if (count == null) {
        throw new NullPointerException("Null count");
      }
      this.count = count;
      return this;
    }
    @Override
    public Product.Builder price(BigDecimal price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public Product build() {
      // Collects the name of every unset field before failing. For example, with only count set,
      // the message reads "Missing required properties: id price".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Product(
          this.id,
          this.count,
          this.price);
    }
  }

}
