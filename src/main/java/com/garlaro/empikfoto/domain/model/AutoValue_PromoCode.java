/*
 * Writes a PromoCode's code and text strings and its expire Date to a Parcel, and CREATOR reads
 * them back in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

// @formatter:off
final class AutoValue_PromoCode extends $AutoValue_PromoCode {

  public static final Parcelable.Creator<AutoValue_PromoCode> CREATOR = new Parcelable.Creator<AutoValue_PromoCode>() {
    public AutoValue_PromoCode createFromParcel(Parcel in) {
      return new AutoValue_PromoCode(
        in.readString(),
        in.readString(),
        (Date) in.readSerializable()
      );
    }
    public AutoValue_PromoCode[] newArray(int size) {
      return new AutoValue_PromoCode[size];
    }
  };

  AutoValue_PromoCode(
    String code,
    String text,
    Date expire) {
    super(
        code,
        text,
        expire);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.code());
    dest.writeString(this.text());
    // Date is not Parcelable, so expire is written with Java serialization, and the reader casts
    // the result of readSerializable back to Date.
    dest.writeSerializable(this.expire());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
