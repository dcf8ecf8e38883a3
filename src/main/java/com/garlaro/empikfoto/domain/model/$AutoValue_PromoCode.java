/*
 * Immutable promo code with a code, a text and an expiry Date. All three are required and are
 * checked for null both in the constructor and in each Builder setter. Jackson reads and writes
 * expire as a string in the pattern yyyy-MM-dd HH:mm:ss. The nested Builder's build() reports any
 * unset field before passing the values to the AutoValue_PromoCode constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

abstract class $AutoValue_PromoCode extends PromoCode {

  private final String code;

  private final String text;

  private final Date expire;

  $AutoValue_PromoCode(
      final String code,
      final String text,
      final Date expire) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (expire == null) {
      throw new NullPointerException("Null expire");
    }
    this.expire = expire;
  }

  @JsonProperty(value = "code")
  @Override
  public String code() {
    return code;
  }

  @JsonProperty(value = "text")
  @Override
  public String text() {
    return text;
  }

  /**
   * The pattern has no zone offset, so the time zone configured in Jackson decides which instant a
   * given expiry string stands for.
   */
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
  @JsonProperty(value = "expire")
  @Override
  public Date expire() {
    return expire;
  }

  @Override
  public String toString() {
    return "PromoCode{"
         + "code=" + code + ", "
         + "text=" + text + ", "
         + "expire=" + expire
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoCode) {
      PromoCode that = (PromoCode) o;
      // All three fields are non-null by construction, so they are compared with equals directly.
      // expire is compared as a Date, down to the millisecond.
      return (this.code.equals(that.code()))
           && (this.text.equals(that.text()))
           && (this.expire.equals(that.expire()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= expire.hashCode();
    return h;
  }

  static final class Builder extends PromoCode.Builder {
    private String code;
    private String text;
    private Date expire;
    @Override
    public PromoCode.Builder code(String code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }
    @Override
    public PromoCode.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public PromoCode.Builder expire(Date expire) {
      if (expire == null) {
        throw new NullPointerException("Null expire");
      }
      this.expire = expire;
      return this;
    }
    @Override
    public PromoCode build() {
      // Each setter already refuses null, so a field is null here only if its setter was never
      // called. Setting only code yields "Missing required properties: text expire".
      String missing = "";
      if (code == null) {
        missing += " code";
      }
      if (text == null) {
        missing += " text";
      }
      if (expire == null) {
        missing += " expire";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PromoCode(
          this.code,
          this.text,
          this.expire);
    }
  }

}
