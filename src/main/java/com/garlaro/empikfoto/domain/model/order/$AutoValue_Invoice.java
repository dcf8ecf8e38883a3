/*
 * Pairs payment details with optional invoice data as one immutable value. Payment is required and
 * invoice may be null, and both the constructor and the Builder enforce this. Jackson writes
 * invoice under the key invoice_data and payment under the key payment.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Invoice extends Invoice {

  private final InvoiceData invoice;

  private final Payment payment;

  $AutoValue_Invoice(
      InvoiceData invoice,
      Payment payment) {
    // invoice is stored even when null; only payment is checked, and a null payment throws
    // NullPointerException.
    this.invoice = invoice;
    if (payment == null) {
      throw new NullPointerException("Null payment");
    }
    this.payment = payment;
  }

  @JsonProperty("invoice_data")
  @Override
  public InvoiceData invoice() {
    return invoice;
  }

  @JsonProperty("payment")
  @Override
  public Payment payment() {
    return payment;
  }

  @Override
  public String toString() {
    return "Invoice{"
        + "invoice=" + invoice + ", "
        + "payment=" + payment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Invoice) {
      Invoice that = (Invoice) o;
      // A null invoice matches only another null invoice. Payment needs no null guard, because it
      // can never be null.
      return ((this.invoice == null) ? (that.invoice() == null) : this.invoice.equals(that.invoice()))
           && (this.payment.equals(that.payment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (invoice == null) ? 0 : this.invoice.hashCode();
    h *= 1000003;
    // A null invoice adds 0 to the hash, so invoices that differ only in carrying a null invoice
    // or an invoice whose hash is 0 can collide.
    h ^= this.payment.hashCode();
    return h;
  }

  static final class Builder extends Invoice.Builder {
    private InvoiceData invoice;
    private Payment payment;
    @Override
    public Invoice.Builder invoice(InvoiceData invoice) {
      this.invoice = invoice;
      return this;
    }
    @Override
    public Invoice.Builder payment(Payment payment) {
      if (payment == null) {
        throw new NullPointerException("Null payment");
      }
      this.payment = payment;
      return this;
    }
    /**
     * Only payment is required. A builder whose invoice setter was never called still produces an
     * Invoice with a null invoice.
     */
    @Override
    public Invoice build() {
      String missing = "";
      if (payment == null) {
        missing += " payment";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Invoice(
          this.invoice,
          this.payment);
    }
  }

}
