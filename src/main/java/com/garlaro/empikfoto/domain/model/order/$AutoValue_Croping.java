/*
 * Holds one crop setting as an immutable value: an Integer crop set plus four Margin corner
 * points, all of which must be non-null. Instances are made either through the constructor or
 * through the nested Builder, which collects the values one setter at a time and hands them to
 * AutoValue_Croping in build. Jackson writes the accessors under snake_case keys. equals and
 * hashCode cover all five values, so two crops with the same numbers compare equal and hash alike.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Croping extends Croping {

  private final Integer cropSet;

  private final Margin leftTop;

  private final Margin leftBottom;

  private final Margin rightTop;

  private final Margin rightBottom;

  $AutoValue_Croping(
      Integer cropSet,
      Margin leftTop,
      Margin leftBottom,
      Margin rightTop,
      Margin rightBottom) {
    // The checks run in parameter order, so when several arguments are null the
    // NullPointerException names only the first one.
    if (cropSet == null) {
      throw new NullPointerException("Null cropSet");
    }
    this.cropSet = cropSet;
    if (leftTop == null) {
      throw new NullPointerException("Null leftTop");
    }
    this.leftTop = leftTop;
    if (leftBottom == null) {
      throw new NullPointerException("Null leftBottom");
    }
    this.leftBottom = leftBottom;
    if (rightTop == null) {
      throw new NullPointerException("Null rightTop");
    }
    this.rightTop = rightTop;
    if (rightBottom == null) {
      throw new NullPointerException("Null rightBottom");
    }
    this.rightBottom = rightBottom;
  }

  /**
   * The accessors return the stored references as they are; no Margin is copied on the way in or
   * out, so the returned corner objects are the ones the caller passed to the constructor.
   */
  @JsonProperty("crop_set")
  @Override
  public Integer cropSet() {
    return cropSet;
  }

  @JsonProperty("left_top")
  @Override
  public Margin leftTop() {
    return leftTop;
  }

  @JsonProperty("left_bottom")
  @Override
  public Margin leftBottom() {
    return leftBottom;
  }

  @JsonProperty("right_top")
  @Override
  public Margin rightTop() {
    return rightTop;
  }

  @JsonProperty("right_bottom")
  @Override
  public Margin rightBottom() {
    return rightBottom;
  }

  @Override
  public String toString() {
    return "Croping{"
        + "cropSet=" + cropSet + ", "
        + "leftTop=" + leftTop + ", "
        + "leftBottom=" + leftBottom + ", "
        + "rightTop=" + rightTop + ", "
        + "rightBottom=" + rightBottom
        + "}";
  }

  /**
   * Accepts any Croping, not only this class, and reads the other side through its accessors. The
   * fields need no null guards here because the constructor never lets a null in.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Croping) {
      Croping that = (Croping) o;
      return (this.cropSet.equals(that.cropSet()))
           && (this.leftTop.equals(that.leftTop()))
           && (this.leftBottom.equals(that.leftBottom()))
           && (this.rightTop.equals(that.rightTop()))
           && (this.rightBottom.equals(that.rightBottom()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash. With cropSet 2, the first step gives 1000003 ^ 2 = 1000001. Later
    // multiplications overflow and wrap silently. Reordering these steps changes every hash but
    // leaves equals unchanged.
    int h = 1;
    h *= 1000003;
    h ^= cropSet.hashCode();
    h *= 1000003;
    h ^= leftTop.hashCode();
    h *= 1000003;
    h ^= leftBottom.hashCode();
    h *= 1000003;
    h ^= rightTop.hashCode();
    h *= 1000003;
    h ^= rightBottom.hashCode();
    return h;
  }

  static final class Builder extends Croping.Builder {
    private Integer cropSet;
    private Margin leftTop;
    private Margin leftBottom;
    private Margin rightTop;
    private Margin rightBottom;
    /**
     * Each setter rejects null at once, so a builder field can be null only while its setter has
     * never been called. Calling a setter again overwrites the earlier value.
     */
    @Override
    public Croping.Builder cropSet(Integer cropSet) {
      if (cropSet == null) {
        throw new NullPointerException("Null cropSet");
      }
      this.cropSet = cropSet;
      return this;
    }
    @Override
    public Croping.Builder leftTop(Margin leftTop) {
      if (leftTop == null) {
        throw new NullPointerException("Null leftTop");
      }
      this.leftTop = leftTop;
      return this;
    }
    @Override
    public Croping.Builder leftBottom(Margin leftBottom) {
      if (leftBottom == null) {
        throw new NullPointerException("Null leftBottom");
      }
      this.leftBottom = leftBottom;
      return this;
    }
    @Override
    public Croping.Builder rightTop(Margin rightTop) {
      if (rightTop == null) {
        throw new NullPointerException("Null rightTop");
      }
      this.rightTop = rightTop;
      return this;
    }
    @Override
    public Croping.Builder rightBottom(Margin rightBottom) {
      if (rightBottom == null) {
        throw new NullPointerException("Null rightBottom");
      }
      this.rightBottom = rightBottom;
      return this;
    }
    @Override
    public Croping build() {
      // Collects every unset field before failing, so the message reports all gaps at once. If
      // leftTop and rightBottom were never set, the message reads "Missing required properties:
      // leftTop rightBottom".
      String missing = "";
      if (cropSet == null) {
        missing += " cropSet";
      }
      if (leftTop == null) {
        missing += " leftTop";
      }
      if (leftBottom == null) {
        missing += " leftBottom";
      }
      if (rightTop == null) {
        missing += " rightTop";
      }
      if (rightBottom == null) {
        missing += " rightBottom";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Croping(
          this.cropSet,
          this.leftTop,
          this.leftBottom,
          this.rightTop,
          this.rightBottom);
    }
  }

}
