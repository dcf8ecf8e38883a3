/*
 * Holds one basket discount entry as an immutable value: a BigDecimal total, a promo code, integer
 * lists of product ids and product counts, and an optional shipping method id, serialized under
 * total, promo_code, product_id, product_count and shipping_method_id. The first four fields must
 * be non-null, checked both in the constructor and in each builder setter; shippingMethodId may be
 * null and is compared and hashed behind a null guard. The nested Builder gathers values, and
 * build() names any of the four required ones left unset before constructing the
 * AutoValue_BasketDiscountItem subclass.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.ArrayList;

abstract class $AutoValue_BasketDiscountItem extends BasketDiscountItem {

  /**
   * BigDecimal.equals and hashCode depend on scale, so totals of 10.0 and 10.00 make two items
   * unequal.
   */
  private final BigDecimal total;

  private final String promoCode;

  /**
   * Both lists are stored as passed, without copying and without comparing their sizes, so
   * productId and productCount may hold different numbers of elements.
   */
  private final ArrayList<Integer> productId;

  private final ArrayList<Integer> productCount;

  private final Integer shippingMethodId;

  /**
   * Null checks run in parameter order; shippingMethodId is the one parameter left unchecked.
   */
  $AutoValue_BasketDiscountItem(
      BigDecimal total,
      String promoCode,
      ArrayList<Integer> productId,
      ArrayList<Integer> productCount,
      Integer shippingMethodId) {
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
    if (promoCode == null) {
      throw new NullPointerException("Null promoCode");
    }
    this.promoCode = promoCode;
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    if (productCount == null) {
      throw new NullPointerException("Null productCount");
    }
    this.productCount = productCount;
    this.shippingMethodId = shippingMethodId;
  }

  @Override
  @JsonProperty(value = "total")
  public BigDecimal total() {
    return total;
  }

  @Override
  @JsonProperty(value = "promo_code")
  public String promoCode() {
    return promoCode;
  }

  @Override
  @JsonProperty(value = "product_id")
  public ArrayList<Integer> productId() {
    return productId;
  }

  @Override
  @JsonProperty(value = "product_count")
  public ArrayList<Integer> productCount() {
    return productCount;
  }

  @Override
  @JsonProperty(value = "shipping_method_id")
  public Integer shippingMethodId() {
    return shippingMethodId;
  }

  @Override
  public String toString() {
    return "BasketDiscountItem{"
        + "total=" + total + ", "
        + "promoCode=" + promoCode + ", "
        + "productId=" + productId + ", "
        + "productCount=" + productCount + ", "
        + "shippingMethodId=" + shippingMethodId
        + "}";
  }

  /**
   * Compares against any BasketDiscountItem through its accessors. The lists compare element by
   * element in order, so [1, 2] and [2, 1] are different.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BasketDiscountItem) {
      BasketDiscountItem that = (BasketDiscountItem) o;
      return (this.total.equals(that.total()))
           && (this.promoCode.equals(that.promoCode()))
           && (this.productId.equals(that.productId()))
           && (this.productCount.equals(that.productCount()))
           && ((this.shippingMethodId == null) ? (that.shippingMethodId() == null) : this.shippingMethodId.equals(that.shippingMethodId()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR folding over the fields in equals' order; a null
   * shippingMethodId contributes 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.total.hashCode();
    h *= 1000003;
    h ^= this.promoCode.hashCode();
    h *= 1000003;
    h ^= this.productId.hashCode();
    h *= 1000003;
    h ^= this.productCount.hashCode();
    h *= 1000003;
    h ^= (shippingMethodId == null) ? 0 : this.shippingMethodId.hashCode();
    return h;
  }

  static final class Builder extends BasketDiscountItem.Builder {
    private BigDecimal total;
    private String promoCode;
    private ArrayList<Integer> productId;
    private ArrayList<Integer> productCount;
    private Integer shippingMethodId;
    Builder() {
    }
    @Override
    public BasketDiscountItem.Builder total(BigDecimal total) {
      if (total == null) {
        throw new NullPointerException("Null total");
      }
      this.total = total;
      return this;
    }
    @Override
    public BasketDiscountItem.Builder promoCode(String promoCode) {
      if (promoCode == null) {
        throw new NullPointerException("Null promoCode");
      }
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public BasketDiscountItem.Builder productId(ArrayList<Integer> productId) {
      if (productId == null) {
        throw new NullPointerException("Null productId");
      }
      this.productId = productId;
      return this;
    }
    @Override
    public BasketDiscountItem.Builder productCount(ArrayList<Integer> productCount) {
      if (productCount == null) {
        throw new NullPointerException("Null productCount");
      }
      this.productCount = productCount;
      return this;
    }
    /**
     * No null check, so passing null clears a shipping method id set earlier.
     */
    @Override
    public BasketDiscountItem.Builder shippingMethodId(Integer shippingMethodId) {
      this.shippingMethodId = shippingMethodId;
      return this;
    }
    @Override
    public BasketDiscountItem build() {
      // Leaving total and promoCode unset gives "Missing required properties: total promoCode";
      // shippingMethodId is not checked.
      String missing = "";
      if (this.total == null) {
        missing += " total";
      }
      if (this.promoCode == null) {
        missing += " promoCode";
      }
      if (this.productId == null) {
        missing += " productId";
      }
      if (this.productCount == null) {
        missing += " productCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BasketDiscountItem(
          this.total,
          this.promoCode,
          this.productId,
          this.productCount,
          this.shippingMethodId);
    }
  }

}
