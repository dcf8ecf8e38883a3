/*
 * Immutable value holder for one order: id, total, amount still to pay, type, shipping, optional
 * invoice, payment, suborders and paid flag, each mapped to a JSON key. Every field except invoice
 * is required. The constructor throws NullPointerException for a null required argument, and the
 * Builder setters throw the same way when a value is set, so a stored required field is never
 * null. build() first gathers all unset required properties into one IllegalStateException message
 * and then calls the AutoValue_OrderSingle constructor. equals and hashCode cover all nine fields,
 * and invoice is the only one compared null-safely.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;

import java.math.BigDecimal;
import java.util.List;

abstract class $AutoValue_OrderSingle extends OrderSingle {

  private final Integer id;
  private final BigDecimal total;
  private final BigDecimal priceToPay;
  private final String type;
  private final OrderShipping shipping;
  private final InvoiceData invoice;
  private final Payment payment;
  private final List<Suborder> suborders;
  private final Boolean paid;

  $AutoValue_OrderSingle(
      Integer id,
      BigDecimal total,
      BigDecimal priceToPay,
      String type,
      OrderShipping shipping,
      InvoiceData invoice,
      Payment payment,
      List<Suborder> suborders,
      Boolean paid) {
    // The checks run in parameter order, so when several arguments are null the exception names
    // only the first. For example, null id and null total reports "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
    if (priceToPay == null) {
      throw new NullPointerException("Null priceToPay");
    }
    this.priceToPay = priceToPay;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (shipping == null) {
      throw new NullPointerException("Null shipping");
    }
    this.shipping = shipping;
    // invoice is the only optional field: it is stored without a check and may be null.
    this.invoice = invoice;
    if (payment == null) {
      throw new NullPointerException("Null payment");
    }
    this.payment = payment;
    if (suborders == null) {
      throw new NullPointerException("Null suborders");
    }
    // The list reference is stored as passed, not copied, so later changes to the caller's list
    // show through suborders(), equals and hashCode.
    this.suborders = suborders;
    if (paid == null) {
      throw new NullPointerException("Null paid");
    }
    this.paid = paid;
  }

  @JsonProperty(value = "id")
  @Override
  public Integer id() {
    return id;
  }

  @JsonProperty(value = "total")
  @Override
  public BigDecimal total() {
    return total;
  }

  /**
   * The getter priceToPay maps to the JSON key price_to_pay.
   */
  @JsonProperty(value = "price_to_pay")
  @Override
  public BigDecimal priceToPay() {
    return priceToPay;
  }

  @JsonProperty(value = "type")
  @Override
  public String type() {
    return type;
  }

  @JsonProperty(value = "shipping")
  @Override
  public OrderShipping shipping() {
    return shipping;
  }

  @JsonProperty(value = "invoice")
  @Override
  public InvoiceData invoice() {
    return invoice;
  }

  @JsonProperty(value = "payment")
  @Override
  public Payment payment() {
    return payment;
  }

  @JsonProperty(value = "suborders")
  @Override
  public List<Suborder> suborders() {
    return suborders;
  }

  @JsonProperty(value = "paid")
  @Override
  public Boolean paid() {
    return paid;
  }

  @Override
  public String toString() {
    return "OrderSingle{"
        + "id=" + id + ", "
        + "total=" + total + ", "
        + "priceToPay=" + priceToPay + ", "
        + "type=" + type + ", "
        + "shipping=" + shipping + ", "
        + "invoice=" + invoice + ", "
        + "payment=" + payment + ", "
        + "suborders=" + suborders + ", "
        + "paid=" + paid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderSingle) {
      OrderSingle that = (OrderSingle) o;
      // Required fields use plain equals because the constructor guarantees they are non-null.
      // BigDecimal equals also compares scale, so orders with totals of 10.0 and 10.00 are
      // unequal.
      return (this.id.equals(that.id()))
           && (this.total.equals(that.total()))
           && (this.priceToPay.equals(that.priceToPay()))
           && (this.type.equals(that.type()))
           && (this.shipping.equals(that.shipping()))
           && ((this.invoice == null) ? (that.invoice() == null) : this.invoice.equals(that.invoice()))
           && (this.payment.equals(that.payment()))
           && (this.suborders.equals(that.suborders()))
           && (this.paid.equals(that.paid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash mixes fields in the same order as equals, multiplying by 1000003 and XORing each
    // field's hash. Only invoice needs a null guard, since the other fields are never null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.total.hashCode();
    h$ *= 1000003;
    h$ ^= this.priceToPay.hashCode();
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.shipping.hashCode();
    h$ *= 1000003;
    h$ ^= (invoice == null) ? 0 : this.invoice.hashCode();
    h$ *= 1000003;
    h$ ^= this.payment.hashCode();
    h$ *= 1000003;
    h$ ^= this.suborders.hashCode();
    h$ *= 1000003;
    h$ ^= this.paid.hashCode();
    return h$;
  }

  static final class Builder extends OrderSingle.Builder {
    private Integer id;
    private BigDecimal total;
    private BigDecimal priceToPay;
    private String type;
    private OrderShipping shipping;
    private InvoiceData invoice;
    private Payment payment;
    private List<Suborder> suborders;
    private Boolean paid;
    /**
     * All Builder fields start as null, and build() reads a null as "not yet set".
     */
    Builder() {
    }
    @Override
    public OrderSingle.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public OrderSingle.Builder total(BigDecimal total) {
      if (total == null) {
        throw new NullPointerException("Null total");
      }
      this.total = total;
      return this;
    }
    @Override
    public OrderSingle.Builder priceToPay(BigDecimal priceToPay) {
      if (priceToPay == null) {
        throw new NullPointerException("Null priceToPay");
      }
      this.priceToPay = priceToPay;
      return this;
    }
    @Override
    public OrderSingle.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public OrderSingle.Builder shipping(OrderShipping shipping) {
      if (shipping == null) {
        throw new NullPointerException("Null shipping");
      }
      this.shipping = shipping;
      return this;
    }
    /**
     * Unlike the required setters, this one accepts null, so passing null clears an invoice set
     * earlier.
     */
    @Override
    public OrderSingle.Builder invoice(InvoiceData invoice) {
      this.invoice = invoice;
      return this;
    }
    @Override
    public OrderSingle.Builder payment(Payment payment) {
      if (payment == null) {
        throw new NullPointerException("Null payment");
      }
      this.payment = payment;
      return this;
    }
    @Override
    public OrderSingle.Builder suborders(List<Suborder> suborders) {
      if (suborders == null) {
        throw new NullPointerException("Null suborders");
      }
      this.suborders = suborders;
      return this;
    }
    @Override
    public OrderSingle.Builder paid(Boolean paid) {
      if (paid == null) {
        throw new NullPointerException("Null paid");
      }
      this.paid = paid;
      return this;
    }
    @Override
    public OrderSingle build() {
      // missing gains a leading space and a name for each absent required field. For example, a
      // Builder with only id set throws "Missing required properties: total priceToPay type
      // shipping payment suborders paid". invoice is never listed.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (this.priceToPay == null) {
        missing += " priceToPay";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.shipping == null) {
        missing += " shipping";
      }
      if (this.payment == null) {
        missing += " payment";
      }
      if (this.suborders == null) {
        missing += " suborders";
      }
      if (this.paid == null) {
        missing += " paid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every required value is non-null by this point, so the constructor's null checks cannot
      // fire on this path.
      return new AutoValue_OrderSingle(
          this.id,
          this.total,
          this.priceToPay,
          this.type,
          this.shipping,
          this.invoice,
          this.payment,
          this.suborders,
          this.paid);
    }
  }

}
