/*
 * Immutable link between a numeric category id and a PromoCode, mapped by Jackson to "category_id"
 * and "promo_code". Builder sets both values. build() throws IllegalStateException listing any of
 * the two left unset before it calls the AutoValue_CategoryPromo constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_CategoryPromo extends CategoryPromo {

  private final int categoryId;

  private final PromoCode promoCode;

  $AutoValue_CategoryPromo(
      int categoryId,
      PromoCode promoCode) {
    this.categoryId = categoryId;
    if (promoCode == null) {
      throw new NullPointerException("Null promoCode");
    }
    this.promoCode = promoCode;
  }

  @JsonProperty("category_id")
  @Override
  public int categoryId() {
    return categoryId;
  }

  @JsonProperty("promo_code")
  @Override
  public PromoCode promoCode() {
    return promoCode;
  }

  @Override
  public String toString() {
    return "CategoryPromo{"
        + "categoryId=" + categoryId + ", "
        + "promoCode=" + promoCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryPromo) {
      CategoryPromo that = (CategoryPromo) o;
      // Ids are compared as ints and the promo through PromoCode.equals, so any CategoryPromo with
      // the same id and an equal code matches.
      return (this.categoryId == that.categoryId())
          && (this.promoCode.equals(that.promoCode()));
    }
    return false;
  }

  /**
   * For categoryId 5 the first round gives 1000003 ^ 5 = 1000006. That result is then multiplied
   * by 1000003 and XORed with the PromoCode hash.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.categoryId;
    h *= 1000003;
    h ^= this.promoCode.hashCode();
    return h;
  }

  static final class Builder extends CategoryPromo.Builder {
    /**
     * Boxed so that an unset id shows as null in build(), while an id of 0 counts as set.
     */
    private Integer categoryId;
    private PromoCode promoCode;
    Builder() {
    }
    @Override
    public CategoryPromo.Builder categoryId(int categoryId) {
      this.categoryId = categoryId;
      return this;
    }
    @Override
    public CategoryPromo.Builder promoCode(PromoCode promoCode) {
      if (promoCode == null) {
        throw new NullPointerException("Null promoCode");
      }
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public CategoryPromo build() {
      String missing = "";
      if (categoryId == null) {
        missing += " categoryId";
      }
      if (promoCode == null) {
        missing += " promoCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CategoryPromo(
          this.categoryId,
          this.promoCode);
    }
  }

}
