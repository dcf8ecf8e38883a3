/*
 * Carries PolishPostCollectionPointControllSum's single md5 string through an Android Parcel:
 * writeToParcel writes it and CREATOR reads it back.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

// @formatter:off
final class AutoValue_PolishPostCollectionPointControllSum extends $AutoValue_PolishPostCollectionPointControllSum {

  public static final Parcelable.Creator<AutoValue_PolishPostCollectionPointControllSum> CREATOR = new Parcelable.Creator<AutoValue_PolishPostCollectionPointControllSum>() {
    public AutoValue_PolishPostCollectionPointControllSum createFromParcel(Parcel in) {
      return new AutoValue_PolishPostCollectionPointControllSum(
        in.readString()
      );
    }
    // The Parcel framework calls newArray to allocate typed arrays when it unparcels arrays of
    // this type; every slot starts as null.
    public AutoValue_PolishPostCollectionPointControllSum[] newArray(int size) {
      return new AutoValue_PolishPostCollectionPointControllSum[size];
    }
  };

  AutoValue_PolishPostCollectionPointControllSum(
    String md5) {
    super(
        md5);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.md5());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
