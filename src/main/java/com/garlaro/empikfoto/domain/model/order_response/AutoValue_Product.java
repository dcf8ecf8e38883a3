/*
 * Adds Parcel support to Product: id and count are written as ints and price through Java
 * serialization, and CREATOR reads int, int, serializable in the same order.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_Product extends $AutoValue_Product {
  public static final Parcelable.Creator<AutoValue_Product> CREATOR = new Parcelable.Creator<AutoValue_Product>() {
    @Override
    public AutoValue_Product createFromParcel(
        Parcel in) {
      return new AutoValue_Product(
        in.readInt(), in.readInt(), (BigDecimal) in.readSerializable());
    }

    @Override
    public AutoValue_Product[] newArray(int size) {
      return new AutoValue_Product[size];
    }
  };

  AutoValue_Product(
    Integer id,
    Integer count,
    BigDecimal price) {
    super(id, count, price);
  }

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {
    dest.writeInt(id());
    dest.writeInt(count());
    // BigDecimal has no Parcel method of its own, so it is written as a Serializable and cast back
    // when read.
    dest.writeSerializable(price());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
