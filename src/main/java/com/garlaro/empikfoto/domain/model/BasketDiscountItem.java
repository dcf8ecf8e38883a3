/*
 * Immutable value holding a basket total, a promo code, lists of product ids and product counts,
 * and a shipping method id. Instances come from the generated builder, either directly, through
 * create, or through Jackson, which matches the snake_case JSON keys in the @JsonProperty
 * annotations to the builder setters. Parcelable lets the value be passed between Android
 * components.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.math.BigDecimal;
import java.util.ArrayList;

@AutoValue
@JsonDeserialize(builder = $AutoValue_BasketDiscountItem.Builder.class)
public abstract class BasketDiscountItem implements Parcelable {

  public static BasketDiscountItem create(BigDecimal total, String promoCode, ArrayList<Integer> productId, ArrayList<Integer> productCount, Integer shippingMethodId) {
    return builder().total(total).promoCode(promoCode).productId(productId).productCount(productCount).shippingMethodId(shippingMethodId).build();
  }

  public static Builder builder() {
    return new $AutoValue_BasketDiscountItem.Builder();
  }

  @JsonProperty("total") public abstract BigDecimal total();

  @JsonProperty("promo_code") public abstract String promoCode();

  @JsonProperty("product_id") public abstract ArrayList<Integer> productId();

  @JsonProperty("product_count") public abstract ArrayList<Integer> productCount();

  @JsonProperty("shipping_method_id") public abstract Integer shippingMethodId();

  @AutoValue.Builder
  public abstract static class Builder {
    @JsonProperty("total") public abstract Builder total(BigDecimal total);

    @JsonProperty("promo_code") public abstract Builder promoCode(String promoCode);

    @JsonProperty("product_id") public abstract Builder productId(ArrayList<Integer> productId);

    @JsonProperty("product_count") public abstract Builder productCount(ArrayList<Integer> productCount);

    @JsonProperty("shipping_method_id") public abstract Builder shippingMethodId(Integer shippingMethodId);

    public abstract BasketDiscountItem build();
  }

}
