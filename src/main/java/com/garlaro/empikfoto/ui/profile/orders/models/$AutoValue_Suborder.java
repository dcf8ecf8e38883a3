/*
 * Immutable value holder for one suborder: its number, realisation date, status and product list,
 * each mapped to a JSON key. number, realisationDate and status are required, and the constructor
 * and Builder setters throw NullPointerException on null for them. products may be null. build()
 * collects every unset required field into one IllegalStateException message before calling the
 * AutoValue_Suborder constructor. equals and hashCode cover all four fields and compare products
 * null-safely.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

abstract class $AutoValue_Suborder extends Suborder {

  private final String number;
  /**
   * The date is kept as a raw string, so equality compares text: two different spellings of the
   * same date are unequal.
   */
  private final String realisationDate;
  private final OrderStatus status;
  private final List<OrderProduct> products;

  $AutoValue_Suborder(
      String number,
      String realisationDate,
      OrderStatus status,
      List<OrderProduct> products) {
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (realisationDate == null) {
      throw new NullPointerException("Null realisationDate");
    }
    this.realisationDate = realisationDate;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    // products is stored unchecked and uncopied, and equals treats a null list and an empty list
    // as different values.
    this.products = products;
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

  @JsonProperty(value = "status")
  @Override
  public OrderStatus status() {
    return status;
  }

  @JsonProperty(value = "products")
  @Override
  public List<OrderProduct> products() {
    return products;
  }

  @Override
  public String toString() {
    return "Suborder{"
        + "number=" + number + ", "
        + "realisationDate=" + realisationDate + ", "
        + "status=" + status + ", "
        + "products=" + products
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Suborder) {
      Suborder that = (Suborder) o;
      return (this.number.equals(that.number()))
           && (this.realisationDate.equals(that.realisationDate()))
           && (this.status.equals(that.status()))
           && ((this.products == null) ? (that.products() == null) : this.products.equals(that.products()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.number.hashCode();
    h$ *= 1000003;
    h$ ^= this.realisationDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    // A null products list contributes 0, while an empty list contributes its List hash of 1, so
    // the two hash differently.
    h$ ^= (products == null) ? 0 : this.products.hashCode();
    return h$;
  }

  static final class Builder extends Suborder.Builder {
    private String number;
    private String realisationDate;
    private OrderStatus status;
    private List<OrderProduct> products;
    Builder() {
    }
    @Override
    public Suborder.Builder number(String number) {
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }
    @Override
    public Suborder.Builder realisationDate(String realisationDate) {
      if (realisationDate == null) {
        throw new NullPointerException("Null realisationDate");
      }
      this.realisationDate = realisationDate;
      return this;
    }
    @Override
    public Suborder.Builder status(OrderStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public Suborder.Builder products(List<OrderProduct> products) {
      // Unlike the three required setters, this one accepts null.
      this.products = products;
      return this;
    }
    @Override
    public Suborder build() {
      // For example, with only number set the exception reads "Missing required properties:
      // realisationDate status". products is never reported.
      String missing = "";
      if (this.number == null) {
        missing += " number";
      }
      if (this.realisationDate == null) {
        missing += " realisationDate";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Suborder(
          this.number,
          this.realisationDate,
          this.status,
          this.products);
    }
  }

}
