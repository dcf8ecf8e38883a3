/*
 * Makes Result parcelable: writeToParcel writes the geometry as a nested Parcelable, and CREATOR
 * reads it back with readParcelable into a new instance. The constructor passes the geometry to
 * the superclass, which rejects null.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Result extends $AutoValue_Result {

  public static final Parcelable.Creator<AutoValue_Result> CREATOR = new Parcelable.Creator<AutoValue_Result>() {

    @Override
    public AutoValue_Result createFromParcel(Parcel in) {
      return new AutoValue_Result(
          in.readParcelable(Result.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_Result[] newArray(int size) {
      return new AutoValue_Result[size];
    }

  };

  AutoValue_Result(Geometry geometry) {
    super(geometry);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags from the caller are passed on to the nested geometry's own write.
    dest.writeParcelable(geometry(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
