/*
 * Public type for a result's geometry, which holds one Location. Jackson reads it through the
 * builder named in @JsonDeserialize, and it can be passed as a Parcelable.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_Geometry.Builder.class)
public abstract class Geometry implements Parcelable {

  /**
   * A fresh builder has no location set, so build() throws IllegalStateException until
   * location(...) is called.
   */
  public static Geometry.Builder builder() {
    return new $AutoValue_Geometry.Builder();
  }

  @JsonProperty("location")
  public abstract Location location();

  public static abstract class Builder {

    @JsonProperty("location")
    public abstract Geometry.Builder location(Location value);

    public abstract Geometry build();
  }

}
