/*
 * Wraps one required md5 string, which Jackson reads and writes under the "md5" key. The nested
 * Builder refuses null, and its build() reports an unset md5.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_PolishPostCollectionPointControllSum extends PolishPostCollectionPointControllSum {

  private final String md5;

  $AutoValue_PolishPostCollectionPointControllSum(String md5) {
    if (md5 == null) {
      throw new NullPointerException("Null md5");
    }
    this.md5 = md5;
  }

  @JsonProperty(value = "md5")
  @Override
  public String md5() {
    return md5;
  }

  @Override
  public String toString() {
    return "PolishPostCollectionPointControllSum{"
         + "md5=" + md5
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolishPostCollectionPointControllSum) {
      PolishPostCollectionPointControllSum that = (PolishPostCollectionPointControllSum) o;
      return (this.md5.equals(that.md5()));
    }
    return false;
  }

  /**
   * With one field, the result is 1000003 ^ md5.hashCode(), so instances with equal md5 strings
   * hash alike.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= md5.hashCode();
    return h;
  }

  static final class Builder extends PolishPostCollectionPointControllSum.Builder {
    private String md5;
    @Override
    public PolishPostCollectionPointControllSum.Builder md5(String md5) {
      if (md5 == null) {
        throw new NullPointerException("Null md5");
      }
      this.md5 = md5;
      return this;
    }
    /**
     * If md5() was never called on the builder, this throws IllegalStateException with "Missing
     * required properties: md5".
     */
    @Override
    public PolishPostCollectionPointControllSum build() {
      String missing = "";
      if (this.md5 == null) {
        missing += " md5";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PolishPostCollectionPointControllSum(
          this.md5);
    }
  }

}
