/*
 * Parcels a calendar mask as its name followed by its string-to-string map of mask URLs, and
 * CREATOR rebuilds it by reading those two values back in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

final class AutoValue_CalendarMask extends $AutoValue_CalendarMask {
  public static final Parcelable.Creator<AutoValue_CalendarMask> CREATOR = new Parcelable.Creator<AutoValue_CalendarMask>() {
    public AutoValue_CalendarMask createFromParcel(Parcel in) {
      // readHashMap returns an untyped HashMap, which is handed on unchecked as the Map<String,
      // String> the constructor expects.
      return new AutoValue_CalendarMask(in.readString(), in.readHashMap(CalendarMask.class.getClassLoader()));
    }

    public AutoValue_CalendarMask[] newArray(int size) {
      return new AutoValue_CalendarMask[size];
    }
  };

  AutoValue_CalendarMask(
          String name,
          Map<String, String> maskUrl) {
    super(name, maskUrl);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeMap(maskUrl());
  }

  public int describeContents() {
    return 0;
  }
}
