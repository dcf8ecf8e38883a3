/*
 * Immutable price record pairing a product id with a regular and a discounted price. Jackson reads
 * it from snake_case JSON through the generated builder, and it is passed between components as a
 * Parcelable.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
@JsonDeserialize(builder = $AutoValue_DiscountProduct.Builder.class)
public abstract class DiscountProduct implements Parcelable {

  public static DiscountProduct create(Integer id, BigDecimal regularPrice, BigDecimal discountedPrice) {
    return builder().id(id).regularPrice(regularPrice).discountedPrice(discountedPrice).build();
  }

  public static Builder builder() {
    return new $AutoValue_DiscountProduct.Builder();
  }

  @JsonProperty("id") public abstract Integer id();

  /**
   * BigDecimal keeps decimal amounts exact: 0.10 plus 0.20 gives exactly 0.30, which double
   * arithmetic would not.
   */
  @JsonProperty("regular_price") public abstract BigDecimal regularPrice();

  @JsonProperty("discounted_price") public abstract BigDecimal discountedPrice();

  @AutoValue.Builder
  public abstract static class Builder {
    @JsonProperty("id") public abstract Builder id(Integer id);

    @JsonProperty("regular_price") public abstract Builder regularPrice(BigDecimal regularPrice);

    @JsonProperty("discounted_price") public abstract Builder discountedPrice(BigDecimal discountedPrice);

    public abstract DiscountProduct build();
  }
}
