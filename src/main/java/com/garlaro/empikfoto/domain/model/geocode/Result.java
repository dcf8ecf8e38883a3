/*
 * Public type for one geocoding result, which holds one Geometry. Jackson reads it through the
 * builder named in @JsonDeserialize, and it can be passed as a Parcelable.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_Result.Builder.class)
public abstract class Result implements Parcelable {

  /**
   * A fresh builder has no geometry set, so build() throws IllegalStateException until
   * geometry(...) is called.
   */
  public static Result.Builder builder() {
    return new $AutoValue_Result.Builder();
  }

  @JsonProperty("geometry")
  public abstract Geometry geometry();

  public static abstract class Builder {

    @JsonProperty("geometry")
    public abstract Result.Builder geometry(Geometry value);

    public abstract Result build();

  }
}
