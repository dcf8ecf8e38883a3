/*
 * Immutable named map of string keys to mask strings. Jackson reads the JSON masks object into the
 * map through the generated builder.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
@JsonDeserialize(builder = $AutoValue_CalendarMask.Builder.class)
public abstract class CalendarMask implements Parcelable {

  public static CalendarMask create(String name, Map<String, String> maskUrl) {
    return builder().name(name).maskUrl(maskUrl).build();
  }

  public static Builder builder() {
    return new $AutoValue_CalendarMask.Builder();
  }

  @JsonProperty("name") public abstract String name();

  /**
   * The JSON key is masks while the accessor is maskUrl. Jackson binds by the annotation, so
   * renaming the method does not change the wire format.
   */
  @JsonProperty("masks") public abstract Map<String, String> maskUrl();

  @AutoValue.Builder
  public abstract static class Builder {
    @JsonProperty("name") public abstract Builder name(String name);

    @JsonProperty("masks") public abstract Builder maskUrl(Map<String, String> maskUrl);

    public abstract CalendarMask build();
  }

}
