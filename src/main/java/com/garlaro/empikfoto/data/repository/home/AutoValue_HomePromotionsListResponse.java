/*
 * Immutable value holding the home promotion list. The private constructor leaves the nested
 * Builder as the only way in. It throws NullPointerException on a null setter argument and
 * IllegalStateException from build() when the list was never set. equals compares the list with
 * that of any HomePromotionsListResponse, and hashCode depends only on that list.
 */
package com.garlaro.empikfoto.data.repository.home;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.HomePromotion;

import java.util.List;

final class AutoValue_HomePromotionsListResponse extends HomePromotionsListResponse {

  private final List<HomePromotion> promotions;

  private AutoValue_HomePromotionsListResponse(
      List<HomePromotion> promotions) {
    this.promotions = promotions;
  }

  @Override
  @JsonProperty(value = "promos")
  public List<HomePromotion> promotions() {
    return promotions;
  }

  @Override
  public String toString() {
    return "HomePromotionsListResponse{"
        + "promotions=" + promotions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomePromotionsListResponse) {
      HomePromotionsListResponse that = (HomePromotionsListResponse) o;
      return (this.promotions.equals(that.promotions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fixed multiplier is applied before the XOR with the list hash; e.g. a list hash of 1
    // yields 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.promotions.hashCode();
    return h;
  }

  static final class Builder extends HomePromotionsListResponse.Builder {
    private List<HomePromotion> promotions;
    @Override
    public HomePromotionsListResponse.Builder promotions(List<HomePromotion> promotions) {
      if (promotions == null) {
        throw new NullPointerException("Null promotions");
      }
      this.promotions = promotions;
      return this;
    }
    @Override
    public HomePromotionsListResponse build() {
      // An unset list makes build() fail with "Missing required properties: promotions".
      String missing = "";
      if (this.promotions == null) {
        missing += " promotions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HomePromotionsListResponse(
          this.promotions);
    }
  }

}
