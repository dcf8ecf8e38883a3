/*
 * Immutable basket entry pairing an id and a count with a product, a list of photos and a collage.
 * Jackson builds it through the generated builder. The four create overloads each copy an existing
 * item and swap one property, because an AutoValue instance cannot be changed in place.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_BasketItem.Builder.class)
public abstract class BasketItem implements Parcelable {

  public static Builder builder() {
    return new $AutoValue_BasketItem.Builder();
  }

  @JsonProperty("id") public abstract Long id();

  @JsonProperty("count") public abstract Integer count();

  @JsonProperty("product") public abstract Product product();

  @JsonProperty("photos") public abstract List<Photo> photos();

  @JsonProperty("collage") public abstract Collage collage();

  @AutoValue.Builder
  public abstract static class Builder {
    @JsonProperty("id") public abstract Builder id(Long id);

    @JsonProperty("count") public abstract Builder count(Integer count);

    @JsonProperty("product") public abstract Builder product(Product product);

    @JsonProperty("photos") public abstract Builder photos(List<Photo> photos);

    @JsonProperty("collage") public abstract Builder collage(Collage collage);

    public abstract BasketItem build();
  }

  /**
   * The overloads differ only in the type of the second parameter. A literal null second argument
   * is therefore ambiguous and won't compile, so cast it to pick an overload. The item b itself is
   * left unchanged.
   */
  public static BasketItem create(BasketItem b, Integer count) {
    return builder().id(b.id()).count(count).product(b.product()).photos(b.photos()).collage(b.collage()).build();
  }

  public static BasketItem create(BasketItem b, Product product) {
    return builder().id(b.id()).count(b.count()).product(product).photos(b.photos()).collage(b.collage()).build();
  }

  public static BasketItem create(BasketItem b, List<Photo> photos) {
    return builder().id(b.id()).count(b.count()).product(b.product()).photos(photos).collage(b.collage()).build();
  }

  public static BasketItem create(BasketItem b, Collage collage) {
    return builder().id(b.id()).count(b.count()).product(b.product()).photos(b.photos()).collage(collage).build();
  }
}
