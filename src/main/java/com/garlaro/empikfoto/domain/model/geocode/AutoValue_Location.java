/*
 * Makes Location parcelable by writing lat and then lng as primitive doubles and reading them back
 * in that same order. The Parcel has no field names, so both methods must keep that order.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Location extends $AutoValue_Location {

  public static final Parcelable.Creator<AutoValue_Location> CREATOR = new Parcelable.Creator<AutoValue_Location>() {

    @Override
    public AutoValue_Location createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the first double read becomes lat and the second
      // becomes lng.
      return new AutoValue_Location(
          in.readDouble(),
          in.readDouble()
      );
    }

    @Override
    public AutoValue_Location[] newArray(int size) {
      return new AutoValue_Location[size];
    }

  };

  AutoValue_Location(Double lat, Double lng) {
    super(lat, lng);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Unboxing to a primitive double relies on both values being non-null, which the superclass
    // constructor enforces.
    dest.writeDouble(lat());
    dest.writeDouble(lng());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
