/*
 * Lets a user's name, surname, phone and email pass through a Parcel, written and read back in
 * that order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_User extends $AutoValue_User {

  public static final Parcelable.Creator<AutoValue_User> CREATOR = new Parcelable.Creator<AutoValue_User>() {
    @Override
    public AutoValue_User createFromParcel(Parcel in) {
      // The first three reads expect a presence marker before the string; email, which comes last,
      // has none, so it is read with a bare readString.
      return new AutoValue_User(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readString());
    }

    @Override
    public AutoValue_User[] newArray(int size) {
      return new AutoValue_User[size];
    }
  };

  AutoValue_User(
      String name,
      String surname,
      String phone,
      String email) {
    super(name, surname, phone, email);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null name writes only 1; a present one writes 0 and then the string, which the creator
    // reads back as a pair.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (surname() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(surname());
    }
    if (phone() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(phone());
    }
    dest.writeString(email());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
