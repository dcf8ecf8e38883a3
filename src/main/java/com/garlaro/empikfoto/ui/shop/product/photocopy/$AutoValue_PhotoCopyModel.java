/*
 * Immutable photo-copy item holding a photo, a button-visibility flag, and a height and width. All
 * four values are required: the constructor and every builder setter throw NullPointerException on
 * null, and build reports all unset properties at once. Equality and hashing use the four values,
 * so two items with equal fields are interchangeable, and the accessors carry the JSON names
 * Jackson uses.
 */
package com.garlaro.empikfoto.ui.shop.product.photocopy;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.Photo;

abstract class $AutoValue_PhotoCopyModel extends PhotoCopyModel {

  private final Photo photo;
  private final Boolean isButtonVisible;
  private final Float height;
  private final Float width;

  $AutoValue_PhotoCopyModel(
      Photo photo,
      Boolean isButtonVisible,
      Float height,
      Float width) {
    // Null checks run in field order, so the first null argument decides which message is thrown.
    if (photo == null) {
      throw new NullPointerException("Null photo");
    }
    this.photo = photo;
    if (isButtonVisible == null) {
      throw new NullPointerException("Null isButtonVisible");
    }
    this.isButtonVisible = isButtonVisible;
    if (height == null) {
      throw new NullPointerException("Null height");
    }
    this.height = height;
    if (width == null) {
      throw new NullPointerException("Null width");
    }
    this.width = width;
  }

  /**
   * The JSON key is snake_case only for is_button_visible; the other keys match the accessor
   * names.
   */
  @JsonProperty(value = "photo")
  @Override
  public Photo photo() {
    return photo;
  }

  @JsonProperty(value = "is_button_visible")
  @Override
  public Boolean isButtonVisible() {
    return isButtonVisible;
  }

  @JsonProperty(value = "height")
  @Override
  public Float height() {
    return height;
  }

  @JsonProperty(value = "width")
  @Override
  public Float width() {
    return width;
  }

  @Override
  public String toString() {
    return "PhotoCopyModel{"
        + "photo=" + photo + ", "
        + "isButtonVisible=" + isButtonVisible + ", "
        + "height=" + height + ", "
        + "width=" + width
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhotoCopyModel) {
      PhotoCopyModel that = (PhotoCopyModel) o;
      // Accepts any PhotoCopyModel and reads the other side through its accessors. Float.equals
      // compares bit patterns, so NaN equals NaN but 0.0f and -0.0f differ.
      return ((this.photo.equals(that.photo())))
           && ((this.isButtonVisible.equals(that.isButtonVisible())))
           && ((this.height.equals(that.height())))
           && ((this.width.equals(that.width())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, in field order. Equal objects give
    // equal hashes because equals uses the same four fields.
    int h = 1;
    h *= 1000003;
    h ^= this.photo.hashCode();
    h *= 1000003;
    h ^= this.isButtonVisible.hashCode();
    h *= 1000003;
    h ^= this.height.hashCode();
    h *= 1000003;
    h ^= this.width.hashCode();
    return h;
  }

  /**
   * Setters reject null right away and return the builder for chaining. A setter can be called
   * again to replace a value before build.
   */
  static final class Builder extends PhotoCopyModel.Builder {
    private Photo photo;
    private Boolean isButtonVisible;
    private Float height;
    private Float width;
    @Override
    public PhotoCopyModel.Builder photo(Photo photo) {
      if (photo == null) {
        throw new NullPointerException("Null photo");
      }
      this.photo = photo;
      return this;
    }
    @Override
    public PhotoCopyModel.Builder isButtonVisible(Boolean isButtonVisible) {
      if (isButtonVisible == null) {
        throw new NullPointerException("Null isButtonVisible");
      }
      this.isButtonVisible = isButtonVisible;
      return this;
    }
    @Override
    public PhotoCopyModel.Builder height(Float height) {
      if (height == null) {
        throw new NullPointerException("Null height");
      }
      this.height = height;
      return this;
    }
    @Override
    public PhotoCopyModel.Builder width(Float width) {
      if (width == null) {
        throw new NullPointerException("Null width");
      }
      this.width = width;
      return this;
    }
    @Override
    public PhotoCopyModel build() {
      // Gathers every unset name before failing. Example: with only photo set, the message is
      // "Missing required properties: isButtonVisible height width".
      String missing = "";
      if (this.photo == null) {
        missing += " photo";
      }
      if (this.isButtonVisible == null) {
        missing += " isButtonVisible";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (this.width == null) {
        missing += " width";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PhotoCopyModel(
          this.photo,
          this.isButtonVisible,
          this.height,
          this.width);
    }
  }

}
