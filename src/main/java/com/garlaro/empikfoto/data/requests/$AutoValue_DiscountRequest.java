/*
 * Holds an immutable discount request that compares by value. The constructor and the Builder both
 * reject null for msg, total, discount and products, while the other five properties may be null.
 * Accessors carry the JSON keys, and equals and hashCode cover every property, with null-aware
 * checks for the optional ones. build() reports all absent required properties at once, then hands
 * the values to the AutoValue_DiscountRequest subclass, which adds Parcel support.
 */
package com.garlaro.empikfoto.data.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.data.repository.products.ShippingsSimplified;
import com.garlaro.empikfoto.domain.model.DiscountProduct;

import java.math.BigDecimal;
import java.util.List;

abstract class $AutoValue_DiscountRequest extends DiscountRequest {

  private final String msg;
  private final BigDecimal total;
  private final BigDecimal totalAmount;
  private final BigDecimal discount;
  private final BigDecimal smallOrderCost;
  private final List<DiscountProduct> products;
  private final List<UpdatedProduct> updatedProducts;
  private final List<RealizationDate> realizationDates;
  private final List<ShippingsSimplified> shippings;

  /**
   * Fails fast with a NullPointerException naming the first null required argument in parameter
   * order, so a call with both msg and total null reports only "Null msg".
   */
  $AutoValue_DiscountRequest(
      String msg,
      BigDecimal total,
      BigDecimal totalAmount,
      BigDecimal discount,
      BigDecimal smallOrderCost,
      List<DiscountProduct> products,
      List<UpdatedProduct> updatedProducts,
      List<RealizationDate> realizationDates,
      List<ShippingsSimplified> shippings) {
    if (msg == null) {
      throw new NullPointerException("Null msg");
    }
    this.msg = msg;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
    this.totalAmount = totalAmount;
    if (discount == null) {
      throw new NullPointerException("Null discount");
    }
    this.discount = discount;
    this.smallOrderCost = smallOrderCost;
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
    this.updatedProducts = updatedProducts;
    this.realizationDates = realizationDates;
    this.shippings = shippings;
  }

  @JsonProperty("msg")
  @Override
  public String msg() {
    return msg;
  }

  @JsonProperty("total")
  @Override
  public BigDecimal total() {
    return total;
  }

  @JsonProperty("total_amount")
  @Override
  public BigDecimal totalAmount() {
    return totalAmount;
  }

  @JsonProperty("discount")
  @Override
  public BigDecimal discount() {
    return discount;
  }

  /**
   * JSON carries this value under the key open_session rather than a key derived from the accessor
   * name, and the builder setter must use the same key for reading to match writing.
   */
  @JsonProperty("open_session")
  @Override
  public BigDecimal smallOrderCost() {
    return smallOrderCost;
  }

  @JsonProperty("products")
  @Override
  public List<DiscountProduct> products() {
    return products;
  }

  @JsonProperty("updated_products")
  @Override
  public List<UpdatedProduct> updatedProducts() {
    return updatedProducts;
  }

  @JsonProperty("realization_dates")
  @Override
  public List<RealizationDate> realizationDates() {
    return realizationDates;
  }

  @JsonProperty("shippings")
  @Override
  public List<ShippingsSimplified> shippings() {
    return shippings;
  }

  /**
   * Prints every field in declaration order, and an unset optional field appears as "null".
   */
  @Override
  public String toString() {
    return "DiscountRequest{"
        + "msg=" + msg + ", "
        + "total=" + total + ", "
        + "totalAmount=" + totalAmount + ", "
        + "discount=" + discount + ", "
        + "smallOrderCost=" + smallOrderCost + ", "
        + "products=" + products + ", "
        + "updatedProducts=" + updatedProducts + ", "
        + "realizationDates=" + realizationDates + ", "
        + "shippings=" + shippings
        + "}";
  }

