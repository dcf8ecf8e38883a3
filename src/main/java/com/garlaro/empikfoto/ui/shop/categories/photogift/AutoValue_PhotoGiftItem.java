/*
 * Immutable value holding a photo gift's image, price, title and group, none of them null.
 * Instances come only from the nested Builder, whose setters reject null at once and whose build()
 * reports every unset property in one exception. equals, hashCode and toString cover all four
 * fields in the same order.
 */
package com.garlaro.empikfoto.ui.shop.categories.photogift;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

final class AutoValue_PhotoGiftItem extends PhotoGiftItem {

  private final Integer image;

  private final BigDecimal price;

  private final String title;

  private final Boolean group;

  /**
   * Private, so construction goes through Builder.build(), which has already checked every
   * argument for null.
   */
  private AutoValue_PhotoGiftItem(
      Integer image,
      BigDecimal price,
      String title,
      Boolean group) {
    this.image = image;
    this.price = price;
    this.title = title;
    this.group = group;
  }

  @JsonProperty("image")
  @Override
  public Integer image() {
    return image;
  }

  @JsonProperty("price")
  @Override
  public BigDecimal price() {
    return price;
  }

  @JsonProperty("title")
  @Override
  public String title() {
    return title;
  }

  @JsonProperty("group")
  @Override
  public Boolean group() {
    return group;
  }

  @Override
  public String toString() {
    return "PhotoGiftItem{"
        + "image=" + image + ", "
        + "price=" + price + ", "
        + "title=" + title + ", "
        + "group=" + group
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PhotoGiftItem, not only this class, and compares through its accessors; the
    // fields are dereferenced without null checks because build() refuses nulls.
    if (o instanceof PhotoGiftItem) {
      PhotoGiftItem that = (PhotoGiftItem) o;
      return (this.image.equals(that.image()))
           && (this.price.equals(that.price()))
           && (this.title.equals(that.title()))
           && (this.group.equals(that.group()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in order: multiply by 1000003, then XOR in the field's hash. With image 5
    // the first step gives 1 * 1000003 ^ 5 = 1000006, since an Integer hashes to its value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= image.hashCode();
    h$ *= 1000003;
    h$ ^= price.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= group.hashCode();
    return h$;
  }

  static final class Builder extends PhotoGiftItem.Builder {
    private Integer image;
    private BigDecimal price;
    private String title;
    private Boolean group;
    /**
     * Each setter throws NullPointerException on null and returns this for chaining; calling one
     * twice keeps the last value.
     */
    @Override
    public PhotoGiftItem.Builder image(Integer image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }
    @Override
    public PhotoGiftItem.Builder price(BigDecimal price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public PhotoGiftItem.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public PhotoGiftItem.Builder group(Boolean group) {
      if (group == null) {
        throw new NullPointerException("Null group");
      }
      this.group = group;
      return this;
    }
    @Override
    public PhotoGiftItem build() {
      // Collects the names of all unset properties so a single exception lists them together; with
      // price and group unset the message is "Missing required properties: price group".
      String missing = "";
      if (this.image == null) {
        missing += " image";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.group == null) {
        missing += " group";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PhotoGiftItem(
          this.image,
          this.price,
          this.title,
          this.group);
    }
  }

}
