/*
 * Base implementation of an order returned by the server, with its id, order number, amount to
 * pay, realisation date and a nested payment. All five properties are required: the constructor
 * and builder setters throw on null, and build reports every unset property at once. equals and
 * hashCode cover all five fields in the same order. The builder is the only path to the concrete
 * AutoValue_Order shown here.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

abstract class $AutoValue_Order extends Order {

  private final Integer id;

  private final String number;

  /**
   * BigDecimal keeps the amount exact, and equals uses BigDecimal.equals, so 10.0 and 10.00 count
   * as different because their scales differ.
   */
  private final BigDecimal priceToPay;

  private final String realizationDate;

  private final Payment payment;

  /**
   * Checks run in declaration order, so the first null argument decides the exception message; for
   * example, null priceToPay and null payment give "Null priceToPay".
   */
  $AutoValue_Order(
      Integer id,
      String number,
      BigDecimal priceToPay,
      String realizationDate,
      Payment payment) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (priceToPay == null) {
      throw new NullPointerException("Null priceToPay");
    }
    this.priceToPay = priceToPay;
    if (realizationDate == null) {
      throw new NullPointerException("Null realizationDate");
    }
    this.realizationDate = realizationDate;
    if (payment == null) {
      throw new NullPointerException("Null payment");
    }
    this.payment = payment;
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

  @JsonProperty(value = "price_to_pay")
  @Override
  public BigDecimal priceToPay() {
    return priceToPay;
  }

  /**
   * The JSON key is spelled realisation_date while the accessor says realization, so renaming
   * either one breaks the mapping.
   */
  @JsonProperty(value = "realisation_date")
  @Override
  public String realizationDate() {
    return realizationDate;
  }

  @JsonProperty(value = "payment")
  @Override
  public Payment payment() {
    return payment;
  }

  @Override
  public String toString() {
    return "Order{"
        + "id=" + id + ", "
        + "number=" + number + ", "
        + "priceToPay=" + priceToPay + ", "
        + "realizationDate=" + realizationDate + ", "
        + "payment=" + payment
        + "}";
  }

  /**
   * Compares the accessors of any Order, field by field, and stops at the first mismatch; payment
   * equality relies on Payment.equals from the same package.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Order) {
      Order that = (Order) o;
      return (this.id.equals(that.id()))
           && (this.number.equals(that.number()))
           && (this.priceToPay.equals(that.priceToPay()))
           && (this.realizationDate.equals(that.realizationDate()))
           && (this.payment.equals(that.payment()));
    }
    return false;
  }

  /**
   * Same fold as the other value types, run over five fields: each step multiplies by 1000003 and
   * then XORs the next field's hash. A change in any field, including the nested payment, changes
   * the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= number.hashCode();
    h$ *= 1000003;
    h$ ^= priceToPay.hashCode();
    h$ *= 1000003;
    h$ ^= realizationDate.hashCode();
    h$ *= 1000003;
    h$ ^= payment.hashCode();
    return h$;
  }

  /**
   * Mutable builder for Order; each setter throws on null, so an unset property can only come from
   * never calling its setter.
   */
  static final class Builder extends Order.Builder {
    private Integer id;
    private String number;
    private BigDecimal priceToPay;
    private String realizationDate;
    private Payment payment;
    Builder() {
    }
    @Override
    public Order.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Order.Builder number(String number) {
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }
    @Override
    public Order.Builder priceToPay(BigDecimal priceToPay) {
      if (priceToPay == null) {
        throw new NullPointerException("Null priceToPay");
      }
      this.priceToPay = priceToPay;
      return this;
    }
    @Override
    public Order.Builder realizationDate(String realizationDate) {
      if (realizationDate == null) {
        throw new NullPointerException("Null realizationDate");
      }
      this.realizationDate = realizationDate;
      return this;
    }
    @Override
    public Order.Builder payment(Payment payment) {
      if (payment == null) {
        throw new NullPointerException("Null payment");
      }
      this.payment = payment;
      return this;
    }
    /**
     * Appends the name of each unset property in field order. If only id and number were set,
     * missing is " priceToPay realizationDate payment" and the exception reads "Missing required
     * properties: priceToPay realizationDate payment". Only when nothing is missing does it create
     * AutoValue_Order.
     */
    @Override
    public Order build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.number == null) {
        missing += " number";
      }
      if (this.priceToPay == null) {
        missing += " priceToPay";
      }
      if (this.realizationDate == null) {
        missing += " realizationDate";
      }
      if (this.payment == null) {
        missing += " payment";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Order(
          this.id,
          this.number,
          this.priceToPay,
          this.realizationDate,
          this.payment);
    }
  }

}
