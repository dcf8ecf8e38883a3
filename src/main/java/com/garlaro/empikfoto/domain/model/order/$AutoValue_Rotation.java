/*
 * Records a rotation as a required degree count and a required direction string, both fixed once
 * set. The Builder rejects null in each setter and lists the unset values when build is called.
 * The constructor repeats the null checks. Neither value is range-checked or matched against a
 * fixed set, so any integer and any direction text are accepted.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Rotation extends Rotation {

  private final Integer degrees;

  private final String direction;

  $AutoValue_Rotation(
      Integer degrees,
      String direction) {
    if (degrees == null) {
      throw new NullPointerException("Null degrees");
    }
    this.degrees = degrees;
    if (direction == null) {
      throw new NullPointerException("Null direction");
    }
    this.direction = direction;
  }

  @JsonProperty(value = "degrees")
  @Override
  public Integer degrees() {
    return degrees;
  }

  @JsonProperty(value = "direction")
  @Override
  public String direction() {
    return direction;
  }

  @Override
  public String toString() {
    return "Rotation{"
         + "degrees=" + degrees + ", "
         + "direction=" + direction
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Rotation) {
      Rotation that = (Rotation) o;
      // Both fields are non-null by construction, so equals can call them directly. Two rotations
      // are equal only when the degrees and the exact direction text match, so direction strings
      // that differ only in letter case count as different.
      return this.degrees.equals(that.degrees())
           && this.direction.equals(that.direction());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.degrees.hashCode();
    h *= 1000003;
    h ^= this.direction.hashCode();
    return h;
  }

  static final class Builder extends Rotation.Builder {
    private Integer degrees;
    private String direction;
    Builder() {
    }
    @Override
    public Rotation.Builder degrees(Integer degrees) {
      if (degrees == null) {
        throw new NullPointerException("Null degrees");
      }
      this.degrees = degrees;
      return this;
    }
    @Override
    public Rotation.Builder direction(String direction) {
      if (direction == null) {
        throw new NullPointerException("Null direction");
      }
      this.direction = direction;
      return this;
    }
    @Override
    public Rotation build() {
      String missing = "";
      if (this.degrees == null) {
        missing += " degrees";
      }
      // With neither value set, the message reads 'Missing required properties: degrees
      // direction'.
      if (this.direction == null) {
        missing += " direction";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Rotation(
          this.degrees,
          this.direction);
    }
  }

}
