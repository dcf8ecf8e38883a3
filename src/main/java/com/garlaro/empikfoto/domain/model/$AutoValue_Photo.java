/*
 * Immutable photo record with thirteen properties, of which url and thumbnailUrl must be non-null
 * objects and dateModified is a primitive long. The constructor checks only those two strings; the
 * Builder keeps dateModified as a boxed Long so build() can tell an unset date from 0 and report
 * every missing required property together. equals and hashCode treat nullable fields as equal
 * when both sides are null and hash a null as 0. Jackson serializes editedUrl under the key
 * edited, while every other property keeps its own name.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.order.Operation;

/**
 * url, thumbnailUrl and dateModified are required; the other fields may be null, as the
 * parcel form in AutoValue_Photo writes them with a null marker.
 */
abstract class $AutoValue_Photo extends Photo {

  /**
   * May be null; two photos with null ids can still be equal if the rest match.
   */
  private final String id;

  private final String url;

  private final String thumbnailUrl;

  private final Integer height;

  private final Integer width;

  private final String editedUrl;

  /**
   * Primitive long, so it can never be null; an unset date is caught by the Builder, not here.
   */
  private final long dateModified;

  private final Integer count;

  /**
   * photoState, operation, source, guid and storage are optional and can be null on any built
   * Photo, so readers must check them.
   */
  private final PhotoState photoState;

  private final Operation operation;

  private final String source;

  private final String guid;

  private final String storage;

  /**
   * Only url and thumbnailUrl are null-checked; every other argument is stored as passed.
   */
  $AutoValue_Photo(
      String id,
      String url,
      String thumbnailUrl,
      Integer height,
      Integer width,
      String editedUrl,
      long dateModified,
      Integer count,
      PhotoState photoState,
      Operation operation,
      String source,
      String guid,
      String storage) {
    this.id = id;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (thumbnailUrl == null) {
      throw new NullPointerException("Null thumbnailUrl");
    }
    this.thumbnailUrl = thumbnailUrl;
    this.height = height;
    this.width = width;
    this.editedUrl = editedUrl;
    this.dateModified = dateModified;
    this.count = count;
    this.photoState = photoState;
    this.operation = operation;
    this.source = source;
    this.guid = guid;
    this.storage = storage;
  }

