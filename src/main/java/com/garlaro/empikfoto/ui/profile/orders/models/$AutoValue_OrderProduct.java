package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The name may be null.
 */
abstract class $AutoValue_OrderProduct extends OrderProduct {

  private final String name;

  $AutoValue_OrderProduct(
      String name) {
    this.name = name;
  }

  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "OrderProduct{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderProduct) {
      OrderProduct that = (OrderProduct) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

  static final class Builder extends OrderProduct.Builder {
    private String name;
    Builder() {
    }
    @Override
    public OrderProduct.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public OrderProduct build() {
      return new AutoValue_OrderProduct(
          this.name);
    }
  }

}
