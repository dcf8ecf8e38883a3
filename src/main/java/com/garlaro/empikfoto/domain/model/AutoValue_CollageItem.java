/*
 * Parcels a collage item's four bounds (x start and end, then y start and end) and its Photo, and
 * CREATOR reads them back in that order.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CollageItem extends $AutoValue_CollageItem {
  public static final Parcelable.Creator<AutoValue_CollageItem> CREATOR = new Parcelable.Creator<AutoValue_CollageItem>() {
    public AutoValue_CollageItem createFromParcel(Parcel in) {
      // The four ints map positionally to xStart, xEnd, yStart and yEnd, so swapping any write in
      // writeToParcel would silently transpose coordinates.
      return new AutoValue_CollageItem(in.readInt(), in.readInt(), in.readInt(), in.readInt(), (Photo) in.readParcelable(CollageItem.class.getClassLoader()));
    }

    public AutoValue_CollageItem[] newArray(int size) {
      return new AutoValue_CollageItem[size];
    }
  };

  AutoValue_CollageItem(
          int xStart,
          int xEnd,
          int yStart,
          int yEnd,
          Photo photo) {
    super(xStart, xEnd, yStart, yEnd, photo);
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(xStart());
    dest.writeInt(xEnd());
    dest.writeInt(yStart());
    dest.writeInt(yEnd());
    // The photo is written last, matching the final readParcelable, which uses CollageItem's class
    // loader.
    dest.writeParcelable(photo(), flags);
  }

  public int describeContents() {
    return 0;
  }
}
