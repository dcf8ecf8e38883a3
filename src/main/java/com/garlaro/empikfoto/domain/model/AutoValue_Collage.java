/*
 * Parcels a collage: its id, type id, image, item list, an optional file, an optional border flag
 * and the list of all photos. The two nullable fields are each preceded by an int flag, so that
 * null survives the round trip, and CREATOR mirrors writeToParcel field by field.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_Collage extends $AutoValue_Collage {
  public static final Parcelable.Creator<AutoValue_Collage> CREATOR = new Parcelable.Creator<AutoValue_Collage>() {
    public AutoValue_Collage createFromParcel(Parcel in) {
      // Each nullable field starts with a flag int, where 0 means a value follows and anything
      // else means null; hasBorder's value is true only for 1. For example, the ints 0,1 yield
      // Boolean.TRUE and a lone 1 yields null.
      return new AutoValue_Collage(in.readInt(), in.readInt(), in.readString(), in.readArrayList(Collage.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readInt() == 1 : null, in.readArrayList(Collage.class.getClassLoader()));
    }

    public AutoValue_Collage[] newArray(int size) {
      return new AutoValue_Collage[size];
    }
  };

  AutoValue_Collage(
          int id,
          int typeId,
          String image,
          ArrayList<CollageItem> items,
          String file,
          Boolean hasBorder,
          ArrayList<Photo> allPhotos) {
    super(id, typeId, image, items, file, hasBorder, allPhotos);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeInt(typeId());
    dest.writeString(image());
    dest.writeList(items());
    // Null is written as a lone 1, and a present value as 0 followed by the string, which matches
    // the flag check in createFromParcel.
    if (file() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(file());
    }
    // After the 0 flag, the Boolean is stored as the int 1 or 0, because Parcel has no direct
    // boolean write here.
    if (hasBorder() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(hasBorder() ? 1 : 0);
    }
    dest.writeList(allPhotos());
  }

  public int describeContents() {
    return 0;
  }
}
