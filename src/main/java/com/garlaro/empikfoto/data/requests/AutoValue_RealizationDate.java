/*
 * Adds Parcel support for RealizationDate: id is written as an int and then date as a string, and
 * CREATOR reads them back in the same order and rebuilds the object through the checked superclass
 * constructor.
 */
package com.garlaro.empikfoto.data.requests;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RealizationDate extends $AutoValue_RealizationDate {
  public static final Parcelable.Creator<AutoValue_RealizationDate> CREATOR
      = new Parcelable.Creator<AutoValue_RealizationDate>() {
      @Override public AutoValue_RealizationDate createFromParcel(Parcel in) {
        return new AutoValue_RealizationDate(
            in.readInt(),
            in.readString());
      }

      @Override public AutoValue_RealizationDate[] newArray(int size) {
        return new AutoValue_RealizationDate[size];
      }
    };

  AutoValue_RealizationDate(
      Integer id,
      String date) {
    super(id, date);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id() is unboxed to int, which cannot fail because the constructor rejects a null id.
    dest.writeInt(id());
    dest.writeString(date());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
