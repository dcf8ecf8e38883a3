/*
 * Immutable wrapper for a response that holds one OrderSingle under the JSON key order. The order
 * is required: the constructor and the Builder's order setter reject null with
 * NullPointerException, and build() throws IllegalStateException naming order if it was never set.
 * Equality and hash depend only on the wrapped order.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_ResponseOrderSingle extends ResponseOrderSingle {

  private final OrderSingle order;

  $AutoValue_ResponseOrderSingle(
      OrderSingle order) {
    if (order == null) {
      throw new NullPointerException("Null order");
    }
    this.order = order;
  }

  @JsonProperty(value = "order")
  @Override
  public OrderSingle order() {
    return order;
  }

  @Override
  public String toString() {
    return "ResponseOrderSingle{"
        + "order=" + order
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseOrderSingle) {
      ResponseOrderSingle that = (ResponseOrderSingle) o;
      // No null guard is needed here because the constructor never stores a null order.
      return (this.order.equals(that.order()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.order.hashCode();
    return h$;
  }

  static final class Builder extends ResponseOrderSingle.Builder {
    private OrderSingle order;
    Builder() {
    }
    @Override
    public ResponseOrderSingle.Builder order(OrderSingle order) {
      if (order == null) {
        throw new NullPointerException("Null order");
      }
      this.order = order;
      return this;
    }
    @Override
    public ResponseOrderSingle build() {
      // When order is unset, the exception message reads "Missing required properties: order".
      String missing = "";
      if (this.order == null) {
        missing += " order";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ResponseOrderSingle(
          this.order);
    }
  }

}
