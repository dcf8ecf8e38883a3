/*
 * Holds an album as an immutable value: id, name, cover image URL, storage and photo count, with
 * the JSON keys id, title, cover_thumb, storage and img_count. Only name must be non-null; id,
 * coverUrl and storage may be null, and equals and hashCode treat two nulls as equal. The nested
 * Builder keeps the int photo count as an Integer so build() can tell it was never set, then
 * passes the values to the AutoValue_Album subclass constructor.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Album extends Album {

  private final String id;

  private final String name;

  private final String coverUrl;

  private final String storage;

  /**
   * A primitive int, so it cannot be null; the builder is where an unset count is detected.
   */
  private final int numberOfPhotos;

  $AutoValue_Album(
      String id,
      String name,
      String coverUrl,
      String storage,
      int numberOfPhotos) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.coverUrl = coverUrl;
    this.storage = storage;
    this.numberOfPhotos = numberOfPhotos;
  }

  @Override
  @JsonProperty(value = "id")
  public String id() {
    return id;
  }

  /**
   * Serialized as title, not name.
   */
  @Override
  @JsonProperty(value = "title")
  public String name() {
    return name;
  }

  @Override
  @JsonProperty(value = "cover_thumb")
  public String coverUrl() {
    return coverUrl;
  }

  @Override
  @JsonProperty(value = "storage")
  public String storage() {
    return storage;
  }

  @Override
  @JsonProperty(value = "img_count")
  public int numberOfPhotos() {
    return numberOfPhotos;
  }

  @Override
  public String toString() {
    return "Album{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "coverUrl=" + coverUrl + ", "
        + "storage=" + storage + ", "
        + "numberOfPhotos=" + numberOfPhotos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Album) {
      Album that = (Album) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && ((this.coverUrl == null) ? (that.coverUrl() == null) : this.coverUrl.equals(that.coverUrl()))
           && ((this.storage == null) ? (that.storage() == null) : this.storage.equals(that.storage()))
           && (this.numberOfPhotos == that.numberOfPhotos());
    }
    return false;
  }

  /**
   * A null field contributes 0, the same as a field whose hash is 0. With a null id, h is 1000003
   * after the first step, and the next multiply wraps to -721379959 before name's hash is XORed
   * in.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (coverUrl == null) ? 0 : this.coverUrl.hashCode();
    h *= 1000003;
    h ^= (storage == null) ? 0 : this.storage.hashCode();
    h *= 1000003;
    // The int count is XORed in directly as its own hash.
    h ^= this.numberOfPhotos;
    return h;
  }

  static final class Builder extends Album.Builder {
    private String id;
    private String name;
    private String coverUrl;
    private String storage;
    /**
     * Integer rather than int so that null can mean the count was never set.
     */
    private Integer numberOfPhotos;
    Builder() {
    }
    @Override
    public Album.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Album.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Album.Builder coverUrl(String coverUrl) {
      this.coverUrl = coverUrl;
      return this;
    }
    @Override
    public Album.Builder storage(String storage) {
      this.storage = storage;
      return this;
    }
    @Override
    public Album.Builder numberOfPhotos(int numberOfPhotos) {
      this.numberOfPhotos = numberOfPhotos;
      return this;
    }
    @Override
    public Album build() {
      // Only name and numberOfPhotos are checked; if neither was set the message is "Missing
      // required properties: name numberOfPhotos".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.numberOfPhotos == null) {
        missing += " numberOfPhotos";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.numberOfPhotos is unboxed to int here, which is reached only after the null check
      // above.
      return new AutoValue_Album(
          this.id,
          this.name,
          this.coverUrl,
          this.storage,
          this.numberOfPhotos);
    }
  }

}
