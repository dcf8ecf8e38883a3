/*
 * Holds one product's values as a read-only set of fields and exposes each one through an accessor
 * that carries a Jackson JSON property name. equals, hashCode and toString are all based on those
 * values. The nested Builder collects values through chained setters. Its build() refuses to run
 * unless typeId and id were set, and then passes every value to AutoValue_Product. Fields are
 * assigned once in the constructor and stored as given, so lists and maps handed in are shared
 * with whoever passed them.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract, so instances are not made with new on this type; Builder.build() obtains them
 * through AutoValue_Product, which takes the same arguments in the same order as the constructor
 * below.
 */
abstract class $AutoValue_Product extends Product {

  private final String name;

  /**
   * Stored as the caller's own ArrayList, so later changes to that list show through
   * productPage(), equals and hashCode.
   */
  private final ArrayList<String> productPage;

  private final String description;

  /**
   * Primitive int, so unlike the boxed fields it cannot be null here; Builder.build() rejects a
   * missing value before it reaches this field.
   */
  private final int typeId;

  /**
   * Primitive like typeId and compared with == in equals. Its default of 0 is never used, because
   * build() requires the value to be set.
   */
  private final int id;

  /**
   * Boxed Float, so equals uses Float.equals: NaN equals NaN, but 0.0f and -0.0f are unequal.
   */
  private final Float width;

  private final Float height;

  /**
   * BigDecimal.equals also compares scale, so a price of 1.0 and one of 1.00 make two Product
   * objects unequal.
   */
  private final BigDecimal price;

  private final BigDecimal discountPrice;

  private final String image;

  /**
   * Any List implementation is accepted and kept as passed; list equality in equals depends on
   * element order.
   */
  private final List<ProductPacket> productPacket;

  private final ArrayList<Integer> typeProduct;

  private final Integer maxHeight;

  private final Integer minHeight;

  private final Integer maxWidth;

  private final Integer minWidth;

  private final Integer marginTop;

  private final Integer marginLeft;

  private final Boolean imageCurved;

  private final String imageMask;

  private final Integer curvedType;

  private final String modelType;

  private final String modelTexture;

  private final Integer modelWidthOffset;

  private final Integer modelHeightOffset;

  private final Integer modelWidth;

  private final Integer modelHeight;

  private final Integer minDPI;

  private final Integer collageType;

  private final Integer printX;

  private final Integer printY;

  private final String nameType;

  /**
   * Read and written in JSON under the key pages, not under the field name.
   */
  private final List<CalendarMask> calendarMaskList;

  /**
   * Read and written in JSON under the key calendar. Map equality ignores entry order but needs
   * equal keys and values.
   */
  private final Map<String, PageSizes> calendarSizes;

  private final CalendarDate calendarDate;

  private final PromoCode promoCode;

  private final BookDefinition bookDefinition;

  $AutoValue_Product(
    String name,
    ArrayList<String> productPage,
    String description,
    int typeId,
    int id,
    Float width,
    Float height,
    BigDecimal price,
    BigDecimal discountPrice,
    String image,
    List<ProductPacket> productPacket,
    ArrayList<Integer> typeProduct,
    Integer maxHeight,
    Integer minHeight,
    Integer maxWidth,
    Integer minWidth,
    Integer marginTop,
    Integer marginLeft,
    Boolean imageCurved,
    String imageMask,
    Integer curvedType,
    String modelType,
    String modelTexture,
    Integer modelWidthOffset,
    Integer modelHeightOffset,
    Integer modelWidth,
    Integer modelHeight,
    Integer minDPI,
    Integer collageType,
    Integer printX,
    Integer printY,
    String nameType,
    List<CalendarMask> calendarMaskList,
    Map<String, PageSizes> calendarSizes,
    CalendarDate calendarDate,
    PromoCode promoCode,
    BookDefinition bookDefinition) {
    // No null checks here: every reference argument, including the lists and maps, may be null,
    // and the accessors then return null.
    this.name = name;
    this.productPage = productPage;
    this.description = description;
    // typeId and id arrive as int. In build() they are unboxed from the Builder's Integer fields
    // only after the missing-value check.
    this.typeId = typeId;
    this.id = id;
    this.width = width;
    this.height = height;
    this.price = price;
    this.discountPrice = discountPrice;
    this.image = image;
    this.productPacket = productPacket;
    this.typeProduct = typeProduct;
    this.maxHeight = maxHeight;
    this.minHeight = minHeight;
    this.maxWidth = maxWidth;
    this.minWidth = minWidth;
    this.marginTop = marginTop;
    this.marginLeft = marginLeft;
    this.imageCurved = imageCurved;
    this.imageMask = imageMask;
    this.curvedType = curvedType;
    this.modelType = modelType;
    this.modelTexture = modelTexture;
    this.modelWidthOffset = modelWidthOffset;
    this.modelHeightOffset = modelHeightOffset;
    this.modelWidth = modelWidth;
    this.modelHeight = modelHeight;
    this.minDPI = minDPI;
    this.collageType = collageType;
    this.printX = printX;
    this.printY = printY;
    this.nameType = nameType;
    this.calendarMaskList = calendarMaskList;
    this.calendarSizes = calendarSizes;
    this.calendarDate = calendarDate;
    this.promoCode = promoCode;
    this.bookDefinition = bookDefinition;
  }

