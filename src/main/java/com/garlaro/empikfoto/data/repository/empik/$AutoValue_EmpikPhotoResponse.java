/*
 * Holds one photo's immutable values: an id, a storage value, four image references (full, thumb,
 * midview, preview) and a width and height. It provides value-based equals, hashCode and toString.
 * The constructor and the Builder setters both reject null for id, storage, full and thumb, while
 * midview and preview may be null. The Builder collects values through chained setters, and
 * build() checks that each required value, including both dimensions, was set. It then calls the
 * AutoValue_EmpikPhotoResponse subclass constructor, which passes the values back up here. Because
 * this class is abstract, that subclass supplies the Parcelable behaviour.
 */
package com.garlaro.empikfoto.data.repository.empik;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_EmpikPhotoResponse extends EmpikPhotoResponse {

  private final String id;
  private final String storage;
  private final String full;
  private final String thumb;
  private final String midview;
  private final String preview;
  private final int width;
  private final int height;

  /**
   * The null checks run in field order, so if both id and storage are null, the exception names
   * only id.
   */
  $AutoValue_EmpikPhotoResponse(
      String id,
      String storage,
      String full,
      String thumb,
      String midview,
      String preview,
      int width,
      int height) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (storage == null) {
      throw new NullPointerException("Null storage");
    }
    this.storage = storage;
    if (full == null) {
      throw new NullPointerException("Null full");
    }
    this.full = full;
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    // midview and preview are stored without a check, and equals and hashCode treat null as an
    // ordinary value for them.
    this.midview = midview;
    this.preview = preview;
    this.width = width;
    this.height = height;
  }

  @JsonProperty("id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty("storage")
  @Override
  public String storage() {
    return storage;
  }

  @JsonProperty("full")
  @Override
  public String full() {
    return full;
  }

  @JsonProperty("thumb")
  @Override
  public String thumb() {
    return thumb;
  }

  @JsonProperty("midview")
  @Override
  public String midview() {
    return midview;
  }

  @JsonProperty("preview")
  @Override
  public String preview() {
    return preview;
  }

  /**
   * The JSON key full_width differs from the accessor name, so renaming either side breaks the
   * mapping. The same holds for height and full_height.
   */
  @JsonProperty("full_width")
  @Override
  public int width() {
    return width;
  }

  @JsonProperty("full_height")
  @Override
  public int height() {
    return height;
  }

  @Override
  public String toString() {
    return "EmpikPhotoResponse{"
        + "id=" + id + ", "
        + "storage=" + storage + ", "
        + "full=" + full + ", "
        + "thumb=" + thumb + ", "
        + "midview=" + midview + ", "
        + "preview=" + preview + ", "
        + "width=" + width + ", "
        + "height=" + height
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the EmpikPhotoResponse accessors rather than fields, so any
    // EmpikPhotoResponse with equal values counts as equal, not just this class.
    if (o instanceof EmpikPhotoResponse) {
      EmpikPhotoResponse that = (EmpikPhotoResponse) o;
      return (this.id.equals(that.id()))
           && (this.storage.equals(that.storage()))
           && (this.full.equals(that.full()))
           && (this.thumb.equals(that.thumb()))
           && ((this.midview == null) ? (that.midview() == null) : this.midview.equals(that.midview()))
           && ((this.preview == null) ? (that.preview() == null) : this.preview.equals(that.preview()))
           && (this.width == that.width())
           && (this.height == that.height());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // changes the result. A null optional field contributes 0: with midview null, h after that
    // step is just the previous h times 1000003.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= storage.hashCode();
    h *= 1000003;
    h ^= full.hashCode();
    h *= 1000003;
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= (midview == null) ? 0 : midview.hashCode();
    h *= 1000003;
    h ^= (preview == null) ? 0 : preview.hashCode();
    h *= 1000003;
    // Int fields are XORed in directly as their value, with no hashCode call.
    h ^= width;
    h *= 1000003;
    h ^= height;
    return h;
  }

  static final class Builder extends EmpikPhotoResponse.Builder {
    private String id;
    private String storage;
    private String full;
    private String thumb;
    private String midview;
    private String preview;
    /**
     * Boxed Integer lets build() tell an unset dimension (null) from one explicitly set to 0.
     */
    private Integer width;
    private Integer height;
    Builder() {
    }
    @Override
    public EmpikPhotoResponse.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public EmpikPhotoResponse.Builder storage(String storage) {
      if (storage == null) {
        throw new NullPointerException("Null storage");
      }
      this.storage = storage;
      return this;
    }
    @Override
    public EmpikPhotoResponse.Builder full(String full) {
      if (full == null) {
        throw new NullPointerException("Null full");
      }
      this.full = full;
      return this;
    }
    @Override
    public EmpikPhotoResponse.Builder thumb(String thumb) {
      if (thumb == null) {
        throw new NullPointerException("Null thumb");
      }
      this.thumb = thumb;
      return this;
    }
    @Override
    public EmpikPhotoResponse.Builder midview(String midview) {
      this.midview = midview;
      return this;
    }
    @Override
    public EmpikPhotoResponse.Builder preview(String preview) {
      this.preview = preview;
      return this;
    }
    @Override
    public EmpikPhotoResponse.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public EmpikPhotoResponse.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public EmpikPhotoResponse build() {
      // Each unset required property is appended with a leading space. Missing id and width gives
      // "Missing required properties: id width".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.storage == null) {
        missing += " storage";
      }
      if (this.full == null) {
        missing += " full";
      }
      if (this.thumb == null) {
        missing += " thumb";
      }
      // width and height have no null check in their setters because they take primitives. They
      // count as missing only if their setter was never called.
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // midview and preview may still be null here. width and height unbox without risk because
      // the check above guarantees they are set.
      return new AutoValue_EmpikPhotoResponse(
          this.id,
          this.storage,
          this.full,
          this.thumb,
          this.midview,
          this.preview,
          this.width,
          this.height);
    }
  }

}
