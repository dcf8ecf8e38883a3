/*
 * Adds Parcel support to Order: writeToParcel writes id, number, priceToPay, realizationDate and
 * payment in that order, and createFromParcel reads the same sequence. priceToPay goes through
 * Java serialization because Parcel has no BigDecimal method, and payment is written as a nested
 * Parcelable.
 */
package com.garlaro.empikfoto.domain.model.order_response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_Order extends $AutoValue_Order {
  public static final Parcelable.Creator<AutoValue_Order> CREATOR = new Parcelable.Creator<AutoValue_Order>() {
    @Override
    public AutoValue_Order createFromParcel(
        Parcel in) {
      return new AutoValue_Order(
        in.readInt(), in.readString(), (BigDecimal) in.readSerializable(), in.readString(), (com.garlaro.empikfoto.domain.model.order_response.Payment)
          in.readParcelable(Order.class.getClassLoader()));
    }

    @Override
    public AutoValue_Order[] newArray(int size) {
      return new AutoValue_Order[size];
    }
  };

  AutoValue_Order(
    Integer id,
    String number,
    BigDecimal priceToPay,
    String realizationDate,
    Payment payment) {
    super(id, number, priceToPay, realizationDate, payment);
  }

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {
    dest.writeInt(id());
    dest.writeString(number());
    dest.writeSerializable(priceToPay());
    dest.writeString(realizationDate());
    dest.writeParcelable(payment(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
