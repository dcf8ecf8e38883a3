/*
 * Parcels a discounted product as an id, a regular price and an optional discounted price. Both
 * prices travel as Serializable BigDecimal values. A flag int in front of the discounted price
 * lets it be null, and CREATOR reads in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_DiscountProduct extends $AutoValue_DiscountProduct {
  public static final Parcelable.Creator<AutoValue_DiscountProduct> CREATOR = new Parcelable.Creator<AutoValue_DiscountProduct>() {
    public AutoValue_DiscountProduct createFromParcel(Parcel in) {
      // The discounted price is deserialized only when its flag is 0; any other flag leaves it
      // null.
      return new AutoValue_DiscountProduct(in.readInt(), (BigDecimal) in.readSerializable(), in.readInt() == 0 ? (BigDecimal) in.readSerializable() : null);
    }

    public AutoValue_DiscountProduct[] newArray(int size) {
      return new AutoValue_DiscountProduct[size];
    }
  };

  AutoValue_DiscountProduct(
          Integer id,
          BigDecimal regularPrice,
          BigDecimal discountedPrice) {
    super(id, regularPrice, discountedPrice);
  }

  public void writeToParcel(Parcel dest, int flags) {
    // writeInt unboxes the Integer id, so the id must be non-null when parcelling.
    dest.writeInt(id());
    dest.writeSerializable(regularPrice());
    // Only discountedPrice is optional: 1 alone stands for null, and 0 is followed by the
    // serialized value.
    if (discountedPrice() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(discountedPrice());
    }
  }

  public int describeContents() {
    return 0;
  }
}
