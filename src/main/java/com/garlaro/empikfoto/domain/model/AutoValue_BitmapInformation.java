/*
 * Holds an immutable bitmap width, height and rotation, with value equality, hashing and a
 * readable string built from those three ints. Instances come only from the nested Builder: its
 * build call checks that every property was set and then calls the private constructor. The
 * Builder keeps boxed Integers so that an unset property stays null and can be told apart from a
 * value explicitly set to zero.
 */
package com.garlaro.empikfoto.domain.model;

final class AutoValue_BitmapInformation extends BitmapInformation {

  private final int width;

  private final int height;

  private final int rotation;

  private AutoValue_BitmapInformation(
          int width,
          int height,
          int rotation) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
  }

  @Override
  public int width() {
    return width;
  }

  @Override
  public int height() {
    return height;
  }

  @Override
  public int rotation() {
    return rotation;
  }

  @Override
  public String toString() {
    return "BitmapInformation{"
         + "width=" + width + ", "
         + "height=" + height + ", "
         + "rotation=" + rotation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BitmapInformation is accepted, not only this class, and it is compared through its
    // accessors, so another subclass holding the same three values counts as equal.
    if (o instanceof BitmapInformation) {
      BitmapInformation that = (BitmapInformation) o;
      return (this.width == that.width())
           && (this.height == that.height())
           && (this.rotation == that.rotation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, in width, height,
    // rotation order, with int overflow wrapping silently; for example the first step gives 1 *
    // 1000003 = 1000003, and XOR with width 2 gives 1000001.
    int h = 1;
    h *= 1000003;
    h ^= width;
    h *= 1000003;
    h ^= height;
    h *= 1000003;
    h ^= rotation;
    return h;
  }

  static final class Builder extends BitmapInformation.Builder {
    private Integer width;
    private Integer height;
    private Integer rotation;
    Builder() {
    }
    @Override
    public BitmapInformation.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public BitmapInformation.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public BitmapInformation.Builder rotation(int rotation) {
      this.rotation = rotation;
      return this;
    }
    @Override
    public BitmapInformation build() {
      // Names of every unset property are gathered so that one exception reports them all; if only
      // width was set, the message ends with " height rotation".
      String missing = "";
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (this.rotation == null) {
        missing += " rotation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BitmapInformation(
          this.width,
          this.height,
          this.rotation);
    }
  }

}
