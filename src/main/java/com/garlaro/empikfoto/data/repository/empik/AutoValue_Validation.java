package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Immutable value holding the title and album_id fields of a validation payload; both lists are
 * required and never null once built.
 */
final class AutoValue_Validation extends Validation {

  private final List<String> title;

  private final List<String> albumId;

  private AutoValue_Validation(
      List<String> title,
      List<String> albumId) {
    this.title = title;
    this.albumId = albumId;
  }

  @JsonProperty(value = "title")
  @Override
  public List<String> title() {
    return title;
  }

  @JsonProperty(value = "album_id")
  @Override
  public List<String> albumId() {
    return albumId;
  }

  @Override
  public String toString() {
    return "Validation{"
        + "title=" + title + ", "
        + "albumId=" + albumId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Validation) {
      Validation that = (Validation) o;
      // Both fields are guaranteed non-null by the builder, so equals can dereference them
      // directly.
      return this.title.equals(that.title())
           && this.albumId.equals(that.albumId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Multiplying between fields keeps equal title and albumId lists from cancelling each other
    // out in the XOR.
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.albumId.hashCode();
    return h;
  }

  static final class Builder extends Validation.Builder {
    private List<String> title;
    private List<String> albumId;
    @Override
    public Validation.Builder title(List<String> title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public Validation.Builder albumId(List<String> albumId) {
      if (albumId == null) {
        throw new NullPointerException("Null albumId");
      }
      this.albumId = albumId;
      return this;
    }
    @Override
    public Validation build() {
      // Both missing properties are reported together, e.g. "Missing required properties: title
      // albumId".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.albumId == null) {
        missing += " albumId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Validation(
          this.title,
          this.albumId);
    }
  }

}
