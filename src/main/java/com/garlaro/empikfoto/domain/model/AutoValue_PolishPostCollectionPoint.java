/*
 * Writes PolishPostCollectionPoint's md5 string and its list of PolishPostCollectionPointData
 * entries to a Parcel. CREATOR reads them back in the same order to rebuild an instance.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// @formatter:off
final class AutoValue_PolishPostCollectionPoint extends $AutoValue_PolishPostCollectionPoint {

  public static final Parcelable.Creator<AutoValue_PolishPostCollectionPoint> CREATOR = new Parcelable.Creator<AutoValue_PolishPostCollectionPoint>() {
    public AutoValue_PolishPostCollectionPoint createFromParcel(Parcel in) {
      // The list is read with the PolishPostCollectionPoint class loader, which must be able to
      // load the element classes. Each Parcelable element is restored through its own CREATOR.
      return new AutoValue_PolishPostCollectionPoint(
        in.readString(),
        in.readArrayList(PolishPostCollectionPoint.class.getClassLoader())
      );
    }
    public AutoValue_PolishPostCollectionPoint[] newArray(int size) {
      return new AutoValue_PolishPostCollectionPoint[size];
    }
  };

  AutoValue_PolishPostCollectionPoint(
    String md5,
    List<PolishPostCollectionPointData> collectionPointsData) {
    super(
        md5,
        collectionPointsData);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.md5());
    dest.writeList(this.collectionPointsData());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
