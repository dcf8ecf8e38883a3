/*
 * Immutable width, height and rotation triple built through the generated builder. Unlike its
 * neighbours it has no JSON or Parcelable support, so it only lives in memory.
 */
package com.garlaro.empikfoto.domain.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BitmapInformation {

  public static BitmapInformation create(int width, int height, int rotation) {
    return builder().width(width).height(height).rotation(rotation).build();
  }

  public static Builder builder() {
    return new AutoValue_BitmapInformation.Builder();
  }

  public abstract int width();

  public abstract int height();

  public abstract int rotation();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder width(int s);

    public abstract Builder height(int s);

    public abstract Builder rotation(int s);

    public abstract BitmapInformation build();
  }

}
