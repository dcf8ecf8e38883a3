/*
 * Lets a product, with its many optional print and layout settings, pass through a Parcel.
 * writeToParcel flattens the 37 properties into one stream in constructor order, and
 * createFromParcel reads them back in exactly that order before handing them to the inherited
 * constructor. The constructor, the writer and the reader therefore share one field order.
 * Inserting, removing or reordering a property in one of them without the other two misreads every
 * later value.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlaro.empikfoto.domain.model.calendar.CalendarDate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Only typeId and id are primitives; every other property may be null and is written with a
 * null marker where Parcel has no null form of its own.
 */
final class AutoValue_Product extends $AutoValue_Product {

  /**
   * Android finds this through the public static CREATOR field when it unparcels a Product;
   * newArray supplies typed arrays of it.
   */
  public static final Parcelable.Creator<AutoValue_Product> CREATOR = new Parcelable.Creator<AutoValue_Product>() {
    @Override
    public AutoValue_Product createFromParcel(Parcel in) {
      // Each ternary reads the int marker first and reads the value only when the marker is 0, so
      // a null costs one int and a present value costs the marker plus the value. List and map
      // elements are resolved with Product's class loader.
      return new AutoValue_Product(
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(Product.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt() == 0 ? in.readFloat() : null,
          in.readInt() == 0 ? in.readFloat() : null,
          in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null,
          in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(Product.class.getClassLoader()),
          in.readArrayList(Product.class.getClassLoader()),
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() == 1 : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(Product.class.getClassLoader()),
          in.readHashMap(Product.class.getClassLoader()),
          (CalendarDate) in.readParcelable(Product.class.getClassLoader()),
          (PromoCode) in.readParcelable(Product.class.getClassLoader()),
          (BookDefinition) in.readParcelable(Product.class.getClassLoader()));
    }

    @Override
    public AutoValue_Product[] newArray(int size) {
      return new AutoValue_Product[size];
    }
  };

  /**
   * Package-private, so instances come from CREATOR or from code in this package; it only forwards
   * its 37 arguments, in declaration order, to the superclass.
   */
  AutoValue_Product(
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
    super(name, productPage, description, typeId, id, width, height, price, discountPrice, image, productPacket, typeProduct, maxHeight, minHeight, maxWidth, minWidth, marginTop, marginLeft, imageCurved, imageMask, curvedType, modelType, modelTexture, modelWidthOffset, modelHeightOffset, modelWidth, modelHeight, minDPI, collageType, printX, printY, nameType, calendarMaskList, calendarSizes, calendarDate, promoCode, bookDefinition);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Every nullable scalar below follows the same convention: for null, write 1 and nothing else;
    // otherwise write 0 followed by the value.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    // productPage goes out with writeList and no marker, and comes back through readArrayList,
    // which yields an ArrayList to match the parameter type.
    dest.writeList(productPage());
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    // typeId and id are written bare, so each always takes exactly one int, in the fourth and
    // fifth places of the stream.
    dest.writeInt(typeId());
    dest.writeInt(id());
    // For a width of 2.5f the stream gets 0 then 2.5; for a null width it gets only 1, and the
    // reader, seeing 1, moves straight on to height's marker.
    if (width() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeFloat(width());
    }
    if (height() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeFloat(height());
    }
    if (price() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // BigDecimal has no Parcel writer of its own, so price and discountPrice go through
      // writeSerializable and are cast back to BigDecimal on read.
      dest.writeSerializable(price());
    }
    if (discountPrice() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(discountPrice());
    }
    if (image() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(image());
    }
    // productPacket is declared as a List but comes back as the ArrayList from readArrayList, with
    // its elements loaded through Product's class loader.
    dest.writeList(productPacket());
    dest.writeList(typeProduct());
    if (maxHeight() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(maxHeight());
    }
    if (minHeight() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(minHeight());
    }
    if (maxWidth() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(maxWidth());
    }
    if (minWidth() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(minWidth());
    }
    if (marginTop() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(marginTop());
    }
    if (marginLeft() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(marginLeft());
    }
    // When present, the Boolean takes two ints: 0 then 1 for true, and 0 then 0 for false. The
    // reader rebuilds it with readInt() == 1, and a null is the single int 1.
    if (imageCurved() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(imageCurved() ? 1 : 0);
    }
    if (imageMask() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageMask());
    }
    if (curvedType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(curvedType());
    }
    if (modelType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(modelType());
    }
    if (modelTexture() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(modelTexture());
    }
    if (modelWidthOffset() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(modelWidthOffset());
    }
    if (modelHeightOffset() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(modelHeightOffset());
    }
    if (modelWidth() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(modelWidth());
    }
    if (modelHeight() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(modelHeight());
    }
    if (minDPI() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(minDPI());
    }
    if (collageType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(collageType());
    }
    if (printX() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(printX());
    }
    if (printY() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(printY());
    }
    if (nameType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(nameType());
    }
    // calendarMaskList and calendarSizes come back as an ArrayList and a HashMap from
    // readArrayList and readHashMap, whatever List or Map type was written.
    dest.writeList(calendarMaskList());
    dest.writeMap(calendarSizes());
    // The write flags are passed on to each nested Parcelable. On read, each one is cast to its
    // declared type, so the three must keep this order: calendarDate, promoCode, bookDefinition.
    dest.writeParcelable(calendarDate(), flags);
    dest.writeParcelable(promoCode(), flags);
    dest.writeParcelable(bookDefinition(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
