/*
 * Parcels page measurements: width and height as floats, followed by eight ints for the height and
 * width limits, the top and left margins and the print X and Y values. CREATOR reads them in the
 * same order and boxes them into the constructor's Float and Integer parameters.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PageSizes extends $AutoValue_PageSizes {
  public static final Parcelable.Creator<AutoValue_PageSizes> CREATOR = new Parcelable.Creator<AutoValue_PageSizes>() {
    public AutoValue_PageSizes createFromParcel(Parcel in) {
      // The two readFloat calls must come first, and the eight readInt calls follow in constructor
      // order, from maxHeight through printY.
      return new AutoValue_PageSizes(in.readFloat(), in.readFloat(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public AutoValue_PageSizes[] newArray(int size) {
      return new AutoValue_PageSizes[size];
    }
  };

  AutoValue_PageSizes(
          Float width,
          Float height,
          Integer maxHeight,
          Integer minHeight,
          Integer maxWidth,
          Integer minWidth,
          Integer marginTop,
          Integer marginLeft,
          Integer printX,
          Integer printY) {
    super(width, height, maxHeight, minHeight, maxWidth, minWidth, marginTop, marginLeft, printX, printY);
  }

  public void writeToParcel(Parcel dest, int flags) {
    // writeFloat and writeInt unbox their arguments, so all ten values must be non-null for
    // parcelling to succeed.
    dest.writeFloat(width());
    dest.writeFloat(height());
    dest.writeInt(maxHeight());
    dest.writeInt(minHeight());
    dest.writeInt(maxWidth());
    dest.writeInt(minWidth());
    dest.writeInt(marginTop());
    dest.writeInt(marginLeft());
    dest.writeInt(printX());
    dest.writeInt(printY());
  }

  public int describeContents() {
    return 0;
  }
}
