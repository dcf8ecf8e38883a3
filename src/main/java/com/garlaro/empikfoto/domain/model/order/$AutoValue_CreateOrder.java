/*
 * Immutable order request made of the product list, shipping, payment and two optional values,
 * exposed to Jackson under snake-case names such as "album_id". The builder gathers values in any
 * order, and build() checks that the three required ones are present before handing them to the
 * constructor, which repeats the null checks. equals and hashCode use all five fields, so two
 * requests with equal parts are equal.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * products, shipping and payment are required; invoice and albumId may be null.
 */
abstract class $AutoValue_CreateOrder extends CreateOrder {

  private final List<ProductOrder> products;

  private final Shipping shipping;

  private final InvoiceData invoice;

  private final String albumId;

  private final Payment payment;

  /**
   * Checks run in parameter order, so with products and payment both null the exception names
   * products. invoice and albumId are stored even when null, and the products list is kept as the
   * reference given.
   */
  $AutoValue_CreateOrder(
      List<ProductOrder> products,
      Shipping shipping,
      InvoiceData invoice,
      String albumId,
      Payment payment) {
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
    if (shipping == null) {
      throw new NullPointerException("Null shipping");
    }
    this.shipping = shipping;
    this.invoice = invoice;
    this.albumId = albumId;
    if (payment == null) {
      throw new NullPointerException("Null payment");
    }
    this.payment = payment;
  }

  @JsonProperty(value = "products")
  @Override
  public List<ProductOrder> products() {
    return products;
  }

  @JsonProperty(value = "shipping")
  @Override
  public Shipping shipping() {
    return shipping;
  }

  @JsonProperty(value = "invoice")
  @Override
  public InvoiceData invoice() {
    return invoice;
  }

  @JsonProperty(value = "album_id")
  @Override
  public String albumId() {
    return albumId;
  }

  @JsonProperty(value = "payment")
  @Override
  public Payment payment() {
    return payment;
  }

  @Override
  public String toString() {
    return "CreateOrder{"
        + "products=" + products + ", "
        + "shipping=" + shipping + ", "
        + "invoice=" + invoice + ", "
        + "albumId=" + albumId + ", "
        + "payment=" + payment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any CreateOrder works. Required fields are
    // compared directly because the constructor has ruled out null; optional ones match null only
    // to null.
    if (o instanceof CreateOrder) {
      CreateOrder that = (CreateOrder) o;
      return (this.products.equals(that.products()))
           && (this.shipping.equals(that.shipping()))
           && ((this.invoice == null) ? (that.invoice() == null) : this.invoice.equals(that.invoice()))
           && ((this.albumId == null) ? (that.albumId() == null) : this.albumId.equals(that.albumId()))
           && (this.payment.equals(that.payment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked: with field hashes p, s and y and both optional fields null, h goes 1, then 1000003 ^
    // p, then that times 1000003 XOR s, then two more multiplications XORing 0, then times 1000003
    // XOR y. All of this is int arithmetic that wraps on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.products.hashCode();
    h *= 1000003;
    h ^= this.shipping.hashCode();
    h *= 1000003;
    h ^= (invoice == null) ? 0 : this.invoice.hashCode();
    h *= 1000003;
    h ^= (albumId == null) ? 0 : this.albumId.hashCode();
    h *= 1000003;
    h ^= this.payment.hashCode();
    return h;
  }

  static final class Builder extends CreateOrder.Builder {
    private List<ProductOrder> products;
    private Shipping shipping;
    private InvoiceData invoice;
    private String albumId;
    private Payment payment;
    Builder() {
    }
    /**
     * Required setters throw on null at once, while invoice and albumId accept null, which clears
     * a value set earlier.
     */
    @Override
    public CreateOrder.Builder products(List<ProductOrder> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    @Override
    public CreateOrder.Builder shipping(Shipping shipping) {
      if (shipping == null) {
        throw new NullPointerException("Null shipping");
      }
      this.shipping = shipping;
      return this;
    }
    @Override
    public CreateOrder.Builder invoice(InvoiceData invoice) {
      this.invoice = invoice;
      return this;
    }
    @Override
    public CreateOrder.Builder albumId(String albumId) {
      this.albumId = albumId;
      return this;
    }
    @Override
    public CreateOrder.Builder payment(Payment payment) {
      if (payment == null) {
        throw new NullPointerException("Null payment");
      }
      this.payment = payment;
      return this;
    }
    @Override
    public CreateOrder build() {
      // Appends each missing required name in the order products, shipping, payment. With only
      // shipping set, the message is "Missing required properties: products payment".
      String missing = "";
      if (this.products == null) {
        missing += " products";
      }
      if (this.shipping == null) {
        missing += " shipping";
      }
      if (this.payment == null) {
        missing += " payment";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CreateOrder(
          this.products,
          this.shipping,
          this.invoice,
          this.albumId,
          this.payment);
    }
  }

}
