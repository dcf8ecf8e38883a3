/*
 * Wraps a single non-null payment error message in an immutable value. Jackson writes it under the
 * name msg, equality goes by the message text, and the builder refuses null and refuses to build
 * until a message is set.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_PaymentError extends PaymentError {

  private final String msg;

  $AutoValue_PaymentError(
      String msg) {
    if (msg == null) {
      throw new NullPointerException("Null msg");
    }
    this.msg = msg;
  }

  @JsonProperty(value = "msg")
  @Override
  public String msg() {
    return msg;
  }

  @Override
  public String toString() {
    return "PaymentError{"
         + "msg=" + msg
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentError) {
      PaymentError that = (PaymentError) o;
      // Compares against any PaymentError through its accessor, so two errors with equal message
      // text are equal whatever their concrete class.
      return this.msg.equals(that.msg());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.msg.hashCode();
    return h;
  }

  static final class Builder extends PaymentError.Builder {
    private String msg;
    Builder() {
    }
    @Override
    public PaymentError.Builder msg(String msg) {
      if (msg == null) {
        throw new NullPointerException("Null msg");
      }
      this.msg = msg;
      return this;
    }
    @Override
    public PaymentError build() {
      // An empty missing string means every required property was set. A fresh builder with no
      // message set gets ' msg' appended and throws.
      String missing = "";
      if (this.msg == null) {
        missing += " msg";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PaymentError(
          this.msg);
    }
  }

}
