/*
 * Its accessors map the JSON key album_id to albumId. Neither field is required, so the Builder
 * has no checks and build always succeeds, even with no setter called. equals and hashCode compare
 * each list in a null-safe way.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Immutable value holding the title and album_id fields of a validation payload; either list may
 * be null.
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
      // A field matches only when it is null on both sides or the lists are equal, so a null title
      // never equals an empty list.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.albumId == null) ? (that.albumId() == null) : this.albumId.equals(that.albumId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // A null field adds 0, so a value with both lists null hashes to 1000003 times 1000003,
    // wrapped to int, XORed with 0.
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (albumId == null) ? 0 : this.albumId.hashCode();
    return h;
  }

  static final class Builder extends Validation.Builder {
    private List<String> title;
    private List<String> albumId;
    @Override
    public Validation.Builder title(List<String> title) {
      this.title = title;
      return this;
    }
    @Override
    public Validation.Builder albumId(List<String> albumId) {
      this.albumId = albumId;
      return this;
    }
    @Override
    public Validation build() {
      return new AutoValue_Validation(
          this.title,
          this.albumId);
    }
  }

}
