/*
 * Immutable implementation of PriceResponse that holds one product's price entry: its id, price,
 * discounted price, packets and promo code. Jackson reads the fields through the JSON names on the
 * accessors. Instances come only from the nested Builder, whose build() requires an id and passes
 * every other field through unchanged, nulls included. equals and hashCode cover all five fields
 * and treat a null field as equal only to null.
 */
package com.garlaro.empikfoto.data.repository.products;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.ProductPacket;
import com.garlaro.empikfoto.domain.model.PromoCode;

import java.math.BigDecimal;
import java.util.List;

final class AutoValue_PriceResponse extends PriceResponse {

  private final int id;

  private final BigDecimal price;

  private final BigDecimal discountedPrice;

  private final List<ProductPacket> packets;

  private final PromoCode promoCode;

  /**
   * Private, so only Builder.build() calls it; it checks nothing, so every field except id may be
   * null.
   */
  private AutoValue_PriceResponse(
      int id,
      BigDecimal price,
      BigDecimal discountedPrice,
      List<ProductPacket> packets,
      PromoCode promoCode) {
    this.id = id;
    this.price = price;
    this.discountedPrice = discountedPrice;
    this.packets = packets;
    this.promoCode = promoCode;
  }

  @JsonProperty(value = "id")
  @Override
  public int id() {
    return id;
  }

  @JsonProperty(value = "price")
  @Override
  public BigDecimal price() {
    return price;
  }

  @JsonProperty(value = "discounted_price")
  @Override
  public BigDecimal discountedPrice() {
    return discountedPrice;
  }

  @JsonProperty(value = "packets")
  @Override
  public List<ProductPacket> packets() {
    return packets;
  }

  @JsonProperty(value = "promo_code")
  @Override
  public PromoCode promoCode() {
    return promoCode;
  }

  @Override
  public String toString() {
    return "PriceResponse{"
        + "id=" + id
        + ", price=" + price
        + ", discountedPrice=" + discountedPrice
        + ", packets=" + packets
        + ", promoCode=" + promoCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PriceResponse) {
      PriceResponse that = (PriceResponse) o;
      // Compares through the other object's accessors, so any PriceResponse with equal values
      // matches, not only this class; the int id is compared with ==.
      return (this.id == that.id())
          && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
          && ((this.discountedPrice == null) ? (that.discountedPrice() == null) : this.discountedPrice.equals(that.discountedPrice()))
          && ((this.packets == null) ? (that.packets() == null) : this.packets.equals(that.packets()))
          && ((this.promoCode == null) ? (that.promoCode() == null) : this.promoCode.equals(that.promoCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order, so moving fields changes
    // the hash; a null field adds 0. With id 5, the first step gives 1000003 ^ 5 = 1000006 before
    // the next multiplication.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (price == null) ? 0 : this.price.hashCode();
    h *= 1000003;
    h ^= (discountedPrice == null) ? 0 : this.discountedPrice.hashCode();
    h *= 1000003;
    h ^= (packets == null) ? 0 : this.packets.hashCode();
    h *= 1000003;
    h ^= (promoCode == null) ? 0 : this.promoCode.hashCode();
    return h;
  }

  static final class Builder extends PriceResponse.Builder {
    /**
     * Boxed so that null can mean "never set", which build() checks; the other fields have no such
     * check.
     */
    private Integer id;
    private BigDecimal price;
    private BigDecimal discountedPrice;
    private List<ProductPacket> packets;
    private PromoCode promoCode;
    @Override
    public PriceResponse.Builder id(int id) {
      // The int is autoboxed, so after this call id is never null.
      this.id = id;
      return this;
    }
    @Override
    public PriceResponse.Builder price(BigDecimal price) {
      this.price = price;
      return this;
    }
    @Override
    public PriceResponse.Builder discountedPrice(BigDecimal discountedPrice) {
      this.discountedPrice = discountedPrice;
      return this;
    }
    @Override
    public PriceResponse.Builder packets(List<ProductPacket> packets) {
      this.packets = packets;
      return this;
    }
    @Override
    public PriceResponse.Builder promoCode(PromoCode promoCode) {
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public PriceResponse build() {
      // Collects the names of unset required properties; only id is required, so a builder with
      // just id() set builds.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        // With id unset the message reads "Missing required properties: id".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PriceResponse(
          this.id,
          this.price,
          this.discountedPrice,
          this.packets,
          this.promoCode);
    }
  }

}
