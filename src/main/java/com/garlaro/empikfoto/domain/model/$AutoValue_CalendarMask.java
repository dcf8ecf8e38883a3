/*
 * Immutable pair of a name and a map from string keys to mask URLs, read and written by Jackson,
 * with the map under the JSON key "masks". Builder takes both values and rejects null in each
 * setter. build() throws IllegalStateException naming whichever value is unset before it calls the
 * AutoValue_CalendarMask constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

abstract class $AutoValue_CalendarMask extends CalendarMask {

  private final String name;

  private final Map<String, String> maskUrl;

  $AutoValue_CalendarMask(
      String name,
      Map<String, String> maskUrl) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (maskUrl == null) {
      throw new NullPointerException("Null maskUrl");
    }
    // Keeps the map reference exactly as passed. Later changes to that map by whoever holds it
    // also change what maskUrl() returns and the results of equals and hashCode.
    this.maskUrl = maskUrl;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * The JSON key is "masks", not the accessor name.
   */
  @JsonProperty("masks")
  @Override
  public Map<String, String> maskUrl() {
    return maskUrl;
  }

  @Override
  public String toString() {
    return "CalendarMask{"
        + "name=" + name + ", "
        + "maskUrl=" + maskUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalendarMask) {
      CalendarMask that = (CalendarMask) o;
      // Map equality compares entries, regardless of the map implementation or iteration order.
      return (this.name.equals(that.name()))
          && (this.maskUrl.equals(that.maskUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.maskUrl.hashCode();
    return h;
  }

  static final class Builder extends CalendarMask.Builder {
    private String name;
    private Map<String, String> maskUrl;
    Builder() {
    }
    @Override
    public CalendarMask.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public CalendarMask.Builder maskUrl(Map<String, String> maskUrl) {
      if (maskUrl == null) {
        throw new NullPointerException("Null maskUrl");
      }
      this.maskUrl = maskUrl;
      return this;
    }
    @Override
    public CalendarMask build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (maskUrl == null) {
        missing += " maskUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CalendarMask(
          this.name,
          this.maskUrl);
    }
  }

}
