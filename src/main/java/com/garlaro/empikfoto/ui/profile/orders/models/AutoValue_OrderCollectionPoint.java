/*
 * Final concrete OrderCollectionPoint that adds Android Parcelable support. writeToParcel writes
 * two nullable Integers, each preceded by a presence marker, then four strings, and CREATOR reads
 * the same sequence back into the constructor.
 */
package com.garlaro.empikfoto.ui.profile.orders.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OrderCollectionPoint extends $AutoValue_OrderCollectionPoint {

  public static final Parcelable.Creator<AutoValue_OrderCollectionPoint> CREATOR = new Parcelable.Creator<AutoValue_OrderCollectionPoint>() {
    @Override
    public AutoValue_OrderCollectionPoint createFromParcel(Parcel in) {
      return new AutoValue_OrderCollectionPoint(
          (in.readInt() == 0) ? in.readInt() : null,
          (in.readInt() == 0) ? in.readInt() : null,
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_OrderCollectionPoint[] newArray(int size) {
      return new AutoValue_OrderCollectionPoint[size];
    }
  };

  AutoValue_OrderCollectionPoint(
      Integer deliveryPoint,
      Integer id,
      String name,
      String address,
      String city,
      String postalCode) {
    super(deliveryPoint, id, name, address, city, postalCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null value is written as a single 1 with nothing after it. A present value is written as 0
    // followed by the int, so an id of 42 becomes 0 then 42.
    if (deliveryPoint() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(deliveryPoint());
    }
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(id());
    }
    // writeString accepts null, so these four strings need no presence marker.
    dest.writeString(name());
    dest.writeString(address());
    dest.writeString(city());
    dest.writeString(postalCode());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
