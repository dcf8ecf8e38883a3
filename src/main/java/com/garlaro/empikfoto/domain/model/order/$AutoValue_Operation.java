/*
 * Groups the edits applied to one image: an optional crop, filter, rotation and flip. Any of the
 * four may be null, and nothing in the constructor or the Builder requires any of them. equals and
 * hashCode defer to each part's own equals and hashCode, so a Croping compares through all its
 * corner Margins and a Flip through its two Booleans.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Operation extends Operation {

  private final Croping croping;

  private final Filter filter;

  private final Rotation rotation;

  private final Flip flip;

  $AutoValue_Operation(
      Croping croping,
      Filter filter,
      Rotation rotation,
      Flip flip) {
    // All four parts are stored unchecked. An Operation with every part null is a valid value.
    this.croping = croping;
    this.filter = filter;
    this.rotation = rotation;
    this.flip = flip;
  }

  @JsonProperty("croping")
  @Override
  public Croping croping() {
    return croping;
  }

  @JsonProperty("filter")
  @Override
  public Filter filter() {
    return filter;
  }

  @JsonProperty("rotation")
  @Override
  public Rotation rotation() {
    return rotation;
  }

  @JsonProperty("flip")
  @Override
  public Flip flip() {
    return flip;
  }

  @Override
  public String toString() {
    return "Operation{"
        + "croping=" + croping + ", "
        + "filter=" + filter + ", "
        + "rotation=" + rotation + ", "
        + "flip=" + flip
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Operation) {
      Operation that = (Operation) o;
      // Two operations are equal only if each part matches, with null matching only null.
      // Comparison goes deep through each non-null part's own equals.
      return ((this.croping == null) ? (that.croping() == null) : this.croping.equals(that.croping()))
           && ((this.filter == null) ? (that.filter() == null) : this.filter.equals(that.filter()))
           && ((this.rotation == null) ? (that.rotation() == null) : this.rotation.equals(that.rotation()))
           && ((this.flip == null) ? (that.flip() == null) : this.flip.equals(that.flip()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A missing part adds 0. Reordering these four steps changes the resulting hashes but leaves
    // equality unaffected.
    h ^= (croping == null) ? 0 : this.croping.hashCode();
    h *= 1000003;
    h ^= (filter == null) ? 0 : this.filter.hashCode();
    h *= 1000003;
    h ^= (rotation == null) ? 0 : this.rotation.hashCode();
    h *= 1000003;
    h ^= (flip == null) ? 0 : this.flip.hashCode();
    return h;
  }

  static final class Builder extends Operation.Builder {
    private Croping croping;
    private Filter filter;
    private Rotation rotation;
    private Flip flip;
    /**
     * Setters accept null, so a part set earlier can be removed again before build.
     */
    @Override
    public Operation.Builder croping(Croping croping) {
      this.croping = croping;
      return this;
    }
    @Override
    public Operation.Builder filter(Filter filter) {
      this.filter = filter;
      return this;
    }
    @Override
    public Operation.Builder rotation(Rotation rotation) {
      this.rotation = rotation;
      return this;
    }
    @Override
    public Operation.Builder flip(Flip flip) {
      this.flip = flip;
      return this;
    }
    @Override
    public Operation build() {
      // Never fails. Each call returns a new Operation built from the parts the builder holds at
      // that moment.
      return new AutoValue_Operation(
          this.croping,
          this.filter,
          this.rotation,
          this.flip);
    }
  }

}
