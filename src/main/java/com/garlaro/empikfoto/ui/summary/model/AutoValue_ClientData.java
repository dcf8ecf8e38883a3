/*
 * Adds Parcel writing and reading to the ClientData value. Fields go out and come back in the same
 * fixed order: name, surname, phone, then the prefix.
 */
package com.garlaro.empikfoto.ui.summary.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ClientData; only the phone prefix is written with a 0/1 null flag first.
 */
final class AutoValue_ClientData extends $AutoValue_ClientData {

  public static final Parcelable.Creator<AutoValue_ClientData> CREATOR = new Parcelable.Creator<AutoValue_ClientData>() {
    @Override
    public AutoValue_ClientData createFromParcel(Parcel in) {
      return new AutoValue_ClientData(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_ClientData[] newArray(int size) {
      return new AutoValue_ClientData[size];
    }
  };

  AutoValue_ClientData(String name, String surname, String phone, String phonePrefix) {
    super(name, surname, phone, phonePrefix);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeString(surname());
    dest.writeString(phone());
    if (phonePrefix() == null) {
      // 1 marks a null prefix, and no string is written after it.
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(phonePrefix());
    }
  }

  @Override
  public int describeContents() {
    // Nothing written holds a file descriptor, hence 0.
    return 0;
  }
}
