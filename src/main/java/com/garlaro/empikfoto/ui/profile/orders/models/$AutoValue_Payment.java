package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The payment type may be null.
 */
abstract class $AutoValue_Payment extends Payment {

  private final String type;

  $AutoValue_Payment(
      String type) {
    this.type = type;
  }

  @JsonProperty(value = "type")
  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    return "Payment{"
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Payment) {
      Payment that = (Payment) o;
      return ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    return h;
  }

  static final class Builder extends Payment.Builder {
    private String type;
    Builder() {
    }
    @Override
    public Payment.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public Payment build() {
      return new AutoValue_Payment(
          this.type);
    }
  }

}