  /**
   * Accepts any DiscountRequest, not only this class, and reads the other side through its
   * accessors. Required fields call equals directly because the constructor guarantees they are
   * non-null, while optional fields treat two nulls as equal. BigDecimal equality also compares
   * scale, so totals of 1.0 and 1.00 make two requests unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscountRequest) {
      DiscountRequest that = (DiscountRequest) o;
      return (this.msg.equals(that.msg()))
          && (this.total.equals(that.total()))
          && ((this.totalAmount == null) ? (that.totalAmount() == null) : this.totalAmount.equals(that.totalAmount()))
          && (this.discount.equals(that.discount()))
          && ((this.smallOrderCost == null) ? (that.smallOrderCost() == null) : this.smallOrderCost.equals(that.smallOrderCost()))
          && (this.products.equals(that.products()))
          && ((this.updatedProducts == null) ? (that.updatedProducts() == null) : this.updatedProducts.equals(that.updatedProducts()))
          && ((this.realizationDates == null) ? (that.realizationDates() == null) : this.realizationDates.equals(that.realizationDates()))
          && ((this.shippings == null) ? (that.shippings() == null) : this.shippings.equals(that.shippings()));
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and then XOR-ing that field's hash, with a
   * null field contributing 0. Overflow simply wraps in int arithmetic. Fields are taken in the
   * same order and set as equals, so equal requests always produce equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= msg.hashCode();
    h *= 1000003;
    h ^= total.hashCode();
    h *= 1000003;
    h ^= (totalAmount == null) ? 0 : totalAmount.hashCode();
    h *= 1000003;
    h ^= discount.hashCode();
    h *= 1000003;
    h ^= (smallOrderCost == null) ? 0 : smallOrderCost.hashCode();
    h *= 1000003;
    h ^= products.hashCode();
    h *= 1000003;
    h ^= (updatedProducts == null) ? 0 : updatedProducts.hashCode();
    h *= 1000003;
    h ^= (realizationDates == null) ? 0 : realizationDates.hashCode();
    h *= 1000003;
    h ^= (shippings == null) ? 0 : shippings.hashCode();
    return h;
  }

  /**
   * Mutable and starting with every field null. Setters for the four required properties throw at
   * once on null, while the optional setters accept null, which also clears a value set earlier.
   */
  static final class Builder extends DiscountRequest.Builder {
    private String msg;
    private BigDecimal total;
    private BigDecimal totalAmount;
    private BigDecimal discount;
    private BigDecimal smallOrderCost;
    private List<DiscountProduct> products;
    private List<UpdatedProduct> updatedProducts;
    private List<RealizationDate> realizationDates;
    private List<ShippingsSimplified> shippings;
    @Override
    public DiscountRequest.Builder msg(String msg) {
      if (msg == null) {
        throw new NullPointerException("Null msg");
      }
      this.msg = msg;
      return this;
    }
    @Override
    public DiscountRequest.Builder total(BigDecimal total) {
      if (total == null) {
        throw new NullPointerException("Null total");
      }
      this.total = total;
      return this;
    }
    @Override
    public DiscountRequest.Builder totalAmount(BigDecimal totalAmount) {
      this.totalAmount = totalAmount;
      return this;
    }
    @Override
    public DiscountRequest.Builder discount(BigDecimal discount) {
      if (discount == null) {
        throw new NullPointerException("Null discount");
      }
      this.discount = discount;
      return this;
    }
    @Override
    public DiscountRequest.Builder smallOrderCost(BigDecimal smallOrderCost) {
      this.smallOrderCost = smallOrderCost;
      return this;
    }
    @Override
    public DiscountRequest.Builder products(List<DiscountProduct> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    @Override
    public DiscountRequest.Builder updatedProducts(List<UpdatedProduct> updatedProducts) {
      this.updatedProducts = updatedProducts;
      return this;
    }
    @Override
    public DiscountRequest.Builder realizationDates(List<RealizationDate> realizationDates) {
      this.realizationDates = realizationDates;
      return this;
    }
    @Override
    public DiscountRequest.Builder shippings(List<ShippingsSimplified> shippings) {
      this.shippings = shippings;
      return this;
    }
    /**
     * Collects the names of all unset required properties before failing, so a builder with only
     * msg and total set throws "Missing required properties: discount products".
     */
    @Override
    public DiscountRequest build() {
      String missing = "";
      if (this.msg == null) {
        missing += " msg";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (this.discount == null) {
        missing += " discount";
      }
      if (this.products == null) {
        missing += " products";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Creating the Parcelable subclass here means every built request can be written to a
      // Parcel; the constructor repeats the null checks, which cannot fail at this point.
      return new AutoValue_DiscountRequest(
          this.msg,
          this.total,
          this.totalAmount,
          this.discount,
          this.smallOrderCost,
          this.products,
          this.updatedProducts,
          this.realizationDates,
          this.shippings);
    }
  }

}