  /**
   * For this accessor the JSON key matches the method name; several later accessors use a
   * different key.
   */
  @Override
  @JsonProperty(value ="name")
  public String name() {
    return name;
  }

  /**
   * Returns the stored list itself rather than a copy, so a caller who mutates it changes this
   * object's equals and hashCode results.
   */
  @Override
  @JsonProperty(value ="productPage")
  public ArrayList<String> productPage() {
    return productPage;
  }

  @Override
  @JsonProperty(value ="description")
  public String description() {
    return description;
  }

  /**
   * Always returns a real int; there is no null case to handle, unlike the Integer accessors such
   * as maxHeight().
   */
  @Override
  @JsonProperty(value ="typeId")
  public int typeId() {
    return typeId;
  }

  @Override
  @JsonProperty(value ="id")
  public int id() {
    return id;
  }

  @Override
  @JsonProperty(value ="width")
  public Float width() {
    return width;
  }

  @Override
  @JsonProperty(value ="height")
  public Float height() {
    return height;
  }

  @Override
  @JsonProperty(value ="price")
  public BigDecimal price() {
    return price;
  }

  @Override
  @JsonProperty(value ="discountPrice")
  public BigDecimal discountPrice() {
    return discountPrice;
  }

  @Override
  @JsonProperty(value ="image")
  public String image() {
    return image;
  }

  @Override
  @JsonProperty(value ="productPacket")
  public List<ProductPacket> productPacket() {
    return productPacket;
  }

  @Override
  @JsonProperty(value ="typeProduct")
  public ArrayList<Integer> typeProduct() {
    return typeProduct;
  }

  /**
   * Boxed Integer, so it may be null. A caller that unboxes it into an int gets a
   * NullPointerException when the value was never set.
   */
  @Override
  @JsonProperty(value ="maxHeight")
  public Integer maxHeight() {
    return maxHeight;
  }

  @Override
  @JsonProperty(value ="minHeight")
  public Integer minHeight() {
    return minHeight;
  }

  @Override
  @JsonProperty(value ="maxWidth")
  public Integer maxWidth() {
    return maxWidth;
  }

  @Override
  @JsonProperty(value ="minWidth")
  public Integer minWidth() {
    return minWidth;
  }

  @Override
  @JsonProperty(value ="marginTop")
  public Integer marginTop() {
    return marginTop;
  }

  @Override
  @JsonProperty(value ="marginLeft")
  public Integer marginLeft() {
    return marginLeft;
  }

  /**
   * Boxed Boolean, with three possible states: true, false or null when the value was never given.
   */
  @Override
  @JsonProperty(value ="imageCurved")
  public Boolean imageCurved() {
    return imageCurved;
  }

  @Override
  @JsonProperty(value ="imageMask")
  public String imageMask() {
    return imageMask;
  }

  @Override
  @JsonProperty(value ="curvedType")
  public Integer curvedType() {
    return curvedType;
  }

