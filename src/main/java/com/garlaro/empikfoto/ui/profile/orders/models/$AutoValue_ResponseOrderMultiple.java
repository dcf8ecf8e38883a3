/*
 * Immutable wrapper for a response that carries a list of OrderMultiple under the JSON key orders.
 * The list is required: the constructor and the Builder setter both throw NullPointerException on
 * null, and build() throws IllegalStateException if orders was never set. equals and hashCode
 * depend only on the list.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

abstract class $AutoValue_ResponseOrderMultiple extends ResponseOrderMultiple {

  private final List<OrderMultiple> orders;

  $AutoValue_ResponseOrderMultiple(
      List<OrderMultiple> orders) {
    if (orders == null) {
      throw new NullPointerException("Null orders");
    }
    // The list is kept as passed, without a copy, and an empty list is accepted.
    this.orders = orders;
  }

  @JsonProperty(value = "orders")
  @Override
  public List<OrderMultiple> orders() {
    return orders;
  }

  @Override
  public String toString() {
    return "ResponseOrderMultiple{"
        + "orders=" + orders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseOrderMultiple) {
      ResponseOrderMultiple that = (ResponseOrderMultiple) o;
      return (this.orders.equals(that.orders()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The start value 1 is multiplied once, so the result is 1000003 XOR the list's hash.
    h$ ^= this.orders.hashCode();
    return h$;
  }

  static final class Builder extends ResponseOrderMultiple.Builder {
    private List<OrderMultiple> orders;
    Builder() {
    }
    @Override
    public ResponseOrderMultiple.Builder orders(List<OrderMultiple> orders) {
      if (orders == null) {
        throw new NullPointerException("Null orders");
      }
      this.orders = orders;
      return this;
    }
    @Override
    public ResponseOrderMultiple build() {
      String missing = "";
      if (this.orders == null) {
        missing += " orders";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ResponseOrderMultiple(
          this.orders);
    }
  }

}
