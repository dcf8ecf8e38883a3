/*
 * Holds one extra order item as an immutable value made of a String type, an Integer order and a
 * String content, all of them required. The nested Builder gathers the three values through
 * setters, and build checks them before creating AutoValue_Extra. Jackson writes the accessors
 * under the keys type, order and content.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_Extra extends Extra {

  private final String type;

  private final Integer order;

  private final String content;

  $AutoValue_Extra(
      String type,
      Integer order,
      String content) {
    // A null argument throws NullPointerException naming the first null field in parameter order,
    // so an Extra can never hold a null.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (order == null) {
      throw new NullPointerException("Null order");
    }
    this.order = order;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @JsonProperty("type")
  @Override
  public String type() {
    return type;
  }

  @JsonProperty("order")
  @Override
  public Integer order() {
    return order;
  }

  @JsonProperty("content")
  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "Extra{"
        + "type=" + type + ", "
        + "order=" + order + ", "
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Extra) {
      Extra that = (Extra) o;
      // String.equals is case-sensitive, so extras that differ only in letter case are unequal.
      // Integer.equals compares numeric value, not identity.
      return (this.type.equals(that.type()))
           && (this.order.equals(that.order()))
           && (this.content.equals(that.content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing. For type "a", whose hash
    // is 97, the first step gives 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= order.hashCode();
    h *= 1000003;
    h ^= content.hashCode();
    return h;
  }

  static final class Builder extends Extra.Builder {
    private String type;
    private Integer order;
    private String content;
    /**
     * The setters reject null immediately. A field left null therefore always means its setter was
     * never called.
     */
    @Override
    public Extra.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Extra.Builder order(Integer order) {
      if (order == null) {
        throw new NullPointerException("Null order");
      }
      this.order = order;
      return this;
    }
    @Override
    public Extra.Builder content(String content) {
      if (content == null) {
        throw new NullPointerException("Null content");
      }
      this.content = content;
      return this;
    }
    @Override
    public Extra build() {
      // Lists every unset property in one message, for example "Missing required properties: order
      // content", and creates the object only when nothing is missing.
      String missing = "";
      if (type == null) {
        missing += " type";
      }
      if (order == null) {
        missing += " order";
      }
      if (content == null) {
        missing += " content";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Extra(
          this.type,
          this.order,
          this.content);
    }
  }

}
