/*
 * Immutable link between a category id and a PromoCode. Jackson deserializes it through the
 * generated builder, turning the nested promo_code object into a PromoCode.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_CategoryPromo.Builder.class)
public abstract class CategoryPromo implements Parcelable {

  public static CategoryPromo create(int categoryId, PromoCode promoCode) {
    return builder().categoryId(categoryId).promoCode(promoCode).build();
  }

  public static Builder builder() {
    return new $AutoValue_CategoryPromo.Builder();
  }

  /**
   * As a primitive int this id can never be null, but it still has to be set before build().
   */
  @JsonProperty("category_id") public abstract int categoryId();

  @JsonProperty("promo_code") public abstract PromoCode promoCode();

  @AutoValue.Builder
  public abstract static class Builder {
    @JsonProperty("category_id") public abstract Builder categoryId(int categoryId);

    @JsonProperty("promo_code") public abstract Builder promoCode(PromoCode promoCode);

    public abstract CategoryPromo build();
  }

}
