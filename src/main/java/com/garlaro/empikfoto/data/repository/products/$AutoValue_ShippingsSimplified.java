/*
 * Immutable value type for a reduced shipping option holding name, price, description and
 * free-shipping threshold, with a builder to assemble it. name and price must be non-null in both
 * the constructor and the builder; description and freeIfOrderOver may be null. Jackson
 * annotations bind the accessors to JSON names. equals and hashCode cover all four fields,
 * treating two nulls as equal.
 */
package com.garlaro.empikfoto.data.repository.products;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

abstract class $AutoValue_ShippingsSimplified extends ShippingsSimplified {
  private final String name;

  private final BigDecimal price;

  private final String description;

  private final BigDecimal freeIfOrderOver;

  /**
   * Rejects a null name before checking price, so when both are null the message says "Null name".
   */
  $AutoValue_ShippingsSimplified(
      String name,
      BigDecimal price,
      String description,
      BigDecimal freeIfOrderOver) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    // Stored as given; null is allowed here and in freeIfOrderOver.
    this.description = description;
    this.freeIfOrderOver = freeIfOrderOver;
  }

  @Override
  @JsonProperty(value = "name")
  public String name() {
    return name;
  }

  @Override
  @JsonProperty(value = "price")
  public BigDecimal price() {
    return price;
  }

  @Override
  @JsonProperty(value = "description")
  public String description() {
    return description;
  }

  @Override
  @JsonProperty(value = "free_if_order_over")
  public BigDecimal freeIfOrderOver() {
    return freeIfOrderOver;
  }

  @Override
  public String toString() {
    return "ShippingsSimplified{"
        + "name=" + name
        + ", price=" + price
        + ", description=" + description
        + ", freeIfOrderOver=" + freeIfOrderOver
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ShippingsSimplified through its accessors, so another implementation
    // with equal values is considered equal.
    if (o instanceof ShippingsSimplified) {
      ShippingsSimplified that = (ShippingsSimplified) o;
      return (this.name.equals(that.name()))
           && (this.price.equals(that.price()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.freeIfOrderOver == null) ? (that.freeIfOrderOver() == null) : this.freeIfOrderOver.equals(that.freeIfOrderOver()));
    }
    return false;
  }

  /**
   * Running hash: multiply by 1000003, then XOR in each field's hash, with 0 for a null optional
   * field so that it stays consistent with equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (freeIfOrderOver == null) ? 0 : freeIfOrderOver.hashCode();
    return h;
  }

  /**
   * Setters return the builder for chaining; name and price throw at once on null, while unset
   * ones are reported by build().
   */
  static final class Builder extends ShippingsSimplified.Builder {
    private String name;
    private BigDecimal price;
    private String description;
    private BigDecimal freeIfOrderOver;
    Builder() {
    }
    @Override
    public ShippingsSimplified.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ShippingsSimplified.Builder price(BigDecimal price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public ShippingsSimplified.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public ShippingsSimplified.Builder freeIfOrderOver(BigDecimal freeIfOrderOver) {
      this.freeIfOrderOver = freeIfOrderOver;
      return this;
    }
    @Override
    public ShippingsSimplified build() {
      // Builds a list of unset required names, e.g. " name price" when neither was set, giving
      // "Missing required properties: name price".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Instantiates the concrete subclass; its constructor repeats the null checks, which cannot
      // fail at this point.
      return new AutoValue_ShippingsSimplified(
          this.name,
          this.price,
          this.description,
          this.freeIfOrderOver);
    }
  }

}
