/*
 * Describes one product line in an order: which product, how many, its unit price, an optional
 * calendar begin date, and optional lists of collage items, photos and extras. It is fixed once
 * built and is made through the nested Builder. Product id, count and item price are required. The
 * setters and build both enforce this, and the constructor checks again, so no instance holds null
 * for them. The three lists and the date may be null and are stored without copying. Jackson names
 * each property in snake_case, and equals and hashCode cover all seven values.
 */
package com.garlaro.empikfoto.domain.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

abstract class $AutoValue_ProductOrder extends ProductOrder {

  private final Integer productId;

  private final Integer count;

  private final String calendarBeginDate;

  private final BigDecimal itemPrice;

  private final List<CollageOrderItem> collage;

  private final List<PhotoOrder> photos;

  private final List<Extra> extras;

  $AutoValue_ProductOrder(
      Integer productId,
      Integer count,
      String calendarBeginDate,
      BigDecimal itemPrice,
      List<CollageOrderItem> collage,
      List<PhotoOrder> photos,
      List<Extra> extras) {
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    if (count == null) {
      throw new NullPointerException("Null count");
    }
    this.count = count;
    // calendarBeginDate is kept as a plain string that is never parsed or validated here, and null
    // is allowed.
    this.calendarBeginDate = calendarBeginDate;
    if (itemPrice == null) {
      throw new NullPointerException("Null itemPrice");
    }
    // itemPrice is a BigDecimal, so later equality depends on scale as well as on numeric value.
    this.itemPrice = itemPrice;
    this.collage = collage;
    this.photos = photos;
    this.extras = extras;
  }

  /**
   ID produktu
   */
  @JsonProperty(value = "product_id")
  @Override
  public Integer productId() {
    return productId;
  }

  /**
   Liczba sztuk tego produktu
   */
  @JsonProperty(value = "count")
  @Override
  public Integer count() {
    return count;
  }

  /**
   * Written as calendar_begin_date. Unlike product_id, count and item_price, this value may be
   * null.
   */
  @JsonProperty(value = "calendar_begin_date")
  @Override
  public String calendarBeginDate() {
    return calendarBeginDate;
  }

  /**
   Cena jednostkowa produktu
   */
  @JsonProperty(value = "item_price")
  @Override
  public BigDecimal itemPrice() {
    return itemPrice;
  }

  /**
   Lista zdjęć collage
   */
  @JsonProperty(value = "collage")
  @Override
  public List<CollageOrderItem> collage() {
    return collage;
  }

  /**
   Lista zdjęć jednego produktu
   */
  @JsonProperty(value = "photos")
  @Override
  public List<PhotoOrder> photos() {
    return photos;
  }

  /**
   Dodatki do produktu
   */
  @JsonProperty(value = "extras")
  @Override
  public List<Extra> extras() {
    return extras;
  }

  @Override
  public String toString() {
    return "ProductOrder{"
         + "productId=" + productId + ", "
         + "count=" + count + ", "
         + "calendarBeginDate=" + calendarBeginDate + ", "
         + "itemPrice=" + itemPrice + ", "
         + "collage=" + collage + ", "
         + "photos=" + photos + ", "
         + "extras=" + extras
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductOrder) {
      ProductOrder that = (ProductOrder) o;
      // itemPrice uses BigDecimal.equals, so a price of 1.0 does not equal 1.00 even though the
      // two compare as the same number. The three lists compare element by element in order
      // through List.equals, and null matches only null.
      return this.productId.equals(that.productId())
           && this.count.equals(that.count())
           && ((this.calendarBeginDate == null) ? (that.calendarBeginDate() == null) : this.calendarBeginDate.equals(that.calendarBeginDate()))
           && this.itemPrice.equals(that.itemPrice())
           && ((this.collage == null) ? (that.collage() == null) : this.collage.equals(that.collage()))
           && ((this.photos == null) ? (that.photos() == null) : this.photos.equals(that.photos()))
           && ((this.extras == null) ? (that.extras() == null) : this.extras.equals(that.extras()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.productId.hashCode();
    h *= 1000003;
    h ^= this.count.hashCode();
    h *= 1000003;
    h ^= (calendarBeginDate == null) ? 0 : this.calendarBeginDate.hashCode();
    h *= 1000003;
    // BigDecimal's hashCode also depends on scale, which keeps it consistent with the equality
    // above: 1.0 and 1.00 hash differently.
    h ^= this.itemPrice.hashCode();
    h *= 1000003;
    h ^= (collage == null) ? 0 : this.collage.hashCode();
    h *= 1000003;
    h ^= (photos == null) ? 0 : this.photos.hashCode();
    h *= 1000003;
    h ^= (extras == null) ? 0 : this.extras.hashCode();
    return h;
  }

  /**
   * A mutable staging area for a ProductOrder. Every field starts null, and each setter returns
   * the same builder for chaining. build can be called repeatedly, and each call makes a new
   * instance from the current values.
   */
  static final class Builder extends ProductOrder.Builder {
    private Integer productId;
    private Integer count;
    private String calendarBeginDate;
    private BigDecimal itemPrice;
    private List<CollageOrderItem> collage;
    private List<PhotoOrder> photos;
    private List<Extra> extras;
    Builder() {
    }
    @Override
    public ProductOrder.Builder productId(Integer productId) {
      if (productId == null) {
        throw new NullPointerException("Null productId");
      }
      this.productId = productId;
      return this;
    }
    @Override
    public ProductOrder.Builder count(Integer count) {
      if (count == null) {
        throw new NullPointerException("Null count");
      }
      this.count = count;
      return this;
    }
    @Override
    public ProductOrder.Builder calendarBeginDate(String calendarBeginDate) {
      this.calendarBeginDate = calendarBeginDate;
      return this;
    }
    @Override
    public ProductOrder.Builder itemPrice(BigDecimal itemPrice) {
      if (itemPrice == null) {
        throw new NullPointerException("Null itemPrice");
      }
      this.itemPrice = itemPrice;
      return this;
    }
    @Override
    public ProductOrder.Builder collage(List<CollageOrderItem> collage) {
      this.collage = collage;
      return this;
    }
    /**
     * Replaces any earlier photos list rather than adding to it, and passing null clears it.
     */
    @Override
    public ProductOrder.Builder photos(List<PhotoOrder> photos) {
      this.photos = photos;
      return this;
    }
    @Override
    public ProductOrder.Builder extras(List<Extra> extras) {
      this.extras = extras;
      return this;
    }
    @Override
    public ProductOrder build() {
      // Checks only the three required properties, and optional values pass through untouched,
      // including nulls. A builder with just productId set fails with 'Missing required
      // properties: count itemPrice'.
      String missing = "";
      if (this.productId == null) {
        missing += " productId";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (this.itemPrice == null) {
        missing += " itemPrice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProductOrder(
          this.productId,
          this.count,
          this.calendarBeginDate,
          this.itemPrice,
          this.collage,
          this.photos,
          this.extras);
    }
  }

}
