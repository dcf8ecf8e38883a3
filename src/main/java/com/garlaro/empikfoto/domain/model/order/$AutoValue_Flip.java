/*
 * Records whether an image is flipped horizontally and vertically, as two Boolean values that may
 * be null as well as true or false. The nested Builder passes whatever was set, nulls included, to
 * AutoValue_Flip. equals and hashCode treat null as a value of its own.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Flip extends Flip {

  private final Boolean horizontal;

  private final Boolean vertical;

  $AutoValue_Flip(
      Boolean horizontal,
      Boolean vertical) {
    // No checks are made, so a Flip can be created with either or both values null.
    this.horizontal = horizontal;
    this.vertical = vertical;
  }

  @JsonProperty("horizontal")
  @Override
  public Boolean horizontal() {
    return horizontal;
  }

  @JsonProperty("vertical")
  @Override
  public Boolean vertical() {
    return vertical;
  }

  @Override
  public String toString() {
    return "Flip{"
        + "horizontal=" + horizontal + ", "
        + "vertical=" + vertical
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Flip) {
      Flip that = (Flip) o;
      // Two nulls count as equal, while null and FALSE do not.
      return ((this.horizontal == null) ? (that.horizontal() == null) : this.horizontal.equals(that.horizontal()))
           && ((this.vertical == null) ? (that.vertical() == null) : this.vertical.equals(that.vertical()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null value contributes 0, unlike Boolean's own hashes of 1231 for true and 1237 for false,
    // so the three states hash differently.
    h ^= (horizontal == null) ? 0 : this.horizontal.hashCode();
    h *= 1000003;
    h ^= (vertical == null) ? 0 : this.vertical.hashCode();
    return h;
  }

  static final class Builder extends Flip.Builder {
    private Boolean horizontal;
    private Boolean vertical;
    @Override
    public Flip.Builder horizontal(Boolean horizontal) {
      this.horizontal = horizontal;
      return this;
    }
    @Override
    public Flip.Builder vertical(Boolean vertical) {
      this.vertical = vertical;
      return this;
    }
    /**
     * Never fails. A builder whose setters were never called yields a Flip with both values null.
     */
    @Override
    public Flip build() {
      return new AutoValue_Flip(
          this.horizontal,
          this.vertical);
    }
  }

}
