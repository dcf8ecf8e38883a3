/*
 * Immutable value with one required Integer id: constructor and Builder setter both reject null,
 * equals compares ids with any UpdatedProduct, and hashCode mixes the id into a fixed seed.
 */
package com.garlaro.empikfoto.data.requests;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The id is required, so the parcel form can write it as an int.
 */
abstract class $AutoValue_UpdatedProduct extends UpdatedProduct {

  private final Integer id;

  $AutoValue_UpdatedProduct(
      Integer id) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @JsonProperty(value = "id")
  @Override
  public Integer id() {
    return id;
  }

  @Override
  public String toString() {
    return "UpdatedProduct{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdatedProduct) {
      UpdatedProduct that = (UpdatedProduct) o;
      // id is never null here, as the constructor throws on null, so no null branch is needed.
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one property this yields 1000003 XOR id.hashCode(); for id 7, 1000003 ^ 7 = 1000004.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    return h;
  }

  static final class Builder extends UpdatedProduct.Builder {
    private Integer id;
    Builder() {
    }
    @Override
    public UpdatedProduct.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public UpdatedProduct build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      // The setter already refuses null, so this throws only when build() runs before id(...) was
      // ever called.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UpdatedProduct(
          this.id);
    }
  }

}
