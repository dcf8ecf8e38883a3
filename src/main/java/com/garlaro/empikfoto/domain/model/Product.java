/*
 * Immutable catalogue product read from JSON by Jackson through the AutoValue-generated builder
 * and carried between Android components as a Parcelable. It combines pricing (price,
 * discountPrice, productPacket tiers, promoCode), print geometry and limits, calendar pages and
 * sizes, model parameters and an optional book definition. Only properties marked @Nullable may be
 * absent; any other missing JSON key makes build() fail, so the Jackson read of the whole object
 * fails. Each of the three create overloads makes a full copy of an existing product that replaces
 * one group of values (pricing, calendar date or calendar mask list) and keeps every other
 * property as the source returns it.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@AutoValue
@JsonDeserialize(builder = AutoValue_Product.Builder.class)
public abstract class Product implements Parcelable {

    /**
     * Required and copied unchanged by all three create overloads.
     */
    @JsonProperty("typeProduct")
    public abstract ArrayList<Integer> typeProduct();

    @JsonProperty("image")
    public abstract String image();

    /**
     * Primitive int, yet AutoValue still tracks whether it was set, so a JSON object without "id"
     * fails to build instead of defaulting to 0.
     */
    @JsonProperty("id")
    public abstract int id();

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("productPage")
    public abstract ArrayList<String> productPage();

    /**
     * JSON key "calendar_begin_date"; nullable, and the only property the second create overload
     * replaces.
     */
    @JsonProperty("calendar_begin_date")
    @Nullable
    public abstract CalendarDate calendarDate();

    /**
     * Required, unlike discountPrice below.
     */
    @JsonProperty("price")
    public abstract BigDecimal price();

    /**
     * Nullable, so callers must check it before arithmetic; the pricing overload takes it from its
     * argument rather than from the source product.
     */
    @JsonProperty("discountPrice")
    @Nullable
    public abstract BigDecimal discountPrice();

    @JsonProperty("typeId")
    public abstract int typeId();

    /**
     * Quantity tiers, each holding a from..to range with its own price and promo price; the
     * pricing create overload swaps the whole list.
     */
    @JsonProperty("productPacket")
    public abstract List<ProductPacket> productPacket();

    @JsonProperty("name_type")
    public abstract String nameType();

    @JsonProperty("maxHeight")
    public abstract Integer maxHeight();

    @JsonProperty("minHeight")
    public abstract Integer minHeight();

    @JsonProperty("maxWidth")
    public abstract Integer maxWidth();

    @JsonProperty("minWidth")
    public abstract Integer minWidth();

    @JsonProperty("marginLeft")
    public abstract Integer marginLeft();

    @JsonProperty("marginTop")
    public abstract Integer marginTop();

    @JsonProperty("imageMask")
    public abstract String imageMask();

    /**
     * JSON key "calendar" binds to calendarSizes, a map from a string key to PageSizes; the Java
     * name differs from the key, so search by the key when tracing the payload.
     */
    @JsonProperty("calendar")
    public abstract Map<String, PageSizes> calendarSizes();

    /**
     * JSON key "pages" binds to calendarMaskList; this is the list the third create overload
     * replaces.
     */
    @JsonProperty("pages")
    public abstract List<CalendarMask> calendarMaskList();

    @JsonProperty("modelType")
    public abstract String modelType();

    @JsonProperty("modelTexture")
    public abstract String modelTexture();

    @JsonProperty("modelWidth")
    public abstract Integer modelWidth();

    @JsonProperty("modelHeight")
    public abstract Integer modelHeight();

    @JsonProperty("modelHeightOffset")
    public abstract Integer modelHeightOffset();

    @JsonProperty("modelWidthOffset")
    public abstract Integer modelWidthOffset();

    /**
     * Nullable; the pricing create overload sets it from its argument instead of copying it, so
     * passing null there drops the source product's promo code.
     */
    @JsonProperty("promo_code")
    @Nullable
    public abstract PromoCode promoCode();

    /**
     * width and height are boxed Float and required; like printX, printY and minDPI they are
     * copied unchanged by every overload.
     */
    @JsonProperty("width")
    public abstract Float width();

    @JsonProperty("height")
    public abstract Float height();

    @JsonProperty("printX")
    public abstract Integer printX();

    @JsonProperty("printY")
    public abstract Integer printY();

    /**
     * collageType, imageCurved and curvedType are the nullable layout fields, so code reading them
     * must handle null before unboxing or unboxing throws.
     */
    @JsonProperty("collageType")
    @Nullable
    public abstract Integer collageType();

    @JsonProperty("description")
    public abstract String description();

    @JsonProperty("imageCurved")
    @Nullable
    public abstract Boolean imageCurved();

    @JsonProperty("curvedType")
    @Nullable
    public abstract Integer curvedType();

    /**
     * Boxed Integer but required, so on a built instance it is never null and can be unboxed
     * directly.
     */
    @JsonProperty("minDPI")
    public abstract Integer minDPI();

    /**
     * Nullable; every create overload copies it from the source product unchanged.
     */
    @JsonProperty("photo_book_definition")
    @Nullable
    public abstract BookDefinition bookDefinition();

    @AutoValue.Builder
    public static abstract class Builder {
        abstract public Product build();

        @JsonProperty("typeProduct")
        abstract public Builder typeProduct(ArrayList<Integer> typeProduct);

        @JsonProperty("image")
        abstract public Builder image(String image);

        @JsonProperty("id")
        abstract public Builder id(int id);

        @JsonProperty("name")
        abstract public Builder name(String name);

        @JsonProperty("productPage")
        abstract public Builder productPage(ArrayList<String> productPage);

        @JsonProperty("calendar_begin_date")
        abstract public Builder calendarDate(CalendarDate calendarDate);

        @JsonProperty("price")
        abstract public Builder price(BigDecimal price);

        @JsonProperty("discountPrice")
        abstract public Builder discountPrice(BigDecimal discountPrice);

        @JsonProperty("typeId")
        abstract public Builder typeId(int cfTypeId);

        @JsonProperty("productPacket")
        abstract public Builder productPacket(List<ProductPacket> productPacket);

        @JsonProperty("name_type")
        abstract public Builder nameType(String shortName);

        @JsonProperty("maxHeight")
        abstract public Builder maxHeight(Integer maxHeight);

        @JsonProperty("minHeight")
        abstract public Builder minHeight(Integer minHeight);

        @JsonProperty("maxWidth")
        abstract public Builder maxWidth(Integer maxWidth);

        @JsonProperty("minWidth")
        abstract public Builder minWidth(Integer minWidth);

        @JsonProperty("marginLeft")
        abstract public Builder marginLeft(Integer marginLeft);

        @JsonProperty("marginTop")
        abstract public Builder marginTop(Integer marginTop);

        @JsonProperty("imageMask")
        abstract public Builder imageMask(String imageMask);

        @JsonProperty("calendar")
        abstract public Builder calendarSizes(Map<String, PageSizes> calendarSizes);

        @JsonProperty("pages")
        abstract public Builder calendarMaskList(List<CalendarMask> calendarMaskList);

        @JsonProperty("modelType")
        abstract public Builder modelType(String modelType);

        @JsonProperty("modelTexture")
        abstract public Builder modelTexture(String modelTexture);

        @JsonProperty("modelWidth")
        abstract public Builder modelWidth(Integer modelWidth);

        @JsonProperty("modelHeight")
        abstract public Builder modelHeight(Integer modelHeight);

        @JsonProperty("modelHeightOffset")
        abstract public Builder modelHeightOffset(Integer modelHeightOffset);

        @JsonProperty("modelWidthOffset")
        abstract public Builder modelWidthOffset(Integer modelWidthOffset);

        @JsonProperty("promo_code")
        abstract public Builder promoCode(PromoCode promoCode);

        @JsonProperty("width")
        abstract public Builder width(Float width);

        @JsonProperty("height")
        abstract public Builder height(Float height);

        @JsonProperty("printX")
        abstract public Builder printX(Integer printX);

        @JsonProperty("printY")
        abstract public Builder printY(Integer printY);

        @JsonProperty("collageType")
        abstract public Builder collageType(Integer collageType);

        @JsonProperty("description")
        abstract public Builder description(String description);

        @JsonProperty("imageCurved")
        abstract public Builder imageCurved(Boolean imageCurved);

        @JsonProperty("curvedType")
        abstract public Builder curvedType(Integer curvedType);

        @JsonProperty("minDPI")
        abstract public Builder minDPI(Integer minDPI);

        @JsonProperty("photo_book_definition")
        abstract public Builder bookDefinition(BookDefinition bookDefinition);
    }

    /**
     * Copy of a product with new pricing, packets and promo code. The calendar date is kept from
     * the original product. Any property added to the class must also be
     * copied here, or build() throws for required ones.
     */
    public static Product create(Product product, BigDecimal price, BigDecimal discountPrice, List<ProductPacket> productPacket, PromoCode promoCode) {
        // Setter order has no effect on the result; image sits in the promotion group but is still
        // copied from the source product. Lists and the map are passed on as the source returns
        // them, not duplicated here.
        return Product.builder()
                // product properties
                .name(product.name())
                .productPage(product.productPage())
                .description(product.description())
                .typeId(product.typeId())
                .id(product.id())
                .width(product.width())
                .height(product.height())
                .minDPI(product.minDPI())
                .calendarDate(product.calendarDate())

                // promotion properties
                .price(price)
                .image(product.image())
                .discountPrice(discountPrice)
                .productPacket(productPacket)

                // product properties
                .typeProduct(product.typeProduct())
                .maxHeight(product.maxHeight())
                .minHeight(product.minHeight())
                .maxWidth(product.maxWidth())
                .minWidth(product.minWidth())
                .marginLeft(product.marginLeft())
                .marginTop(product.marginTop())
                .imageMask(product.imageMask())
                .imageCurved(product.imageCurved())
                .curvedType(product.curvedType())
                .collageType(product.collageType())
                .printX(product.printX())
                .printY(product.printY())
                .nameType(product.nameType())
                .calendarMaskList(product.calendarMaskList())
                .calendarSizes(product.calendarSizes())
                .modelType(product.modelType())
                .modelTexture(product.modelTexture())
                .modelWidth(product.modelWidth())
                .modelHeight(product.modelHeight())
                .modelHeightOffset(product.modelHeightOffset())
                .modelWidthOffset(product.modelWidthOffset())
                .promoCode(promoCode)
                .bookDefinition(product.bookDefinition())
                .build();
    }

    public static Product create(Product product, CalendarDate calendarDate) {
        return Product.builder()
                .name(product.name())

                // New calendar date
                .calendarDate(calendarDate)

                // product properties
                .productPage(product.productPage())
                .description(product.description())
                .typeId(product.typeId())
                .id(product.id())
                .width(product.width())
                .height(product.height())
                .minDPI(product.minDPI())
                .price(product.price())
                .image(product.image())
                .discountPrice(product.discountPrice())
                .productPacket(product.productPacket())
                .typeProduct(product.typeProduct())
                .maxHeight(product.maxHeight())
                .minHeight(product.minHeight())
                .maxWidth(product.maxWidth())
                .minWidth(product.minWidth())
                .marginLeft(product.marginLeft())
                .marginTop(product.marginTop())
                .imageMask(product.imageMask())
                .imageCurved(product.imageCurved())
                .curvedType(product.curvedType())
                .collageType(product.collageType())
                .printX(product.printX())
                .printY(product.printY())
                .nameType(product.nameType())
                .calendarMaskList(product.calendarMaskList())
                .calendarSizes(product.calendarSizes())
                .modelType(product.modelType())
                .modelTexture(product.modelTexture())
                .modelWidth(product.modelWidth())
                .modelHeight(product.modelHeight())
                .modelHeightOffset(product.modelHeightOffset())
                .modelWidthOffset(product.modelWidthOffset())
                .promoCode(product.promoCode())
                .bookDefinition(product.bookDefinition())
                .build();
    }

    public static Product create(Product product, List<CalendarMask> calendarMaskList) {
        return Product.builder()
                .name(product.name())

                .calendarDate(product.calendarDate())

                // product properties
                .productPage(product.productPage())
                .description(product.description())
                .typeId(product.typeId())
                .id(product.id())
                .width(product.width())
                .height(product.height())
                .minDPI(product.minDPI())
                .price(product.price())
                .image(product.image())
                .discountPrice(product.discountPrice())
                .productPacket(product.productPacket())
                .typeProduct(product.typeProduct())
                .maxHeight(product.maxHeight())
                .minHeight(product.minHeight())
                .maxWidth(product.maxWidth())
                .minWidth(product.minWidth())
                .marginLeft(product.marginLeft())
                .marginTop(product.marginTop())
                .imageMask(product.imageMask())
                .imageCurved(product.imageCurved())
                .curvedType(product.curvedType())
                .collageType(product.collageType())
                .printX(product.printX())
                .printY(product.printY())
                .nameType(product.nameType())

                // New calendar mask list
                .calendarMaskList(calendarMaskList)

                .calendarSizes(product.calendarSizes())
                .modelType(product.modelType())
                .modelTexture(product.modelTexture())
                .modelWidth(product.modelWidth())
                .modelHeight(product.modelHeight())
                .modelHeightOffset(product.modelHeightOffset())
                .modelWidthOffset(product.modelWidthOffset())
                .promoCode(product.promoCode())
                .bookDefinition(product.bookDefinition())
                .build();
    }

    public static Builder builder() {
        return new AutoValue_Product.Builder();
    }
}
