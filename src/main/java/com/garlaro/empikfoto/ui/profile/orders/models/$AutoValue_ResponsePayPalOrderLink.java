/*
 * Immutable holder for a payment-link response made of a message and a link, mapped to the JSON
 * keys msg and link. msg is required and link is optional: the constructor and the msg setter
 * throw NullPointerException on a null msg, while a null link is accepted. build() reports an
 * unset msg with IllegalStateException before constructing anything. equals and hashCode cover
 * both fields and treat a null link as a value of its own.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_ResponsePayPalOrderLink extends ResponsePayPalOrderLink {

  private final String msg;
  private final String link;

  $AutoValue_ResponsePayPalOrderLink(
      String msg,
      String link) {
    if (msg == null) {
      throw new NullPointerException("Null msg");
    }
    this.msg = msg;
    // link is stored without a check, so callers of link() must handle null.
    this.link = link;
  }

  @JsonProperty(value = "msg")
  @Override
  public String msg() {
    return msg;
  }

  @JsonProperty(value = "link")
  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "ResponsePayPalOrderLink{"
        + "msg=" + msg + ", "
        + "link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponsePayPalOrderLink) {
      ResponsePayPalOrderLink that = (ResponsePayPalOrderLink) o;
      // msg is compared directly because it is never null, while link is compared null-safely.
      return (this.msg.equals(that.msg()))
           && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.msg.hashCode();
    h$ *= 1000003;
    // A null link contributes 0, so the hash then depends only on msg.
    h$ ^= (link == null) ? 0 : this.link.hashCode();
    return h$;
  }

  static final class Builder extends ResponsePayPalOrderLink.Builder {
    private String msg;
    private String link;
    Builder() {
    }
    @Override
    public ResponsePayPalOrderLink.Builder msg(String msg) {
      if (msg == null) {
        throw new NullPointerException("Null msg");
      }
      this.msg = msg;
      return this;
    }
    @Override
    public ResponsePayPalOrderLink.Builder link(String link) {
      // Passing null here clears any link set earlier.
      this.link = link;
      return this;
    }
    @Override
    public ResponsePayPalOrderLink build() {
      String missing = "";
      if (this.msg == null) {
        missing += " msg";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ResponsePayPalOrderLink(
          this.msg,
          this.link);
    }
  }

}