  @JsonProperty(value = "id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty(value = "url")
  @Override
  public String url() {
    return url;
  }

  @JsonProperty(value = "thumbnailUrl")
  @Override
  public String thumbnailUrl() {
    return thumbnailUrl;
  }

  @JsonProperty(value = "height")
  @Override
  public Integer height() {
    return height;
  }

  @JsonProperty(value = "width")
  @Override
  public Integer width() {
    return width;
  }

  @JsonProperty(value = "edited")
  @Override
  public String editedUrl() {
    return editedUrl;
  }

  @JsonProperty(value = "dateModified")
  @Override
  public long dateModified() {
    return dateModified;
  }

  @JsonProperty(value = "count")
  @Override
  public Integer count() {
    return count;
  }

  @JsonProperty(value = "photoState")
  @Override
  public PhotoState photoState() {
    return photoState;
  }

  @JsonProperty(value = "operation")
  @Override
  public Operation operation() {
    return operation;
  }

  @JsonProperty(value = "source")
  @Override
  public String source() {
    return source;
  }

  @JsonProperty(value = "guid")
  @Override
  public String guid() {
    return guid;
  }

  @JsonProperty(value = "storage")
  @Override
  public String storage() {
    return storage;
  }

  /**
   * Prints every field in declaration order, with nulls shown as null.
   */
  @Override
  public String toString() {
    return "Photo{"
        + "id=" + id + ", "
        + "url=" + url + ", "
        + "thumbnailUrl=" + thumbnailUrl + ", "
        + "height=" + height + ", "
        + "width=" + width + ", "
        + "editedUrl=" + editedUrl + ", "
        + "dateModified=" + dateModified + ", "
        + "count=" + count + ", "
        + "photoState=" + photoState + ", "
        + "operation=" + operation + ", "
        + "source=" + source + ", "
        + "guid=" + guid + ", "
        + "storage=" + storage
        + "}";
  }

  /**
   * Accepts any Photo, reading the other side only through accessors, so a different Photo
   * subclass compares by value too.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Photo) {
      Photo that = (Photo) o;
      // Nullable fields use (a == null) ? (b == null) : a.equals(b), so null matches only null;
      // url and thumbnailUrl skip this because they are never null, and dateModified compares with
      // == as a primitive.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && (this.url.equals(that.url()))
           && (this.thumbnailUrl.equals(that.thumbnailUrl()))
           && ((this.height == null) ? (that.height() == null) : this.height.equals(that.height()))
           && ((this.width == null) ? (that.width() == null) : this.width.equals(that.width()))
           && ((this.editedUrl == null) ? (that.editedUrl() == null) : this.editedUrl.equals(that.editedUrl()))
           && (this.dateModified == that.dateModified())
           && ((this.count == null) ? (that.count() == null) : this.count.equals(that.count()))
           && ((this.photoState == null) ? (that.photoState() == null) : this.photoState.equals(that.photoState()))
           && ((this.operation == null) ? (that.operation() == null) : this.operation.equals(that.operation()))
           && ((this.source == null) ? (that.source() == null) : this.source.equals(that.source()))
           && ((this.guid == null) ? (that.guid() == null) : this.guid.equals(that.guid()))
           && ((this.storage == null) ? (that.storage() == null) : this.storage.equals(that.storage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, so a null id and an id whose hashCode is 0 hash alike while
    // equals still tells them apart.
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.thumbnailUrl.hashCode();
    h *= 1000003;
    h ^= (height == null) ? 0 : this.height.hashCode();
    h *= 1000003;
    h ^= (width == null) ? 0 : this.width.hashCode();
    h *= 1000003;
    h ^= (editedUrl == null) ? 0 : this.editedUrl.hashCode();
    h *= 1000003;
    // Folds the 64-bit date into an int by XORing its high and low halves, the same mix
    // Long.hashCode uses; dateModified 0x1_00000002 gives 1 ^ 2 = 3.
    h ^= (int) ((this.dateModified >>> 32) ^ this.dateModified);
    h *= 1000003;
    h ^= (count == null) ? 0 : this.count.hashCode();
    h *= 1000003;
    h ^= (photoState == null) ? 0 : this.photoState.hashCode();
    h *= 1000003;
    h ^= (operation == null) ? 0 : this.operation.hashCode();
    h *= 1000003;
    h ^= (source == null) ? 0 : this.source.hashCode();
    h *= 1000003;
    h ^= (guid == null) ? 0 : this.guid.hashCode();
    h *= 1000003;
    h ^= (storage == null) ? 0 : this.storage.hashCode();
    return h;
  }

  /**
   * Fields mirror the value's and all start null; setters return this for chaining, and since
   * build() does not clear anything the same builder can build again.
   */
  static final class Builder extends Photo.Builder {
    private String id;
    private String url;
    private String thumbnailUrl;
    private Integer height;
    private Integer width;
    private String editedUrl;
    /**
     * Boxed Long so that null can mean never set; the long setter autoboxes, and build() unboxes
     * it when calling the constructor.
     */
    private Long dateModified;
    private Integer count;
    private PhotoState photoState;
    private Operation operation;
    private String source;
    private String guid;
    private String storage;
    Builder() {
    }
    @Override
    public Photo.Builder id(String id) {
      // No null check: id and the other optional setters accept null, which also clears a value
      // set earlier.
      this.id = id;
      return this;
    }
    @Override
    public Photo.Builder url(String url) {
      // url and thumbnailUrl fail fast here, so build() can only find them missing if their
      // setters were never called.
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public Photo.Builder thumbnailUrl(String thumbnailUrl) {
      if (thumbnailUrl == null) {
        throw new NullPointerException("Null thumbnailUrl");
      }
      this.thumbnailUrl = thumbnailUrl;
      return this;
    }
    @Override
    public Photo.Builder height(Integer height) {
      this.height = height;
      return this;
    }
    @Override
    public Photo.Builder width(Integer width) {
      this.width = width;
      return this;
    }
    @Override
    public Photo.Builder editedUrl(String editedUrl) {
      this.editedUrl = editedUrl;
      return this;
    }
    @Override
    public Photo.Builder dateModified(long dateModified) {
      this.dateModified = dateModified;
      return this;
    }
    @Override
    public Photo.Builder count(Integer count) {
      this.count = count;
      return this;
    }
    @Override
    public Photo.Builder photoState(PhotoState photoState) {
      this.photoState = photoState;
      return this;
    }
    @Override
    public Photo.Builder operation(Operation operation) {
      this.operation = operation;
      return this;
    }
    @Override
    public Photo.Builder source(String source) {
      this.source = source;
      return this;
    }
    @Override
    public Photo.Builder guid(String guid) {
      this.guid = guid;
      return this;
    }
    @Override
    public Photo.Builder storage(String storage) {
      this.storage = storage;
      return this;
    }
    @Override
    public Photo build() {
      // Reports all missing names together; a builder given only url fails with "Missing required
      // properties: thumbnailUrl dateModified".
      String missing = "";
      if (this.url == null) {
        missing += " url";
      }
      if (this.thumbnailUrl == null) {
        missing += " thumbnailUrl";
      }
      if (this.dateModified == null) {
        missing += " dateModified";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes this.dateModified, a Long, to the long parameter; the check above guarantees it is
      // set, so unboxing cannot throw NullPointerException here.
      return new AutoValue_Photo(
          this.id,
          this.url,
          this.thumbnailUrl,
          this.height,
          this.width,
          this.editedUrl,
          this.dateModified,
          this.count,
          this.photoState,
          this.operation,
          this.source,
          this.guid,
          this.storage);
    }
  }

}
