/*
 * Holds two optional strings as an immutable value; neither the constructor nor the nested Builder
 * checks for null, and build() performs no checks of its own.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_StringPair extends StringPair {

  private final String first;
  private final String second;

  $AutoValue_StringPair(
      String first,
      String second) {
    this.first = first;
    this.second = second;
  }

  @JsonProperty("first")
  @Override
  public String first() {
    return first;
  }

  @JsonProperty("second")
  @Override
  public String second() {
    return second;
  }

  @Override
  public String toString() {
    return "StringPair{"
         + "first=" + first + ", "
         + "second=" + second
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StringPair) {
      StringPair that = (StringPair) o;
      // Null-safe on both sides: a null first equals only a null first, and likewise for second.
      return ((this.first == null) ? (that.first() == null) : this.first.equals(that.first()))
           && ((this.second == null) ? (that.second() == null) : this.second.equals(that.second()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null each step XORs 0, so the result is 1000003 * 1000003 wrapped to int,
    // that is -721379959; swapping first and second normally changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= (first == null) ? 0 : this.first.hashCode();
    h *= 1000003;
    h ^= (second == null) ? 0 : this.second.hashCode();
    return h;
  }

  static final class Builder extends StringPair.Builder {
    private String first;
    private String second;
    Builder() {
    }
    @Override
    public StringPair.Builder first(String first) {
      this.first = first;
      return this;
    }
    @Override
    public StringPair.Builder second(String second) {
      this.second = second;
      return this;
    }
    @Override
    public StringPair build() {
      // Passes whatever is set, including nulls, straight to AutoValue_StringPair.
      return new AutoValue_StringPair(
          this.first,
          this.second);
    }
  }

}
