/*
 * Gives an album a Parcel form: writeToParcel flattens its five properties in a fixed order, and
 * CREATOR reads them back in that same order into a new instance through the inherited
 * constructor.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Album extends $AutoValue_Album {

  public static final Parcelable.Creator<AutoValue_Album> CREATOR = new Parcelable.Creator<AutoValue_Album>() {
    @Override
    public AutoValue_Album createFromParcel(Parcel in) {
      // Reads fields in the exact order writeToParcel writes them; a leading int of 0 means a
      // string follows, and 1 means the value was null.
      return new AutoValue_Album(
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt());
    }

    @Override
    public AutoValue_Album[] newArray(int size) {
      return new AutoValue_Album[size];
    }
  };

  AutoValue_Album(
      String id,
      String name,
      String coverUrl,
      String storage,
      int numberOfPhotos) {
    super(id, name, coverUrl, storage, numberOfPhotos);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    // name carries no marker, so the reader takes it with a bare readString; adding a marker on
    // one side only would misalign every later field.
    dest.writeString(name());
    if (coverUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(coverUrl());
    }
    if (storage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(storage());
    }
    dest.writeInt(numberOfPhotos());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
