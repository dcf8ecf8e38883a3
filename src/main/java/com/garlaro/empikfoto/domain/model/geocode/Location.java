/*
 * Public type for a coordinate pair with boxed lat and lng values. Jackson reads it through the
 * builder named in @JsonDeserialize, and it can be passed as a Parcelable.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_Location.Builder.class)
public abstract class Location implements Parcelable {

  /**
   * Both lat(...) and lng(...) must be called before build(), which otherwise throws
   * IllegalStateException naming whichever are missing.
   */
  public static Location.Builder builder() {
    return new $AutoValue_Location.Builder();
  }

  @JsonProperty("lat")
  public abstract Double lat();

  @JsonProperty("lng")
  public abstract Double lng();

  public static abstract class Builder {

    @JsonProperty("lat")
    public abstract Location.Builder lat(Double value);

    @JsonProperty("lng")
    public abstract Location.Builder lng(Double value);

    public abstract Location build();
  }
}
