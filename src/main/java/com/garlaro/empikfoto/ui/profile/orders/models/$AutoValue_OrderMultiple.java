/*
 * Immutable order summary with seven properties, null-checked when constructed and exposed to
 * Jackson under snake_case keys. A value comes either straight from the constructor or from
 * Builder. Builder's setters collect properties, and its build() reports every unset required
 * property in one exception before it calls the AutoValue_OrderMultiple constructor. equals and
 * hashCode both handle a null discountedPrice and treat the other six properties as never null, so
 * equal objects always hash alike.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.math.BigDecimal;

/**
 * Order summary values; discountedPrice is the only optional property.
 */
abstract class $AutoValue_OrderMultiple extends OrderMultiple {

  private final Integer id;
  private final String number;
  private final String realisationDate;
  private final String total;
  private final BigDecimal discountedPrice;
  private final String type;
  private final OrderStatus status;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names the
   * first one (id before status). discountedPrice is stored without a check.
   */
  $AutoValue_OrderMultiple(
      Integer id,
      String number,
      String realisationDate,
      String total,
      BigDecimal discountedPrice,
      String type,
      OrderStatus status) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (realisationDate == null) {
      throw new NullPointerException("Null realisationDate");
    }
    this.realisationDate = realisationDate;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
    this.discountedPrice = discountedPrice;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
  }

  @JsonProperty(value = "id")
  @Override
  public Integer id() {
    return id;
  }

  @JsonProperty(value = "number")
  @Override
  public String number() {
    return number;
  }

  /**
   * Accessors are camelCase while the JSON keys are snake_case, so realisationDate maps to
   * realisation_date and discountedPrice to discounted_price.
   */
  @JsonProperty(value = "realisation_date")
  @Override
  public String realisationDate() {
    return realisationDate;
  }

  @JsonProperty(value = "total")
  @Override
  public String total() {
    return total;
  }

  @JsonProperty(value = "discounted_price")
  @Override
  public BigDecimal discountedPrice() {
    return discountedPrice;
  }

  @JsonProperty(value = "type")
  @Override
  public String type() {
    return type;
  }

  @JsonProperty(value = "status")
  @Override
  public OrderStatus status() {
    return status;
  }

  @Override
  public String toString() {
    // A null discountedPrice prints as the word null, because string concatenation turns a null
    // reference into that text.
    return "OrderMultiple{"
        + "id=" + id + ", "
        + "number=" + number + ", "
        + "realisationDate=" + realisationDate + ", "
        + "total=" + total + ", "
        + "discountedPrice=" + discountedPrice + ", "
        + "type=" + type + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, not its fields, so any OrderMultiple
    // implementation can compare equal. A null o fails instanceof and returns false.
    if (o instanceof OrderMultiple) {
      OrderMultiple that = (OrderMultiple) o;
      // Six properties use plain equals because the constructor guarantees they are non-null; only
      // discountedPrice needs the null branch. BigDecimal.equals also compares scale, so prices
      // 1.0 and 1.00 make two orders unequal.
      return (this.id.equals(that.id()))
           && (this.number.equals(that.number()))
           && (this.realisationDate.equals(that.realisationDate()))
           && (this.total.equals(that.total()))
           && ((this.discountedPrice == null) ? (that.discountedPrice() == null) : this.discountedPrice.equals(that.discountedPrice()))
           && (this.type.equals(that.type()))
           && (this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next property's hash, and int overflow wraps
    // silently. A null discountedPrice contributes 0. Property order matters: swapping two
    // properties changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.number.hashCode();
    h$ *= 1000003;
    h$ ^= this.realisationDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.total.hashCode();
    h$ *= 1000003;
    h$ ^= (discountedPrice == null) ? 0 : this.discountedPrice.hashCode();
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    return h$;
  }

  static final class Builder extends OrderMultiple.Builder {
    private Integer id;
    private String number;
    private String realisationDate;
    private String total;
    private BigDecimal discountedPrice;
    private String type;
    private OrderStatus status;
    Builder() {
    }
    /**
     * Required setters throw at once on null, so a builder field is null only while it has never
     * been set; that null is what build() looks for.
     */
    @Override
    public OrderMultiple.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public OrderMultiple.Builder number(String number) {
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }
    @Override
    public OrderMultiple.Builder realisationDate(String realisationDate) {
      if (realisationDate == null) {
        throw new NullPointerException("Null realisationDate");
      }
      this.realisationDate = realisationDate;
      return this;
    }
    @Override
    public OrderMultiple.Builder total(String total) {
      if (total == null) {
        throw new NullPointerException("Null total");
      }
      this.total = total;
      return this;
    }
    /**
     * This is the only setter without a null check, so passing null clears a discounted price set
     * earlier.
     */
    @Override
    public OrderMultiple.Builder discountedPrice(BigDecimal discountedPrice) {
      this.discountedPrice = discountedPrice;
      return this;
    }
    @Override
    public OrderMultiple.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public OrderMultiple.Builder status(OrderStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public OrderMultiple build() {
      // Each missing name is appended with a leading space, so leaving id and status unset yields
      // "Missing required properties: id status" in one exception instead of failing on the first.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.number == null) {
        missing += " number";
      }
      if (this.realisationDate == null) {
        missing += " realisationDate";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Builder fields are not reset, so calling build() again returns an equal object, and later
      // setter calls do not change objects already built.
      return new AutoValue_OrderMultiple(
          this.id,
          this.number,
          this.realisationDate,
          this.total,
          this.discountedPrice,
          this.type,
          this.status);
    }
  }

}
