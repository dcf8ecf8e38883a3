/*
 * Immutable value type describing one shipping option, with a builder to assemble it. The
 * constructor and builder setters reject null for id, name, price and type. version, updatedAt and
 * freeIfOrderOver may be null. Jackson annotations on the accessors map each property to its
 * snake_case JSON name. equals and hashCode cover all seven fields, treating two nulls in an
 * optional field as equal, so instances can serve as map keys or set members.
 */
package com.garlaro.empikfoto.data.repository.products;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Abstract so that the concrete AutoValue_Shippings subclass, which build() instantiates, can
 * extend it.
 */
abstract class $AutoValue_Shippings extends Shippings {
  private final Integer id;

  private final String name;

  private final BigDecimal price;

  private final String type;

  private final String version;

  private final String updatedAt;

  private final BigDecimal freeIfOrderOver;

  /**
   * Checks required fields in declaration order, so when several are null the exception names the
   * first one, e.g. id before name.
   */
  $AutoValue_Shippings(
      Integer id,
      String name,
      BigDecimal price,
      String type,
      String version,
      String updatedAt,
      BigDecimal freeIfOrderOver) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // Optional fields are stored as given, including null.
    this.version = version;
    this.updatedAt = updatedAt;
    this.freeIfOrderOver = freeIfOrderOver;
  }

  @Override
  @JsonProperty(value = "id")
  public Integer id() {
    return id;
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
  @JsonProperty(value = "type")
  public String type() {
    return type;
  }

  @Override
  @JsonProperty(value = "version")
  public String version() {
    return version;
  }

  /**
   * JSON names differ from Java names for this property and freeIfOrderOver: updated_at and
   * free_if_order_over.
   */
  @Override
  @JsonProperty(value = "updated_at")
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  @JsonProperty(value = "free_if_order_over")
  public BigDecimal freeIfOrderOver() {
    return freeIfOrderOver;
  }

  @Override
  public String toString() {
    return "Shippings{"
        + "id=" + id
        + ", name=" + name
        + ", price=" + price
        + ", type=" + type
        + ", version=" + version
        + ", updatedAt=" + updatedAt
        + ", freeIfOrderOver=" + freeIfOrderOver
        + "}";
  }

  /**
   * Accepts any Shippings implementation and compares through its accessors rather than its
   * fields.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Shippings) {
      Shippings that = (Shippings) o;
      // BigDecimal.equals also compares scale, so prices 9.9 and 9.90 make two shippings unequal.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.price.equals(that.price()))
           && (this.type.equals(that.type()))
           && ((this.version == null) ? (that.version() == null) : this.version.equals(that.version()))
           && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
           && ((this.freeIfOrderOver == null) ? (that.freeIfOrderOver() == null) : this.freeIfOrderOver.equals(that.freeIfOrderOver()));
    }
    return false;
  }

  /**
   * Folds each field in turn by multiplying the running value by 1000003 and XOR-ing in the
   * field's hash; a null optional field contributes 0, matching equals, which treats two nulls as
   * equal.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (version == null) ? 0 : version.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h *= 1000003;
    h ^= (freeIfOrderOver == null) ? 0 : freeIfOrderOver.hashCode();
    return h;
  }

  /**
   * Mutable builder: required setters reject null at once, while a required property that is never
   * set is only caught in build().
   */
  static final class Builder extends Shippings.Builder {
    private Integer id;
    private String name;
    private BigDecimal price;
    private String type;
    private String version;
    private String updatedAt;
    private BigDecimal freeIfOrderOver;
    Builder() {
    }
    /**
     * Fails fast on null so that a bad value is reported at the call that supplied it, not later
     * in build().
     */
    @Override
    public Shippings.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Shippings.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Shippings.Builder price(BigDecimal price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public Shippings.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Shippings.Builder version(String version) {
      this.version = version;
      return this;
    }
    @Override
    public Shippings.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public Shippings.Builder freeIfOrderOver(BigDecimal freeIfOrderOver) {
      this.freeIfOrderOver = freeIfOrderOver;
      return this;
    }
    @Override
    public Shippings build() {
      // Collects every unset required property; e.g. with name and type unset the message is
      // "Missing required properties: name type".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The constructor rechecks the required fields, but build() has already ensured they are
      // non-null here.
      return new AutoValue_Shippings(
          this.id,
          this.name,
          this.price,
          this.type,
          this.version,
          this.updatedAt,
          this.freeIfOrderOver);
    }
  }

}
