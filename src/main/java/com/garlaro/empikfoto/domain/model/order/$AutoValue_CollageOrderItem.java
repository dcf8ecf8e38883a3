/*
 * Immutable value describing one collage element by id, size, position and operations, with
 * Jackson names on the accessors and a builder that enforces the required id. equals and hashCode
 * cover all six fields, so items with the same values are interchangeable in sets and as map keys.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Only id is required; the size, position and operations may be null.
 */
abstract class $AutoValue_CollageOrderItem extends CollageOrderItem {

  private final String id;

  private final Integer width;

  private final Integer height;

  private final Integer pozX;

  private final Integer pozY;

  private final List<Operation> operations;

  /**
   * The id check repeats the builder's, so no path through this constructor creates an item
   * without an id. The operations list is stored as the reference given, so later changes to that
   * list show through operations().
   */
  $AutoValue_CollageOrderItem(
      String id,
      Integer width,
      Integer height,
      Integer pozX,
      Integer pozY,
      List<Operation> operations) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.width = width;
    this.height = height;
    this.pozX = pozX;
    this.pozY = pozY;
    this.operations = operations;
  }

  @JsonProperty(value = "id")
  @Override
  public String id() {
    return id;
  }

  @JsonProperty(value = "width")
  @Override
  public Integer width() {
    return width;
  }

  @JsonProperty(value = "height")
  @Override
  public Integer height() {
    return height;
  }

  /**
   * Serialized as "poz_x", and pozY as "poz_y", so the JSON names differ from the accessor names
   * only for the two position fields.
   */
  @JsonProperty(value = "poz_x")
  @Override
  public Integer pozX() {
    return pozX;
  }

  @JsonProperty(value = "poz_y")
  @Override
  public Integer pozY() {
    return pozY;
  }

  @JsonProperty(value = "operations")
  @Override
  public List<Operation> operations() {
    return operations;
  }

  @Override
  public String toString() {
    return "CollageOrderItem{"
        + "id=" + id + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "pozX=" + pozX + ", "
        + "pozY=" + pozY + ", "
        + "operations=" + operations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CollageOrderItem is accepted and read through its accessors. Nullable fields match only
    // when both are null or both are equal, while id is compared directly because it is never
    // null.
    if (o instanceof CollageOrderItem) {
      CollageOrderItem that = (CollageOrderItem) o;
      return (this.id.equals(that.id()))
           && ((this.width == null) ? (that.width() == null) : this.width.equals(that.width()))
           && ((this.height == null) ? (that.height() == null) : this.height.equals(that.height()))
           && ((this.pozX == null) ? (that.pozX() == null) : this.pozX.equals(that.pozX()))
           && ((this.pozY == null) ? (that.pozY() == null) : this.pozY.equals(that.pozY()))
           && ((this.operations == null) ? (that.operations() == null) : this.operations.equals(that.operations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, multiply by 1000003, then XOR in its hash, using 0 for
    // null. A null width and a width of 0 therefore add the same bits and are told apart only by
    // equals.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (width == null) ? 0 : this.width.hashCode();
    h *= 1000003;
    h ^= (height == null) ? 0 : this.height.hashCode();
    h *= 1000003;
    h ^= (pozX == null) ? 0 : this.pozX.hashCode();
    h *= 1000003;
    h ^= (pozY == null) ? 0 : this.pozY.hashCode();
    h *= 1000003;
    h ^= (operations == null) ? 0 : this.operations.hashCode();
    return h;
  }

  static final class Builder extends CollageOrderItem.Builder {
    private String id;
    private Integer width;
    private Integer height;
    private Integer pozX;
    private Integer pozY;
    private List<Operation> operations;
    Builder() {
    }
    @Override
    public CollageOrderItem.Builder id(String id) {
      // Rejects null at the call that passes it, instead of waiting for build().
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public CollageOrderItem.Builder width(Integer width) {
      this.width = width;
      return this;
    }
    @Override
    public CollageOrderItem.Builder height(Integer height) {
      this.height = height;
      return this;
    }
    @Override
    public CollageOrderItem.Builder pozX(Integer pozX) {
      this.pozX = pozX;
      return this;
    }
    @Override
    public CollageOrderItem.Builder pozY(Integer pozY) {
      this.pozY = pozY;
      return this;
    }
    @Override
    public CollageOrderItem.Builder operations(List<Operation> operations) {
      this.operations = operations;
      return this;
    }
    @Override
    public CollageOrderItem build() {
      // Only id can be missing here, giving "Missing required properties: id". The builder keeps
      // its values, so a second build returns a new, equal item.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CollageOrderItem(
          this.id,
          this.width,
          this.height,
          this.pozX,
          this.pozY,
          this.operations);
    }
  }

}
