/*
 * Lets basket discount items cross Android component boundaries by writing the five properties
 * into a Parcel and reading them back in the same order through CREATOR.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

final class AutoValue_BasketDiscountItem extends $AutoValue_BasketDiscountItem {

  public static final Parcelable.Creator<AutoValue_BasketDiscountItem> CREATOR = new Parcelable.Creator<AutoValue_BasketDiscountItem>() {
    @Override
    public AutoValue_BasketDiscountItem createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, matching the order of the writes in
      // writeToParcel; the leading int of the last argument is a null marker, with 0 meaning a
      // value follows.
      return new AutoValue_BasketDiscountItem(
          (BigDecimal) in.readSerializable(),
          (String) in.readString(),
          in.readArrayList(BasketDiscountItem.class.getClassLoader()),
          in.readArrayList(BasketDiscountItem.class.getClassLoader()),
          ((in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null));
    }

    @Override
    public AutoValue_BasketDiscountItem[] newArray(int size) {
      return new AutoValue_BasketDiscountItem[size];
    }
  };

  AutoValue_BasketDiscountItem(
      BigDecimal total,
      String promoCode,
      ArrayList<Integer> productId,
      ArrayList<Integer> productCount,
      Integer shippingMethodId) {
    super(total, promoCode, productId, productCount, shippingMethodId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(this.total());
    dest.writeString(this.promoCode());
    dest.writeList(this.productId());
    dest.writeList(this.productCount());
    // A null id writes only the marker 1; otherwise 0 and then the value, e.g. id 7 writes 0 then
    // 7.
    if (this.shippingMethodId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(this.shippingMethodId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
