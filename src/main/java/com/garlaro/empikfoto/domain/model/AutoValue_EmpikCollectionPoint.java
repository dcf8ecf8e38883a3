/*
 * Parcels a collection point that holds a single list of EmpikCollectionPointData entries. The
 * list is written with writeList and read back with readArrayList using EmpikCollectionPoint's
 * class loader.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_EmpikCollectionPoint extends $AutoValue_EmpikCollectionPoint {
  public static final Parcelable.Creator<AutoValue_EmpikCollectionPoint> CREATOR = new Parcelable.Creator<AutoValue_EmpikCollectionPoint>() {
    public AutoValue_EmpikCollectionPoint createFromParcel(Parcel in) {
      // readArrayList returns an ArrayList with an unchecked element type, which the constructor
      // receives as a List.
      return new AutoValue_EmpikCollectionPoint(in.readArrayList(EmpikCollectionPoint.class.getClassLoader()));
    }

    public AutoValue_EmpikCollectionPoint[] newArray(int size) {
      return new AutoValue_EmpikCollectionPoint[size];
    }
  };

  AutoValue_EmpikCollectionPoint(
          List<EmpikCollectionPointData> collectionPointsData) {
    super(collectionPointsData);
  }

  public void writeToParcel(Parcel dest, int flags) {
    // writeList writes each element through writeValue, tagged with its type, so that
    // readArrayList can rebuild it.
    dest.writeList(collectionPointsData());
  }

  public int describeContents() {
    return 0;
  }
}
