/*
 * Makes Geometry parcelable: writeToParcel writes the location as a nested Parcelable, and CREATOR
 * reads it back with readParcelable into a new instance. The constructor passes the location to
 * the superclass, which rejects null.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Geometry extends $AutoValue_Geometry {

  public static final Parcelable.Creator<AutoValue_Geometry> CREATOR = new Parcelable.Creator<AutoValue_Geometry>() {

    @Override
    public AutoValue_Geometry createFromParcel(Parcel in) {
      return new AutoValue_Geometry(
          in.readParcelable(Geometry.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_Geometry[] newArray(int size) {
      return new AutoValue_Geometry[size];
    }

  };

  AutoValue_Geometry(Location location) {
    super(location);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags from the caller are passed on to the nested location's own write.
    dest.writeParcelable(location(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
