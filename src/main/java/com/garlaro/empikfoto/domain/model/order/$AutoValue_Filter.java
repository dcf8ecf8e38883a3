/*
 * Immutable wrapper for a single required name, exposed to Jackson as "name", with a builder that
 * refuses to build until the name is set.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The only property, name, is required.
 */
abstract class $AutoValue_Filter extends Filter {

  private final String name;

  $AutoValue_Filter(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Filter{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any Filter whose name, read through its accessor, is equal.
    if (o instanceof Filter) {
      Filter that = (Filter) o;
      return (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For name "a" (hash 97), this gives 1 * 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  static final class Builder extends Filter.Builder {
    private String name;
    Builder() {
    }
    @Override
    public Filter.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Filter build() {
      // With no name set, the message is "Missing required properties: name".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Filter(
          this.name);
    }
  }

}
