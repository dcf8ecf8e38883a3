/*
 * Public type for a geocoding response that holds a list of results. Jackson reads it through the
 * builder named in @JsonDeserialize, and it can travel between Android components as a Parcelable.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

@JsonDeserialize(builder = $AutoValue_Geocode.Builder.class)
public abstract class Geocode implements Parcelable {

  /**
   * A fresh builder has no results set, so build() throws IllegalStateException until results(...)
   * is called.
   */
  public static Geocode.Builder builder() {
    return new $AutoValue_Geocode.Builder();
  }

  @JsonProperty("results")
  public abstract List<Result> results();

  public static abstract class Builder {

    @JsonProperty("results")
    public abstract Geocode.Builder results(List<Result> value);

    public abstract Geocode build();
  }

}
