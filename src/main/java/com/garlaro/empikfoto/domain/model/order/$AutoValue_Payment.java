/*
 * Represents the payment part of an order as a required payment type and an optional promo code,
 * fixed once constructed. Type is null-checked at three points: the builder setter, build, and the
 * constructor. Because of that, no instance can carry a null type. Equality and hashing compare
 * both values, and two null promo codes count as equal.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Payment extends Payment {

  private final String type;

  private final String promoCode;

  $AutoValue_Payment(
      String type,
      String promoCode) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.promoCode = promoCode;
  }

  @JsonProperty(value = "type")
  @Override
  public String type() {
    return type;
  }

  /**
   * Jackson writes this under the name promo_code, and the value may be null.
   */
  @JsonProperty(value = "promo_code")
  @Override
  public String promoCode() {
    return promoCode;
  }

  @Override
  public String toString() {
    return "Payment{"
         + "type=" + type + ", "
         + "promoCode=" + promoCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Payment) {
      Payment that = (Payment) o;
      // type needs no null guard here because the constructor has already rejected null.
      return this.type.equals(that.type())
           && ((this.promoCode == null) ? (that.promoCode() == null) : this.promoCode.equals(that.promoCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (promoCode == null) ? 0 : this.promoCode.hashCode();
    return h;
  }

  static final class Builder extends Payment.Builder {
    private String type;
    private String promoCode;
    Builder() {
    }
    @Override
    public Payment.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Payment.Builder promoCode(String promoCode) {
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public Payment build() {
      // Collects the names of unset required properties. If type was never set, the exception
      // message reads 'Missing required properties: type'.
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Payment(
          this.type,
          this.promoCode);
    }
  }

}
