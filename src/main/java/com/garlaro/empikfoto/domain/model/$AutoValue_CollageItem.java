/*
 * Immutable placement of one photo inside a collage, made of start and end coordinates on x and y
 * plus an optional Photo, each bound to a same-named Jackson property. Builder requires all four
 * coordinates and throws IllegalStateException naming any that are unset, while photo may be left
 * null. equals and hashCode cover all five fields. A null photo is equal only to another null
 * photo and hashes as 0.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_CollageItem extends CollageItem {

  private final int xStart;

  private final int xEnd;

  private final int yStart;

  private final int yEnd;

  private final Photo photo;

  $AutoValue_CollageItem(
      int xStart,
      int xEnd,
      int yStart,
      int yEnd,
      Photo photo) {
    // Any int is accepted for each coordinate, and no ordering between start and end is enforced
    // here.
    this.xStart = xStart;
    this.xEnd = xEnd;
    this.yStart = yStart;
    this.yEnd = yEnd;
    this.photo = photo;
  }

  @JsonProperty("xStart")
  @Override
  public int xStart() {
    return xStart;
  }

  @JsonProperty("xEnd")
  @Override
  public int xEnd() {
    return xEnd;
  }

  @JsonProperty("yStart")
  @Override
  public int yStart() {
    return yStart;
  }

  @JsonProperty("yEnd")
  @Override
  public int yEnd() {
    return yEnd;
  }

  @JsonProperty("photo")
  @Override
  public Photo photo() {
    return photo;
  }

  @Override
  public String toString() {
    return "CollageItem{"
        + "xStart=" + xStart + ", "
        + "xEnd=" + xEnd + ", "
        + "yStart=" + yStart + ", "
        + "yEnd=" + yEnd + ", "
        + "photo=" + photo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CollageItem) {
      CollageItem that = (CollageItem) o;
      // Coordinates are compared as ints. photo uses Photo.equals only when it is non-null, and
      // otherwise requires the other photo to be null too.
      return (this.xStart == that.xStart())
          && (this.xEnd == that.xEnd())
          && (this.yStart == that.yStart())
          && (this.yEnd == that.yEnd())
          && ((this.photo == null) ? (that.photo() == null) : this.photo.equals(that.photo()));
    }
    return false;
  }

  /**
   * For xStart 0 the first round leaves 1000003 unchanged, since XOR with 0 changes nothing. A
   * null photo likewise adds nothing beyond the final multiply.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.xStart;
    h *= 1000003;
    h ^= this.xEnd;
    h *= 1000003;
    h ^= this.yStart;
    h *= 1000003;
    h ^= this.yEnd;
    h *= 1000003;
    h ^= (photo == null) ? 0 : this.photo.hashCode();
    return h;
  }

  static final class Builder extends CollageItem.Builder {
    /**
     * Boxed so that build() can detect coordinates that were never set, while 0 is a valid set
     * value.
     */
    private Integer xStart;
    private Integer xEnd;
    private Integer yStart;
    private Integer yEnd;
    private Photo photo;
    Builder() {
    }
    @Override
    public CollageItem.Builder xStart(int xStart) {
      this.xStart = xStart;
      return this;
    }
    @Override
    public CollageItem.Builder xEnd(int xEnd) {
      this.xEnd = xEnd;
      return this;
    }
    @Override
    public CollageItem.Builder yStart(int yStart) {
      this.yStart = yStart;
      return this;
    }
    @Override
    public CollageItem.Builder yEnd(int yEnd) {
      this.yEnd = yEnd;
      return this;
    }
    /**
     * null is accepted and yields an item without a photo.
     */
    @Override
    public CollageItem.Builder photo(Photo photo) {
      this.photo = photo;
      return this;
    }
    /**
     * With xEnd and yEnd unset, the message is "Missing required properties: xEnd yEnd".
     */
    @Override
    public CollageItem build() {
      String missing = "";
      if (xStart == null) {
        missing += " xStart";
      }
      if (xEnd == null) {
        missing += " xEnd";
      }
      if (yStart == null) {
        missing += " yStart";
      }
      if (yEnd == null) {
        missing += " yEnd";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CollageItem(
          this.xStart,
          this.xEnd,
          this.yStart,
          this.yEnd,
          this.photo);
    }
  }

}
