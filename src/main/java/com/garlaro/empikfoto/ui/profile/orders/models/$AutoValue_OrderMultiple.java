package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Order list entry as the server returns it; every property may be null.
 */
abstract class $AutoValue_OrderMultiple extends OrderMultiple {

  private final Integer id;

  private final String number;

  private final String realisationDate;

  private final String total;

  private final BigDecimal discountedPrice;

  private final String type;

  private final OrderStatus status;

  $AutoValue_OrderMultiple(
      Integer id,
      String number,
      String realisationDate,
      String total,
      BigDecimal discountedPrice,
      String type,
      OrderStatus status) {
    this.id = id;
    this.number = number;
    this.realisationDate = realisationDate;
    this.total = total;
    this.discountedPrice = discountedPrice;
    this.type = type;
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
    if (o instanceof OrderMultiple) {
      OrderMultiple that = (OrderMultiple) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.number == null) ? (that.number() == null) : this.number.equals(that.number()))
           && ((this.realisationDate == null) ? (that.realisationDate() == null) : this.realisationDate.equals(that.realisationDate()))
           && ((this.total == null) ? (that.total() == null) : this.total.equals(that.total()))
           && ((this.discountedPrice == null) ? (that.discountedPrice() == null) : this.discountedPrice.equals(that.discountedPrice()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : this.number.hashCode();
    h *= 1000003;
    h ^= (realisationDate == null) ? 0 : this.realisationDate.hashCode();
    h *= 1000003;
    h ^= (total == null) ? 0 : this.total.hashCode();
    h *= 1000003;
    h ^= (discountedPrice == null) ? 0 : this.discountedPrice.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : this.status.hashCode();
    return h;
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
    @Override
    public OrderMultiple.Builder id(Integer id) {
      this.id = id;
      return this;
    }
    @Override
    public OrderMultiple.Builder number(String number) {
      this.number = number;
      return this;
    }
    @Override
    public OrderMultiple.Builder realisationDate(String realisationDate) {
      this.realisationDate = realisationDate;
      return this;
    }
    @Override
    public OrderMultiple.Builder total(String total) {
      this.total = total;
      return this;
    }
    @Override
    public OrderMultiple.Builder discountedPrice(BigDecimal discountedPrice) {
      this.discountedPrice = discountedPrice;
      return this;
    }
    @Override
    public OrderMultiple.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public OrderMultiple.Builder status(OrderStatus status) {
      this.status = status;
      return this;
    }
    @Override
    public OrderMultiple build() {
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
