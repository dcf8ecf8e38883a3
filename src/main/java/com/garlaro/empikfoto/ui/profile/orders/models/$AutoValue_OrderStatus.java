package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Status id and display name; either may be null.
 */
abstract class $AutoValue_OrderStatus extends OrderStatus {

  private final String id;

  private final String name;

  $AutoValue_OrderStatus(
      String id,
      String name) {
    this.id = id;
    this.name = name;
  }

  @JsonProperty(value = "id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "OrderStatus{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderStatus) {
      OrderStatus that = (OrderStatus) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

  static final class Builder extends OrderStatus.Builder {
    private String id;
    private String name;
    Builder() {
    }
    @Override
    public OrderStatus.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public OrderStatus.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public OrderStatus build() {
      return new AutoValue_OrderStatus(
          this.id,
          this.name);
    }
  }

}
