/*
 * Holds one basket entry as an immutable value: a Long id, an Integer count, the Product it refers
 * to, an optional photo list and an optional Collage, with JSON keys matching the Java names. id,
 * count and product are checked for null in the constructor and in the builder setters; photos and
 * collage may be null, and equals and hashCode guard against that. Equality and hashing of the
 * nested product, photos and collage rely on those types' own equals and hashCode.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

abstract class $AutoValue_BasketItem extends BasketItem {

  private final Long id;

  private final Integer count;

  private final Product product;

  /**
   * Stored as passed. Null and an empty list are different values for equals, and hashCode folds
   * in 0 for null but 1 for an empty list.
   */
  private final List<Photo> photos;

  private final Collage collage;

  $AutoValue_BasketItem(
      Long id,
      Integer count,
      Product product,
      List<Photo> photos,
      Collage collage) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (count == null) {
      throw new NullPointerException("Null count");
    }
    this.count = count;
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
    // photos and collage are assigned without checks, so either may be null.
    this.photos = photos;
    this.collage = collage;
  }

  @Override
  @JsonProperty(value = "id")
  public Long id() {
    return id;
  }

  @Override
  @JsonProperty(value = "count")
  public Integer count() {
    return count;
  }

  @Override
  @JsonProperty(value = "product")
  public Product product() {
    return product;
  }

  @Override
  @JsonProperty(value = "photos")
  public List<Photo> photos() {
    return photos;
  }

  @Override
  @JsonProperty(value = "collage")
  public Collage collage() {
    return collage;
  }

  @Override
  public String toString() {
    return "BasketItem{"
        + "id=" + id + ", "
        + "count=" + count + ", "
        + "product=" + product + ", "
        + "photos=" + photos + ", "
        + "collage=" + collage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BasketItem) {
      BasketItem that = (BasketItem) o;
      // Long.equals requires the other id to be a Long with the same value.
      return (this.id.equals(that.id()))
           && (this.count.equals(that.count()))
           && (this.product.equals(that.product()))
           && ((this.photos == null) ? (that.photos() == null) : this.photos.equals(that.photos()))
           && ((this.collage == null) ? (that.collage() == null) : this.collage.equals(that.collage()));
    }
    return false;
  }

  /**
   * Folds each field's hash with the multiply-and-XOR steps; product is non-null here, so its
   * hashCode is called without a guard.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.count.hashCode();
    h *= 1000003;
    h ^= this.product.hashCode();
    h *= 1000003;
    h ^= (photos == null) ? 0 : this.photos.hashCode();
    h *= 1000003;
    h ^= (collage == null) ? 0 : this.collage.hashCode();
    return h;
  }

  static final class Builder extends BasketItem.Builder {
    private Long id;
    private Integer count;
    private Product product;
    private List<Photo> photos;
    private Collage collage;
    Builder() {
    }
    @Override
    public BasketItem.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public BasketItem.Builder count(Integer count) {
      if (count == null) {
        throw new NullPointerException("Null count");
      }
      this.count = count;
      return this;
    }
    @Override
    public BasketItem.Builder product(Product product) {
      if (product == null) {
        throw new NullPointerException("Null product");
      }
      this.product = product;
      return this;
    }
    /**
     * Accepts null, which clears photos set earlier.
     */
    @Override
    public BasketItem.Builder photos(List<Photo> photos) {
      this.photos = photos;
      return this;
    }
    @Override
    public BasketItem.Builder collage(Collage collage) {
      this.collage = collage;
      return this;
    }
    @Override
    public BasketItem build() {
      // Only id, count and product are required; if all three are unset the message is "Missing
      // required properties: id count product".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (this.product == null) {
        missing += " product";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BasketItem(
          this.id,
          this.count,
          this.product,
          this.photos,
          this.collage);
    }
  }

}
