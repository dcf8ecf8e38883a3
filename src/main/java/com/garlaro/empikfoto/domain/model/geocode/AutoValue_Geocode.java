/*
 * Makes Geocode parcelable: writeToParcel writes the results list with writeList, and CREATOR
 * reads it back with readArrayList into a new instance. The constructor passes the list to the
 * superclass, which rejects null.
 */
package com.garlaro.empikfoto.domain.model.geocode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Geocode extends $AutoValue_Geocode {

  public static final Parcelable.Creator<AutoValue_Geocode> CREATOR = new Parcelable.Creator<AutoValue_Geocode>() {

    @Override
    public AutoValue_Geocode createFromParcel(Parcel in) {
      // Geocode's class loader is used to load the classes of the list elements while they are
      // read.
      return new AutoValue_Geocode(
          in.readArrayList(Geocode.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_Geocode[] newArray(int size) {
      return new AutoValue_Geocode[size];
    }

  };

  AutoValue_Geocode(List<Result> results) {
    super(results);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(results());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
