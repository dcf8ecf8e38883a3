/*
 * Immutable set of six image URL strings, one per width from 320 to 1440, all of them required.
 * Jackson maps each sN accessor to the bare numeric JSON key N, for example s720() to "720". Nulls
 * are rejected in the constructor and in each Builder setter. build() lists any of the six keys
 * left unset, then passes the values in order to the AutoValue_PromotionImageUrl constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_PromotionImageUrl extends PromotionImageUrl {

  /**
   * Each field holds the URL for the width its name ends in. None may be null, which lets equals
   * and hashCode skip null checks.
   */
  private final String s320;

  private final String s480;

  private final String s560;

  private final String s720;

  private final String s1080;

  private final String s1440;

  $AutoValue_PromotionImageUrl(
      final String s320,
      final String s480,
      final String s560,
      final String s720,
      final String s1080,
      final String s1440) {
    if (s320 == null) {
      throw new NullPointerException("Null s320");
    }
    this.s320 = s320;
    if (s480 == null) {
      throw new NullPointerException("Null s480");
    }
    this.s480 = s480;
    if (s560 == null) {
      throw new NullPointerException("Null s560");
    }
    this.s560 = s560;
    if (s720 == null) {
      throw new NullPointerException("Null s720");
    }
    this.s720 = s720;
    if (s1080 == null) {
      throw new NullPointerException("Null s1080");
    }
    this.s1080 = s1080;
    if (s1440 == null) {
      throw new NullPointerException("Null s1440");
    }
    this.s1440 = s1440;
  }

  /**
   * The JSON key is the digits alone while the Java name keeps the s prefix. Changing this key
   * changes which JSON field Jackson binds to s320.
   */
  @JsonProperty(value = "320")
  @Override
  public String s320() {
    return s320;
  }

  @JsonProperty(value = "480")
  @Override
  public String s480() {
    return s480;
  }

  @JsonProperty(value = "560")
  @Override
  public String s560() {
    return s560;
  }

  @JsonProperty(value = "720")
  @Override
  public String s720() {
    return s720;
  }

  @JsonProperty(value = "1080")
  @Override
  public String s1080() {
    return s1080;
  }

  @JsonProperty(value = "1440")
  @Override
  public String s1440() {
    return s1440;
  }

  @Override
  public String toString() {
    return "PromotionImageUrl{"
         + "s320=" + s320 + ", "
         + "s480=" + s480 + ", "
         + "s560=" + s560 + ", "
         + "s720=" + s720 + ", "
         + "s1080=" + s1080 + ", "
         + "s1440=" + s1440
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromotionImageUrl) {
      PromotionImageUrl that = (PromotionImageUrl) o;
      // Compares field by field in a fixed order, and all six must match. Two sets that differ
      // only in the 1440 URL are not equal.
      return (this.s320.equals(that.s320()))
           && (this.s480.equals(that.s480()))
           && (this.s560.equals(that.s560()))
           && (this.s720.equals(that.s720()))
           && (this.s1080.equals(that.s1080()))
           && (this.s1440.equals(that.s1440()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, multiplies by 1000003 and XORs in each URL's hash, six times in declaration
    // order. No null branch is needed because every field is non-null.
    int h = 1;
    h *= 1000003;
    h ^= s320.hashCode();
    h *= 1000003;
    h ^= s480.hashCode();
    h *= 1000003;
    h ^= s560.hashCode();
    h *= 1000003;
    h ^= s720.hashCode();
    h *= 1000003;
    h ^= s1080.hashCode();
    h *= 1000003;
    h ^= s1440.hashCode();
    return h;
  }

  static final class Builder extends PromotionImageUrl.Builder {
    private String s320;
    private String s480;
    private String s560;
    private String s720;
    private String s1080;
    private String s1440;
    /**
     * A null URL fails here immediately, so build() can treat any null field as one that was never
     * set.
     */
    @Override
    public PromotionImageUrl.Builder s320(String s320) {
      if (s320 == null) {
        throw new NullPointerException("Null s320");
      }
      this.s320 = s320;
      return this;
    }
    @Override
    public PromotionImageUrl.Builder s480(String s480) {
      if (s480 == null) {
        throw new NullPointerException("Null s480");
      }
      this.s480 = s480;
      return this;
    }
    @Override
    public PromotionImageUrl.Builder s560(String s560) {
      if (s560 == null) {
        throw new NullPointerException("Null s560");
      }
      this.s560 = s560;
      return this;
    }
    @Override
    public PromotionImageUrl.Builder s720(String s720) {
      if (s720 == null) {
        throw new NullPointerException("Null s720");
      }
      this.s720 = s720;
      return this;
    }
    @Override
    public PromotionImageUrl.Builder s1080(String s1080) {
      if (s1080 == null) {
        throw new NullPointerException("Null s1080");
      }
      this.s1080 = s1080;
      return this;
    }
    @Override
    public PromotionImageUrl.Builder s1440(String s1440) {
      if (s1440 == null) {
        throw new NullPointerException("Null s1440");
      }
      this.s1440 = s1440;
      return this;
    }
    @Override
    public PromotionImageUrl build() {
      // Appends the name of each unset field with a leading space. With only s320 and s480 set,
      // the message ends "Missing required properties: s560 s720 s1080 s1440".
      String missing = "";
      if (s320 == null) {
        missing += " s320";
      }
      if (s480 == null) {
        missing += " s480";
      }
      if (s560 == null) {
        missing += " s560";
      }
      if (s720 == null) {
        missing += " s720";
      }
      if (s1080 == null) {
        missing += " s1080";
      }
      if (s1440 == null) {
        missing += " s1440";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All six values are Strings, so only the argument order keeps each URL under its own width.
      // Keep this order matching the constructor's parameters.
      return new AutoValue_PromotionImageUrl(
          this.s320,
          this.s480,
          this.s560,
          this.s720,
          this.s1080,
          this.s1440);
    }
  }

}
