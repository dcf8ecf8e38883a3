/*
 * Immutable page-size value of ten non-null properties: two Float dimensions and eight Integer
 * limits, margins and print offsets. Values arrive either through the constructor, which checks
 * each argument in declaration order and throws NullPointerException naming the first null, or
 * through the Builder, whose setters reject null at once and whose build() reports every unset
 * property together. equals and hashCode compare all ten fields, so two sizes are equal only if
 * every value matches, and toString lists them in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Every property is required, so a page size missing any key fails to build.
 */
abstract class $AutoValue_PageSizes extends PageSizes {

  /**
   * Float, unlike the eight Integer properties; all ten are set once in the constructor and are
   * never null afterwards.
   */
  private final Float width;

  private final Float height;

  /**
   * Stored as boxed Integer, so equals compares them with Integer.equals rather than ==, which
   * would not match two separate boxes of a value above 127.
   */
  private final Integer maxHeight;

  private final Integer minHeight;

  private final Integer maxWidth;

  private final Integer minWidth;

  private final Integer marginTop;

  private final Integer marginLeft;

  private final Integer printX;

  private final Integer printY;

  /**
   * Checks and assignments are interleaved, so with width and height both null the message names
   * only width.
   */
  $AutoValue_PageSizes(
      Float width,
      Float height,
      Integer maxHeight,
      Integer minHeight,
      Integer maxWidth,
      Integer minWidth,
      Integer marginTop,
      Integer marginLeft,
      Integer printX,
      Integer printY) {
    if (width == null) {
      throw new NullPointerException("Null width");
    }
    this.width = width;
    if (height == null) {
      throw new NullPointerException("Null height");
    }
    this.height = height;
    if (maxHeight == null) {
      throw new NullPointerException("Null maxHeight");
    }
    this.maxHeight = maxHeight;
    if (minHeight == null) {
      throw new NullPointerException("Null minHeight");
    }
    this.minHeight = minHeight;
    if (maxWidth == null) {
      throw new NullPointerException("Null maxWidth");
    }
    this.maxWidth = maxWidth;
    if (minWidth == null) {
      throw new NullPointerException("Null minWidth");
    }
    this.minWidth = minWidth;
    if (marginTop == null) {
      throw new NullPointerException("Null marginTop");
    }
    this.marginTop = marginTop;
    if (marginLeft == null) {
      throw new NullPointerException("Null marginLeft");
    }
    this.marginLeft = marginLeft;
    if (printX == null) {
      throw new NullPointerException("Null printX");
    }
    this.printX = printX;
    if (printY == null) {
      throw new NullPointerException("Null printY");
    }
    this.printY = printY;
  }

  /**
   * Jackson serializes each accessor under the key given here, which matches the property name.
   */
  @JsonProperty(value = "width")
  @Override
  public Float width() {
    return width;
  }

  @JsonProperty(value = "height")
  @Override
  public Float height() {
    return height;
  }

  @JsonProperty(value = "maxHeight")
  @Override
  public Integer maxHeight() {
    return maxHeight;
  }

  @JsonProperty(value = "minHeight")
  @Override
  public Integer minHeight() {
    return minHeight;
  }

  @JsonProperty(value = "maxWidth")
  @Override
  public Integer maxWidth() {
    return maxWidth;
  }

  @JsonProperty(value = "minWidth")
  @Override
  public Integer minWidth() {
    return minWidth;
  }

  @JsonProperty(value = "marginTop")
  @Override
  public Integer marginTop() {
    return marginTop;
  }

  @JsonProperty(value = "marginLeft")
  @Override
  public Integer marginLeft() {
    return marginLeft;
  }

  @JsonProperty(value = "printX")
  @Override
  public Integer printX() {
    return printX;
  }

  @JsonProperty(value = "printY")
  @Override
  public Integer printY() {
    return printY;
  }

  /**
   * Lists all ten fields in declaration order, for example PageSizes{width=210.0, height=297.0,
   * maxHeight=...}.
   */
  @Override
  public String toString() {
    return "PageSizes{"
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "maxHeight=" + maxHeight + ", "
        + "minHeight=" + minHeight + ", "
        + "maxWidth=" + maxWidth + ", "
        + "minWidth=" + minWidth + ", "
        + "marginTop=" + marginTop + ", "
        + "marginLeft=" + marginLeft + ", "
        + "printX=" + printX + ", "
        + "printY=" + printY
        + "}";
  }

