/*
 * Parcels a home-screen category as an id, an optional prefix and text, a list of StringPair
 * entries and an optional faKey. Each optional string is preceded by a flag int (1 for null, 0
 * followed by the value), and CREATOR decodes the same sequence in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_HomeCategory extends $AutoValue_HomeCategory {
  public static final Parcelable.Creator<AutoValue_HomeCategory> CREATOR = new Parcelable.Creator<AutoValue_HomeCategory>() {
    public AutoValue_HomeCategory createFromParcel(Parcel in) {
      // The bundle list sits between text and faKey and has no flag of its own; the three flagged
      // strings are prefix, text and faKey.
      return new AutoValue_HomeCategory(in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readArrayList(HomeCategory.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null);
    }

    public AutoValue_HomeCategory[] newArray(int size) {
      return new AutoValue_HomeCategory[size];
    }
  };

  AutoValue_HomeCategory(
          int id,
          String prefix,
          String text,
          ArrayList<StringPair> bundle,
          String faKey) {
    super(id, prefix, text, bundle, faKey);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    // For example, a null prefix writes only 1, while "x" writes 0 then "x"; the reader then takes
    // a string only after a 0.
    if (prefix() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(prefix());
    }
    if (text() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(text());
    }
    // writeList records a null list as length -1, which readArrayList turns back into null, so the
    // bundle needs no separate flag.
    dest.writeList(bundle());
    if (faKey() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(faKey());
    }
  }

  public int describeContents() {
    return 0;
  }
}
