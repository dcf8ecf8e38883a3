/*
 * Immutable implementation of ProductPricesResponse that carries the result of a price lookup: the
 * shipping options, the per-product price entries and the optional category promo codes. Shippings
 * and products must be non-null, and this is enforced twice. Their setters throw
 * NullPointerException on null at once, and build() throws IllegalStateException if a setter was
 * never called. promoCodes may stay null. Because of these rules, equals and hashCode skip null
 * checks for the two required lists.
 */
package com.garlaro.empikfoto.data.repository.products;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.CategoryPromo;

import java.util.List;

final class AutoValue_ProductPricesResponse extends ProductPricesResponse {

  private final List<Shippings> shippings;

  private final List<PriceResponse> products;

  private final List<CategoryPromo> promoCodes;

  /**
   * Reached only from Builder.build(), which has already ensured shippings and products are
   * non-null.
   */
  private AutoValue_ProductPricesResponse(
      List<Shippings> shippings,
      List<PriceResponse> products,
      List<CategoryPromo> promoCodes) {
    this.shippings = shippings;
    this.products = products;
    this.promoCodes = promoCodes;
  }

  @JsonProperty(value = "shippings")
  @Override
  public List<Shippings> shippings() {
    return shippings;
  }

  @JsonProperty(value = "products")
  @Override
  public List<PriceResponse> products() {
    return products;
  }

  @JsonProperty(value = "promo_codes")
  @Override
  public List<CategoryPromo> promoCodes() {
    return promoCodes;
  }

  @Override
  public String toString() {
    return "ProductPricesResponse{"
        + "shippings=" + shippings
        + ", products=" + products
        + ", promoCodes=" + promoCodes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductPricesResponse) {
      ProductPricesResponse that = (ProductPricesResponse) o;
      // Calls equals directly on shippings and products because the builder guarantees they are
      // non-null; only promoCodes needs the null-safe comparison.
      return (this.shippings.equals(that.shippings()))
          && (this.products.equals(that.products()))
          && ((this.promoCodes == null) ? (that.promoCodes() == null) : this.promoCodes.equals(that.promoCodes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme in field order; a null promoCodes contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.shippings.hashCode();
    h *= 1000003;
    h ^= this.products.hashCode();
    h *= 1000003;
    h ^= (promoCodes == null) ? 0 : this.promoCodes.hashCode();
    return h;
  }

  static final class Builder extends ProductPricesResponse.Builder {
    private List<Shippings> shippings;
    private List<PriceResponse> products;
    private List<CategoryPromo> promoCodes;
    @Override
    public ProductPricesResponse.Builder shippings(List<Shippings> shippings) {
      // Rejecting null here means the fields can be null in build() only when a setter was never
      // called.
      if (shippings == null) {
        throw new NullPointerException("Null shippings");
      }
      this.shippings = shippings;
      return this;
    }
    @Override
    public ProductPricesResponse.Builder products(List<PriceResponse> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    @Override
    public ProductPricesResponse.Builder promoCodes(List<CategoryPromo> promoCodes) {
      this.promoCodes = promoCodes;
      return this;
    }
    @Override
    public ProductPricesResponse build() {
      // Names are appended in field order, so a builder with neither list set fails with "Missing
      // required properties: shippings products".
      String missing = "";
      if (this.shippings == null) {
        missing += " shippings";
      }
      if (this.products == null) {
        missing += " products";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProductPricesResponse(
          this.shippings,
          this.products,
          this.promoCodes);
    }
  }

}