  @Override
  @JsonProperty(value ="modelType")
  public String modelType() {
    return modelType;
  }

  @Override
  @JsonProperty(value ="modelTexture")
  public String modelTexture() {
    return modelTexture;
  }

  @Override
  @JsonProperty(value ="modelWidthOffset")
  public Integer modelWidthOffset() {
    return modelWidthOffset;
  }

  @Override
  @JsonProperty(value ="modelHeightOffset")
  public Integer modelHeightOffset() {
    return modelHeightOffset;
  }

  @Override
  @JsonProperty(value ="modelWidth")
  public Integer modelWidth() {
    return modelWidth;
  }

  @Override
  @JsonProperty(value ="modelHeight")
  public Integer modelHeight() {
    return modelHeight;
  }

  @Override
  @JsonProperty(value ="minDPI")
  public Integer minDPI() {
    return minDPI;
  }

  @Override
  @JsonProperty(value ="collageType")
  public Integer collageType() {
    return collageType;
  }

  @Override
  @JsonProperty(value ="printX")
  public Integer printX() {
    return printX;
  }

  @Override
  @JsonProperty(value ="printY")
  public Integer printY() {
    return printY;
  }

  /**
   * The JSON key here is name_type, which differs from the Java name nameType, so JSON with
   * nameType would not map to this property.
   */
  @Override
  @JsonProperty(value ="name_type")
  public String nameType() {
    return nameType;
  }

  /**
   * Mapped to the JSON key pages; the Java name calendarMaskList appears only in code and in
   * toString.
   */
  @Override
  @JsonProperty(value ="pages")
  public List<CalendarMask> calendarMaskList() {
    return calendarMaskList;
  }

  /**
   * Mapped to the JSON key calendar.
   */
  @Override
  @JsonProperty(value ="calendar")
  public Map<String, PageSizes> calendarSizes() {
    return calendarSizes;
  }

  /**
   * Mapped to the JSON key calendar_begin_date.
   */
  @Override
  @JsonProperty(value ="calendar_begin_date")
  public CalendarDate calendarDate() {
    return calendarDate;
  }

  /**
   * Mapped to the JSON key promo_code.
   */
  @Override
  @JsonProperty(value ="promo_code")
  public PromoCode promoCode() {
    return promoCode;
  }

  /**
   * Mapped to the JSON key photo_book_definition.
   */
  @Override
  @JsonProperty(value ="photo_book_definition")
  public BookDefinition bookDefinition() {
    return bookDefinition;
  }

  /**
   * Lists every field in declaration order. String concatenation prints null fields as null and
   * uses each list's and map's own toString for their contents.
   */
  @Override
  public String toString() {
    return "Product{"
        + "name=" + name
        + ", productPage=" + productPage
        + ", description=" + description
        + ", typeId=" + typeId
        + ", id=" + id
        + ", width=" + width
        + ", height=" + height
        + ", price=" + price
        + ", discountPrice=" + discountPrice
        + ", image=" + image
        + ", productPacket=" + productPacket
        + ", typeProduct=" + typeProduct
        + ", maxHeight=" + maxHeight
        + ", minHeight=" + minHeight
        + ", maxWidth=" + maxWidth
        + ", minWidth=" + minWidth
        + ", marginTop=" + marginTop
        + ", marginLeft=" + marginLeft
        + ", imageCurved=" + imageCurved
        + ", imageMask=" + imageMask
        + ", curvedType=" + curvedType
        + ", modelType=" + modelType
        + ", modelTexture=" + modelTexture
        + ", modelWidthOffset=" + modelWidthOffset
        + ", modelHeightOffset=" + modelHeightOffset
        + ", modelWidth=" + modelWidth
        + ", modelHeight=" + modelHeight
        + ", minDPI=" + minDPI
        + ", collageType=" + collageType
        + ", printX=" + printX
        + ", printY=" + printY
        + ", nameType=" + nameType
        + ", calendarMaskList=" + calendarMaskList
        + ", calendarSizes=" + calendarSizes
        + ", calendarDate=" + calendarDate
        + ", promoCode=" + promoCode
        + ", bookDefinition=" + bookDefinition
        + "}";
  }

