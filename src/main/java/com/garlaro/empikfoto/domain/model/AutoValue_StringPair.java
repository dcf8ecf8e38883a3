/*
 * Writes a StringPair of two optional strings to a Parcel, each preceded by a null flag, and
 * CREATOR rebuilds the pair.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
final class AutoValue_StringPair extends $AutoValue_StringPair {

  public static final Parcelable.Creator<AutoValue_StringPair> CREATOR = new Parcelable.Creator<AutoValue_StringPair>() {
    public AutoValue_StringPair createFromParcel(Parcel in) {
      return new AutoValue_StringPair(
        (in.readInt() == 0) ? in.readString() : null,
        (in.readInt() == 0) ? in.readString() : null
      );
    }
    public AutoValue_StringPair[] newArray(int size) {
      return new AutoValue_StringPair[size];
    }
  };

  AutoValue_StringPair(
    String first,
    String second) {
    super(
        first,
        second);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 means null with no string after it; 0 means a string follows. For a pair of "a" and
    // null, the Parcel holds 0, "a", 1, and the reader returns the same pair.
    if (this.first() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.first());
    }
    if (this.second() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.second());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
