/*
 * Base implementation of the payment part of an order reply: a required type and an optional link.
 * Unlike the other reply types here, the link may be null at every step, and equals and hashCode
 * handle that case explicitly. The builder only requires type before it creates AutoValue_Payment.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Payment extends Payment {

  private final String type;

  private final String link;

  $AutoValue_Payment(
      String type,
      String link) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // Stored without a null check, so a reply without a link still produces a Payment.
    this.link = link;
  }

  @JsonProperty(value = "type")
  @Override
  public String type() {
    return type;
  }

  @JsonProperty(value = "link")
  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "Payment{"
        + "type=" + type + ", "
        + "link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Payment) {
      Payment that = (Payment) o;
      // A null link is equal only to another null link; otherwise the two strings are compared
      // with equals.
      return (this.type.equals(that.type()))
           && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    // A null link contributes 0, so Payments with the same type and no link share a hash.
    h$ ^= (link == null) ? 0 : link.hashCode();
    return h$;
  }

  static final class Builder extends Payment.Builder {
    private String type;
    private String link;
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
    /**
     * Accepts null and also overwrites any earlier link, so calling link(null) clears it.
     */
    @Override
    public Payment.Builder link(String link) {
      this.link = link;
      return this;
    }
    @Override
    public Payment build() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Payment(
          this.type,
          this.link);
    }
  }

}
