/*
 * Immutable pair of a producer name and its list of ProductType entries, both required. The
 * constructor and Builder setters throw NullPointerException on null, and build() names every
 * unset property at once. equals and hashCode cover both fields; the list is held as given, so it
 * is compared element by element in order under ArrayList.equals.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Both the name and the product type list are required.
 */
abstract class $AutoValue_PhoneCaseProducer extends PhoneCaseProducer {

  private final String name;

  /**
   * The list reference is stored and returned as is, so a caller that later changes its elements
   * changes this value and its hashCode too.
   */
  private final ArrayList<ProductType> productType;

  $AutoValue_PhoneCaseProducer(
      String name,
      ArrayList<ProductType> productType) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
  }

  @JsonProperty(value = "name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty(value = "productType")
  @Override
  public ArrayList<ProductType> productType() {
    return productType;
  }

  @Override
  public String toString() {
    return "PhoneCaseProducer{"
        + "name=" + name + ", "
        + "productType=" + productType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhoneCaseProducer) {
      PhoneCaseProducer that = (PhoneCaseProducer) o;
      // An empty list equals only another empty list, and order matters, so [A, B] differs from
      // [B, A].
      return (this.name.equals(that.name()))
           && (this.productType.equals(that.productType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the name first, then the list: h = ((1000003 ^ name.hashCode()) * 1000003) ^
    // productType.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.productType.hashCode();
    return h;
  }

  static final class Builder extends PhoneCaseProducer.Builder {
    private String name;
    private ArrayList<ProductType> productType;
    Builder() {
    }
    @Override
    public PhoneCaseProducer.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public PhoneCaseProducer.Builder productType(ArrayList<ProductType> productType) {
      if (productType == null) {
        throw new NullPointerException("Null productType");
      }
      this.productType = productType;
      return this;
    }
    @Override
    public PhoneCaseProducer build() {
      // With neither property set the message is "Missing required properties: name productType".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.productType == null) {
        missing += " productType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PhoneCaseProducer(
          this.name,
          this.productType);
    }
  }

}