  /**
   * Accepts any PageSizes, not only this class, by reading the other side through its accessors;
   * Float.equals compares bit patterns, so 0.0f and -0.0f differ while NaN equals NaN.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PageSizes) {
      PageSizes that = (PageSizes) o;
      // Fields are never null here, so each equals is called directly; the && chain stops at the
      // first mismatch.
      return (this.width.equals(that.width()))
           && (this.height.equals(that.height()))
           && (this.maxHeight.equals(that.maxHeight()))
           && (this.minHeight.equals(that.minHeight()))
           && (this.maxWidth.equals(that.maxWidth()))
           && (this.minWidth.equals(that.minWidth()))
           && (this.marginTop.equals(that.marginTop()))
           && (this.marginLeft.equals(that.marginLeft()))
           && (this.printX.equals(that.printX()))
           && (this.printY.equals(that.printY()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs the next field's hash in declaration order, so
    // swapping values, such as printX 10 and printY 20 against printX 20 and printY 10, usually
    // changes the hash; overflow wraps as int arithmetic.
    int h = 1;
    h *= 1000003;
    // Float.hashCode is derived from the float's bit pattern, which keeps it consistent with
    // Float.equals above.
    h ^= this.width.hashCode();
    h *= 1000003;
    h ^= this.height.hashCode();
    h *= 1000003;
    h ^= this.maxHeight.hashCode();
    h *= 1000003;
    h ^= this.minHeight.hashCode();
    h *= 1000003;
    h ^= this.maxWidth.hashCode();
    h *= 1000003;
    h ^= this.minWidth.hashCode();
    h *= 1000003;
    h ^= this.marginTop.hashCode();
    h *= 1000003;
    h ^= this.marginLeft.hashCode();
    h *= 1000003;
    h ^= this.printX.hashCode();
    h *= 1000003;
    h ^= this.printY.hashCode();
    return h;
  }

  /**
   * Fields start null and build() reads null as unset; a setter may be called again to replace an
   * earlier value.
   */
  static final class Builder extends PageSizes.Builder {
    private Float width;
    private Float height;
    private Integer maxHeight;
    private Integer minHeight;
    private Integer maxWidth;
    private Integer minWidth;
    private Integer marginTop;
    private Integer marginLeft;
    private Integer printX;
    private Integer printY;
    Builder() {
    }
    @Override
    public PageSizes.Builder width(Float width) {
      if (width == null) {
        throw new NullPointerException("Null width");
      }
      this.width = width;
      return this;
    }
    @Override
    public PageSizes.Builder height(Float height) {
      if (height == null) {
        throw new NullPointerException("Null height");
      }
      this.height = height;
      return this;
    }
    @Override
    public PageSizes.Builder maxHeight(Integer maxHeight) {
      if (maxHeight == null) {
        throw new NullPointerException("Null maxHeight");
      }
      this.maxHeight = maxHeight;
      return this;
    }
    @Override
    public PageSizes.Builder minHeight(Integer minHeight) {
      if (minHeight == null) {
        throw new NullPointerException("Null minHeight");
      }
      this.minHeight = minHeight;
      return this;
    }
    @Override
    public PageSizes.Builder maxWidth(Integer maxWidth) {
      if (maxWidth == null) {
        throw new NullPointerException("Null maxWidth");
      }
      this.maxWidth = maxWidth;
      return this;
    }
    @Override
    public PageSizes.Builder minWidth(Integer minWidth) {
      if (minWidth == null) {
        throw new NullPointerException("Null minWidth");
      }
      this.minWidth = minWidth;
      return this;
    }
    @Override
    public PageSizes.Builder marginTop(Integer marginTop) {
      if (marginTop == null) {
        throw new NullPointerException("Null marginTop");
      }
      this.marginTop = marginTop;
      return this;
    }
    @Override
    public PageSizes.Builder marginLeft(Integer marginLeft) {
      if (marginLeft == null) {
        throw new NullPointerException("Null marginLeft");
      }
      this.marginLeft = marginLeft;
      return this;
    }
    @Override
    public PageSizes.Builder printX(Integer printX) {
      if (printX == null) {
        throw new NullPointerException("Null printX");
      }
      this.printX = printX;
      return this;
    }
    @Override
    public PageSizes.Builder printY(Integer printY) {
      if (printY == null) {
        throw new NullPointerException("Null printY");
      }
      this.printY = printY;
      return this;
    }
    @Override
    public PageSizes build() {
      // Collects every unset name before throwing, so with only width and height set the message
      // reads "Missing required properties: maxHeight minHeight maxWidth minWidth marginTop
      // marginLeft printX printY".
      String missing = "";
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (this.maxHeight == null) {
        missing += " maxHeight";
      }
      if (this.minHeight == null) {
        missing += " minHeight";
      }
      if (this.maxWidth == null) {
        missing += " maxWidth";
      }
      if (this.minWidth == null) {
        missing += " minWidth";
      }
      if (this.marginTop == null) {
        missing += " marginTop";
      }
      if (this.marginLeft == null) {
        missing += " marginLeft";
      }
      if (this.printX == null) {
        missing += " printX";
      }
      if (this.printY == null) {
        missing += " printY";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the builder's values to the constructor, which repeats the null checks; build() has
      // already ensured all ten are set, so those checks cannot fire here.
      return new AutoValue_PageSizes(
          this.width,
          this.height,
          this.maxHeight,
          this.minHeight,
          this.maxWidth,
          this.minWidth,
          this.marginTop,
          this.marginLeft,
          this.printX,
          this.printY);
    }
  }

}