  /**
   * Value equality across all fields, kept in step with hashCode below. A field added to one and
   * not the other would break HashMap and HashSet lookups.
   */
  @Override
  public boolean equals(Object o) {
    // Same reference short-circuits the field-by-field comparison below.
    if (o == this) {
      return true;
    }
    // Accepts any Product, not just this class, and reads the other side only through its
    // accessors. A null argument fails instanceof and falls through to return false.
    if (o instanceof Product) {
      Product that = (Product) o;
      // For each reference field, two nulls count as equal and one null makes the result false;
      // otherwise the field's own equals decides. typeId and id use ==. The chain stops at the
      // first mismatch.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.productPage == null) ? (that.productPage() == null) : this.productPage.equals(that.productPage()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && (this.typeId == that.typeId())
           && (this.id == that.id())
           && ((this.width == null) ? (that.width() == null) : this.width.equals(that.width()))
           && ((this.height == null) ? (that.height() == null) : this.height.equals(that.height()))
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && ((this.discountPrice == null) ? (that.discountPrice() == null) : this.discountPrice.equals(that.discountPrice()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && ((this.productPacket == null) ? (that.productPacket() == null) : this.productPacket.equals(that.productPacket()))
           && ((this.typeProduct == null) ? (that.typeProduct() == null) : this.typeProduct.equals(that.typeProduct()))
           && ((this.maxHeight == null) ? (that.maxHeight() == null) : this.maxHeight.equals(that.maxHeight()))
           && ((this.minHeight == null) ? (that.minHeight() == null) : this.minHeight.equals(that.minHeight()))
           && ((this.maxWidth == null) ? (that.maxWidth() == null) : this.maxWidth.equals(that.maxWidth()))
           && ((this.minWidth == null) ? (that.minWidth() == null) : this.minWidth.equals(that.minWidth()))
           && ((this.marginTop == null) ? (that.marginTop() == null) : this.marginTop.equals(that.marginTop()))
           && ((this.marginLeft == null) ? (that.marginLeft() == null) : this.marginLeft.equals(that.marginLeft()))
           && ((this.imageCurved == null) ? (that.imageCurved() == null) : this.imageCurved.equals(that.imageCurved()))
           && ((this.imageMask == null) ? (that.imageMask() == null) : this.imageMask.equals(that.imageMask()))
           && ((this.curvedType == null) ? (that.curvedType() == null) : this.curvedType.equals(that.curvedType()))
           && ((this.modelType == null) ? (that.modelType() == null) : this.modelType.equals(that.modelType()))
           && ((this.modelTexture == null) ? (that.modelTexture() == null) : this.modelTexture.equals(that.modelTexture()))
           && ((this.modelWidthOffset == null) ? (that.modelWidthOffset() == null) : this.modelWidthOffset.equals(that.modelWidthOffset()))
           && ((this.modelHeightOffset == null) ? (that.modelHeightOffset() == null) : this.modelHeightOffset.equals(that.modelHeightOffset()))
           && ((this.modelWidth == null) ? (that.modelWidth() == null) : this.modelWidth.equals(that.modelWidth()))
           && ((this.modelHeight == null) ? (that.modelHeight() == null) : this.modelHeight.equals(that.modelHeight()))
           && ((this.minDPI == null) ? (that.minDPI() == null) : this.minDPI.equals(that.minDPI()))
           && ((this.collageType == null) ? (that.collageType() == null) : this.collageType.equals(that.collageType()))
           && ((this.printX == null) ? (that.printX() == null) : this.printX.equals(that.printX()))
           && ((this.printY == null) ? (that.printY() == null) : this.printY.equals(that.printY()))
           && ((this.nameType == null) ? (that.nameType() == null) : this.nameType.equals(that.nameType()))
           && ((this.calendarMaskList == null) ? (that.calendarMaskList() == null) : this.calendarMaskList.equals(that.calendarMaskList()))
           && ((this.calendarSizes == null) ? (that.calendarSizes() == null) : this.calendarSizes.equals(that.calendarSizes()))
           && ((this.calendarDate == null) ? (that.calendarDate() == null) : this.calendarDate.equals(that.calendarDate()))
           && ((this.promoCode == null) ? (that.promoCode() == null) : this.promoCode.equals(that.promoCode()))
           && ((this.bookDefinition == null) ? (that.bookDefinition() == null) : this.bookDefinition.equals(that.bookDefinition()));
    }
    // Reached for null or for any object that is not a Product.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each field it multiplies by 1000003 and then XORs in that field's hash,
    // using 0 for null. Because of this, both field order and values affect the result.
    int h = 1;
    // int multiplication wraps silently. Example: with name null, h is 1000003 after this line.
    // After the next multiply it becomes 1000006000009 mod 2^32, which is 3573587337, read as the
    // signed int -721379959.
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (productPage == null) ? 0 : productPage.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    // A primitive int is mixed in directly. This matches Integer.hashCode, which returns the value
    // itself, so typeId 5 contributes 5.
    h ^= typeId;
    h *= 1000003;
    // id goes in the same way as typeId; no null case exists for either.
    h ^= id;
    h *= 1000003;
    h ^= (width == null) ? 0 : width.hashCode();
    h *= 1000003;
    h ^= (height == null) ? 0 : height.hashCode();
    h *= 1000003;
    // Uses BigDecimal.hashCode, which like equals depends on scale, so 1.0 and 1.00 usually hash
    // differently.
    h ^= (price == null) ? 0 : price.hashCode();
    h *= 1000003;
    h ^= (discountPrice == null) ? 0 : discountPrice.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (productPacket == null) ? 0 : productPacket.hashCode();
    h *= 1000003;
    h ^= (typeProduct == null) ? 0 : typeProduct.hashCode();
    h *= 1000003;
    h ^= (maxHeight == null) ? 0 : maxHeight.hashCode();
    h *= 1000003;
    h ^= (minHeight == null) ? 0 : minHeight.hashCode();
    h *= 1000003;
    h ^= (maxWidth == null) ? 0 : maxWidth.hashCode();
    h *= 1000003;
    h ^= (minWidth == null) ? 0 : minWidth.hashCode();
    h *= 1000003;
    h ^= (marginTop == null) ? 0 : marginTop.hashCode();
    h *= 1000003;
    h ^= (marginLeft == null) ? 0 : marginLeft.hashCode();
    h *= 1000003;
    h ^= (imageCurved == null) ? 0 : imageCurved.hashCode();
    h *= 1000003;
    h ^= (imageMask == null) ? 0 : imageMask.hashCode();
    h *= 1000003;
    h ^= (curvedType == null) ? 0 : curvedType.hashCode();
    h *= 1000003;
    h ^= (modelType == null) ? 0 : modelType.hashCode();
    h *= 1000003;
    h ^= (modelTexture == null) ? 0 : modelTexture.hashCode();
    h *= 1000003;
    h ^= (modelWidthOffset == null) ? 0 : modelWidthOffset.hashCode();
    h *= 1000003;
    h ^= (modelHeightOffset == null) ? 0 : modelHeightOffset.hashCode();
    h *= 1000003;
    h ^= (modelWidth == null) ? 0 : modelWidth.hashCode();
    h *= 1000003;
    h ^= (modelHeight == null) ? 0 : modelHeight.hashCode();
    h *= 1000003;
    h ^= (minDPI == null) ? 0 : minDPI.hashCode();
    h *= 1000003;
    h ^= (collageType == null) ? 0 : collageType.hashCode();
    h *= 1000003;
    h ^= (printX == null) ? 0 : printX.hashCode();
    h *= 1000003;
    h ^= (printY == null) ? 0 : printY.hashCode();
    h *= 1000003;
    h ^= (nameType == null) ? 0 : nameType.hashCode();
    h *= 1000003;
    // A list's hashCode depends on its elements and their order. Changing a stored list after the
    // object is placed in a hash set leaves it in the wrong bucket.
    h ^= (calendarMaskList == null) ? 0 : calendarMaskList.hashCode();
    h *= 1000003;
    h ^= (calendarSizes == null) ? 0 : calendarSizes.hashCode();
    h *= 1000003;
    h ^= (calendarDate == null) ? 0 : calendarDate.hashCode();
    h *= 1000003;
    h ^= (promoCode == null) ? 0 : promoCode.hashCode();
    h *= 1000003;
    // bookDefinition is XORed last with no multiply after it. Any field added later must go into
    // equals as well as here.
    h ^= (bookDefinition == null) ? 0 : bookDefinition.hashCode();
    return h;
  }

  /**
   * Mutable collector for Product values. Every field starts null and a setter may be called any
   * number of times; the last call wins.
   */
  static final class Builder extends Product.Builder {
    private String name;
    private ArrayList<String> productPage;
    private String description;
    /**
     * Integer rather than int, so null can mean typeId was never set; build() uses that to report
     * it as missing.
     */
    private Integer typeId;
    /**
     * Boxed for the same reason as typeId: null marks id as never set.
     */
    private Integer id;
    private Float width;
    private Float height;
    private BigDecimal price;
    private BigDecimal discountPrice;
    private String image;
    private List<ProductPacket> productPacket;
    private ArrayList<Integer> typeProduct;
    private Integer maxHeight;
    private Integer minHeight;
    private Integer maxWidth;
    private Integer minWidth;
    private Integer marginTop;
    private Integer marginLeft;
    private Boolean imageCurved;
    private String imageMask;
    private Integer curvedType;
    private String modelType;
    private String modelTexture;
    private Integer modelWidthOffset;
    private Integer modelHeightOffset;
    private Integer modelWidth;
    private Integer modelHeight;
    private Integer minDPI;
    private Integer collageType;
    private Integer printX;
    private Integer printY;
    private String nameType;
    private List<CalendarMask> calendarMaskList;
    private Map<String, PageSizes> calendarSizes;
    private CalendarDate calendarDate;
    private PromoCode promoCode;
    private BookDefinition bookDefinition;
    /**
     * Leaves every field null. Only typeId and id must be set before build(); all others may stay
     * null.
     */
    Builder() {
    }
    /**
     * Each setter stores its argument as is, with no null check or copy, and returns this so calls
     * can be chained.
     */
    @Override
    public Product.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Product.Builder productPage(ArrayList<String> productPage) {
      this.productPage = productPage;
      return this;
    }
    @Override
    public Product.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Product.Builder typeId(int typeId) {
      this.typeId = typeId;
      return this;
    }
    @Override
    public Product.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public Product.Builder width(Float width) {
      this.width = width;
      return this;
    }
    @Override
    public Product.Builder height(Float height) {
      this.height = height;
      return this;
    }
    @Override
    public Product.Builder price(BigDecimal price) {
      this.price = price;
      return this;
    }
    @Override
    public Product.Builder discountPrice(BigDecimal discountPrice) {
      this.discountPrice = discountPrice;
      return this;
    }
    @Override
    public Product.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public Product.Builder productPacket(List<ProductPacket> productPacket) {
      this.productPacket = productPacket;
      return this;
    }
    @Override
    public Product.Builder typeProduct(ArrayList<Integer> typeProduct) {
      this.typeProduct = typeProduct;
      return this;
    }
    @Override
    public Product.Builder maxHeight(Integer maxHeight) {
      this.maxHeight = maxHeight;
      return this;
    }
    @Override
    public Product.Builder minHeight(Integer minHeight) {
      this.minHeight = minHeight;
      return this;
    }
    @Override
    public Product.Builder maxWidth(Integer maxWidth) {
      this.maxWidth = maxWidth;
      return this;
    }
    @Override
    public Product.Builder minWidth(Integer minWidth) {
      this.minWidth = minWidth;
      return this;
    }
    @Override
    public Product.Builder marginTop(Integer marginTop) {
      this.marginTop = marginTop;
      return this;
    }
    @Override
    public Product.Builder marginLeft(Integer marginLeft) {
      this.marginLeft = marginLeft;
      return this;
    }
    @Override
    public Product.Builder imageCurved(Boolean imageCurved) {
      this.imageCurved = imageCurved;
      return this;
    }
    @Override
    public Product.Builder imageMask(String imageMask) {
      this.imageMask = imageMask;
      return this;
    }
    @Override
    public Product.Builder curvedType(Integer curvedType) {
      this.curvedType = curvedType;
      return this;
    }
    @Override
    public Product.Builder modelType(String modelType) {
      this.modelType = modelType;
      return this;
    }
    @Override
    public Product.Builder modelTexture(String modelTexture) {
      this.modelTexture = modelTexture;
      return this;
    }
    @Override
    public Product.Builder modelWidthOffset(Integer modelWidthOffset) {
      this.modelWidthOffset = modelWidthOffset;
      return this;
    }
    @Override
    public Product.Builder modelHeightOffset(Integer modelHeightOffset) {
      this.modelHeightOffset = modelHeightOffset;
      return this;
    }
    @Override
    public Product.Builder modelWidth(Integer modelWidth) {
      this.modelWidth = modelWidth;
      return this;
    }
    @Override
    public Product.Builder modelHeight(Integer modelHeight) {
      this.modelHeight = modelHeight;
      return this;
    }
    @Override
    public Product.Builder minDPI(Integer minDPI) {
      this.minDPI = minDPI;
      return this;
    }
    @Override
    public Product.Builder collageType(Integer collageType) {
      this.collageType = collageType;
      return this;
    }
    @Override
    public Product.Builder printX(Integer printX) {
      this.printX = printX;
      return this;
    }
    @Override
    public Product.Builder printY(Integer printY) {
      this.printY = printY;
      return this;
    }
    @Override
    public Product.Builder nameType(String nameType) {
      this.nameType = nameType;
      return this;
    }
    @Override
    public Product.Builder calendarMaskList(List<CalendarMask> calendarMaskList) {
      this.calendarMaskList = calendarMaskList;
      return this;
    }
    @Override
    public Product.Builder calendarSizes(Map<String, PageSizes> calendarSizes) {
      this.calendarSizes = calendarSizes;
      return this;
    }
    @Override
    public Product.Builder calendarDate(CalendarDate calendarDate) {
      this.calendarDate = calendarDate;
      return this;
    }
    @Override
    public Product.Builder promoCode(PromoCode promoCode) {
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public Product.Builder bookDefinition(BookDefinition bookDefinition) {
      this.bookDefinition = bookDefinition;
      return this;
    }
    /**
     * Checks the required fields first, then passes all current values to AutoValue_Product. The
     * builder is not reset, so a second build() call makes another object that shares the same
     * lists and maps.
     */
    @Override
    public Product build() {
      // Collects the names of unset required properties. Each one is appended with a leading space
      // so they read as a list in the message.
      String missing = "";
      if (this.typeId == null) {
        // Only typeId and id are checked. Example: with neither set, missing becomes " typeId id"
        // and the message reads "Missing required properties: typeId id".
        missing += " typeId";
      }
      if (this.id == null) {
        missing += " id";
      }
      // Fails before any object is created, so a half-filled Product is never returned.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments must follow the constructor's parameter order exactly. Several neighbouring
      // parameters share a type, such as the Integer and String runs, so swapping two would still
      // compile but would mix up their values.
      return new AutoValue_Product(
          this.name,
          this.productPage,
          this.description,
          this.typeId,
          this.id,
          this.width,
          this.height,
          this.price,
          this.discountPrice,
          this.image,
          this.productPacket,
          this.typeProduct,
          this.maxHeight,
          this.minHeight,
          this.maxWidth,
          this.minWidth,
          this.marginTop,
          this.marginLeft,
          this.imageCurved,
          this.imageMask,
          this.curvedType,
          this.modelType,
          this.modelTexture,
          this.modelWidthOffset,
          this.modelHeightOffset,
          this.modelWidth,
          this.modelHeight,
          this.minDPI,
          this.collageType,
          this.printX,
          this.printY,
          this.nameType,
          this.calendarMaskList,
          this.calendarSizes,
          this.calendarDate,
          this.promoCode,
          this.bookDefinition);
    }
  }

}
