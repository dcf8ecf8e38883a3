/*
 * Holds a required list of shipping methods and an optional default method id as an immutable
 * value with field-based equality, hashing and a readable toString. Instances come from the
 * constructor, which rejects a null list, or from the nested Builder. The Builder's build() checks
 * the list and then creates the concrete AutoValue_ShippingMethodResponse subclass. The accessors
 * carry the JSON property names.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

abstract class $AutoValue_ShippingMethodResponse extends ShippingMethodResponse {

  private final List<ShippingMethod> shippingMethods;
  private final Integer defaultShippingMethodId;

  $AutoValue_ShippingMethodResponse(
      List<ShippingMethod> shippingMethods,
      Integer defaultShippingMethodId) {
    if (shippingMethods == null) {
      throw new NullPointerException("Null shippingMethods");
    }
    // The list reference is stored as passed, so later changes to the caller's list show up here
    // and in equals and hashCode.
    this.shippingMethods = shippingMethods;
    this.defaultShippingMethodId = defaultShippingMethodId;
  }

  @JsonProperty("shippingMethods")
  @Override
  public List<ShippingMethod> shippingMethods() {
    return shippingMethods;
  }

  @JsonProperty("defaultShippingMethodId")
  @Override
  public Integer defaultShippingMethodId() {
    return defaultShippingMethodId;
  }

  @Override
  public String toString() {
    return "ShippingMethodResponse{"
         + "shippingMethods=" + shippingMethods + ", "
         + "defaultShippingMethodId=" + defaultShippingMethodId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ShippingMethodResponse can match, since the other side is read through its accessors;
    // list order matters, and two null ids count as equal.
    if (o instanceof ShippingMethodResponse) {
      ShippingMethodResponse that = (ShippingMethodResponse) o;
      return (this.shippingMethods.equals(that.shippingMethods()))
           && ((this.defaultShippingMethodId == null) ? (that.defaultShippingMethodId() == null) : this.defaultShippingMethodId.equals(that.defaultShippingMethodId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property folds in as h = (h * 1000003) ^ hash, with a null id adding 0; int overflow
    // wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.shippingMethods.hashCode();
    h *= 1000003;
    h ^= (defaultShippingMethodId == null) ? 0 : this.defaultShippingMethodId.hashCode();
    return h;
  }

  static final class Builder extends ShippingMethodResponse.Builder {
    private List<ShippingMethod> shippingMethods;
    private Integer defaultShippingMethodId;
    Builder() {
    }
    @Override
    public ShippingMethodResponse.Builder shippingMethods(List<ShippingMethod> shippingMethods) {
      if (shippingMethods == null) {
        throw new NullPointerException("Null shippingMethods");
      }
      this.shippingMethods = shippingMethods;
      return this;
    }
    @Override
    public ShippingMethodResponse.Builder defaultShippingMethodId(Integer defaultShippingMethodId) {
      this.defaultShippingMethodId = defaultShippingMethodId;
      return this;
    }
    @Override
    public ShippingMethodResponse build() {
      String missing = "";
      // Reports an unset list as IllegalStateException naming it, rather than letting the
      // constructor throw NullPointerException; the id may stay null.
      if (this.shippingMethods == null) {
        missing += " shippingMethods";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShippingMethodResponse(
          this.shippingMethods,
          defaultShippingMethodId);
    }
  }

}
