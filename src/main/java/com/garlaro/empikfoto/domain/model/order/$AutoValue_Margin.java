/*
 * Holds a point as two required Float coordinates, x and y, in an immutable value that Croping
 * uses for its four corners. Both the constructor and the Builder reject null. The Builder's build
 * lists every coordinate that was never set.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Margin extends Margin {

  private final Float x;

  private final Float y;

  $AutoValue_Margin(
      Float x,
      Float y) {
    // The NullPointerException names x if x is null, and names y only when x is present and y is
    // null.
    if (x == null) {
      throw new NullPointerException("Null x");
    }
    this.x = x;
    if (y == null) {
      throw new NullPointerException("Null y");
    }
    this.y = y;
  }

  @JsonProperty("x")
  @Override
  public Float x() {
    return x;
  }

  @JsonProperty("y")
  @Override
  public Float y() {
    return y;
  }

  @Override
  public String toString() {
    return "Margin{"
        + "x=" + x + ", "
        + "y=" + y
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Margin) {
      Margin that = (Margin) o;
      // Float.equals compares bit patterns, so NaN equals NaN, while 0.0f and -0.0f are unequal.
      // Margins built with the two kinds of zero therefore do not match.
      return (this.x.equals(that.x()))
           && (this.y.equals(that.y()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= x.hashCode();
    h *= 1000003;
    h ^= y.hashCode();
    return h;
  }

  static final class Builder extends Margin.Builder {
    private Float x;
    private Float y;
    @Override
    public Margin.Builder x(Float x) {
      if (x == null) {
        throw new NullPointerException("Null x");
      }
      this.x = x;
      return this;
    }
    @Override
    public Margin.Builder y(Float y) {
      if (y == null) {
        throw new NullPointerException("Null y");
      }
      this.y = y;
      return this;
    }
    @Override
    public Margin build() {
      // If neither setter was called, this throws "Missing required properties: x y". If only y
      // was set, the message names only x.
      String missing = "";
      if (x == null) {
        missing += " x";
      }
      if (y == null) {
        missing += " y";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Margin(
          this.x,
          this.y);
    }
  }

}
